/*
 * Opens an HttpURLConnection for the download manager, with 20-second connect and read timeouts
 * and redirects followed. It returns the connection before connecting, so the caller sends the
 * request.
 */
package com.videodownloader.core.utils;

import com.tonyodev.fetch2core.Downloader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The HTTP transfer the download manager uses: a plain HttpURLConnection that asks for the rest of
 * a partly downloaded file with a Range header.
 */
public class AppDownloader implements Downloader {

    @Override
    public HttpURLConnection connect(String url, long fromByte) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);
        connection.setInstanceFollowRedirects(true);
        // fromByte 0 means the start of the file, so no header is sent; 1000 sends "bytes=1000-",
        // the rest of the file from that byte on.
        if (fromByte > 0) {
            connection.setRequestProperty("Range", "bytes=" + fromByte + "-");
        }
        return connection;
    }
}
