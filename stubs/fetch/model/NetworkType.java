// Stands in for Fetch2's request NetworkType.
package fetch.model;

public enum NetworkType {
    ALL
}
