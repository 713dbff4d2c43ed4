// Stands in for Fetch2's request Priority.
package fetch.model;

public enum Priority {
    HIGH
}
