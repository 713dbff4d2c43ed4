// Stands in for Fetch2's request NetworkType.
package fetch.model;

public enum NetworkType {
    GLOBAL_OFF, ALL, WIFI_ONLY, UNMETERED
}
