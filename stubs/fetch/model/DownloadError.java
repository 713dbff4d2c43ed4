// Stands in for Fetch2's Error enum: why an enqueue or a transfer failed.
package fetch.model;

public enum DownloadError {
    NONE, UNKNOWN, REQUEST_ALREADY_EXIST, FETCH_ALREADY_CLOSED, HTTP_ERROR, CONNECTION_ERROR, WRITE_ERROR
}
