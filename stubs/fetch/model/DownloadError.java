// Stands in for Fetch2's Error enum: why an enqueue failed.
package fetch.model;

public enum DownloadError {
    REQUEST_ALREADY_EXIST, FETCH_ALREADY_CLOSED
}
