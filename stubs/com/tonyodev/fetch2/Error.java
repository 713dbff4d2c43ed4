// Stands in for Fetch2's Error enum: why an enqueue failed.
package com.tonyodev.fetch2;

public enum Error {
    REQUEST_ALREADY_EXIST, FETCH_ALREADY_CLOSED
}
