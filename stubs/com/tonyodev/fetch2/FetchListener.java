// Stands in for Fetch2's FetchListener: the download events, delivered on the main thread.
package com.tonyodev.fetch2;

public interface FetchListener {
    void onAdded(Download download);

    void onQueued(Download download, boolean waitingOnNetwork);

    void onStarted(Download download);

    /** etaInMillis is -1 while unknown. */
    void onProgress(Download download, long etaInMillis, long downloadedBytesPerSecond);

    void onCompleted(Download download);

    void onPaused(Download download);

    void onResumed(Download download);

    void onError(Download download);

    void onRemoved(Download download);

    void onDeleted(Download download);
}
