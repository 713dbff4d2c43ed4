// Stands in for Fetch2's fetch2core.Downloader: opens the HTTP transfer for the manager.
package com.tonyodev.fetch2core;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Connection opener taking a resume offset.
 */
public interface Downloader {
    /** Opens url, asking for the bytes from fromByte on when it is above 0. */
    HttpURLConnection connect(String url, long fromByte) throws IOException;
}
