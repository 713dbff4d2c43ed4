/*
 * Every event ends in one of three paths: added for new or queued downloads, changed for state
 * changes, and onProgress with its rate values. Each path looks up the current screen afresh
 * through MyApplication.currentActivity, so an event reaches only the screen in front at that
 * moment, and a screen that is not current misses it. onCompleted also writes the finished
 * download before anything is updated.
 */
package com.videodownloader.core.utils;

import app.download.AppConstants;
import app.download.DownloadUtils;
import app.download.adapter.DownloadListAdapter;
import app.ui.files.RecordingsFragment;

import com.tallatia.fbvideodownloader.activity.FullScreenShow;
import com.tallatia.fbvideodownloader.activity.MainActivity;
import com.tallatia.fbvideodownloader.app.MyApplication;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchListener;

/**
 * Hands the download manager's events (on the main thread) to the screen in front: the Video list's
 * adapter in MainActivity, or FullScreenShow. All instances are equal, so a new one removes the
 * registered one.
 */
public class DownloadEventListener implements FetchListener {

    /**
     * Returns the list page's adapter only when MainActivity is current, its pager adapter exists
     * and the list page has been made; otherwise it returns null and the caller skips the list.
     */
    private static DownloadListAdapter listAdapter() {
        if (MyApplication.currentActivity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) MyApplication.currentActivity;
            RecordingsFragment list = mainActivity.pagerAdapter != null ? mainActivity.pagerAdapter.listFragment : null;
            if (list != null) {
                return list.adapter;
            }
        }
        return null;
    }

    // Only a screen that started a download of its own follows the events.
    private static FullScreenShow fullScreen() {
        if (MyApplication.currentActivity instanceof FullScreenShow) {
            FullScreenShow screen = (FullScreenShow) MyApplication.currentActivity;
            if (screen.downloadFile != null) {
                return screen;
            }
        }
        return null;
    }

    /**
     * onAdded and onQueued both land here, so addDownload can receive a download it has already
     * received.
     */
    private void added(Download download) {
        DownloadListAdapter adapter = listAdapter();
        if (adapter != null) {
            adapter.addDownload(download);
        }
        FullScreenShow screen = fullScreen();
        if (screen != null) {
            // At most one of the two targets is non-null, since each needs a different current
            // activity.
            screen.updateDownloadState(download);
        }
    }

    private void changed(Download download) {
        DownloadListAdapter adapter = listAdapter();
        if (adapter != null) {
            // Non-progress events pass -1 and 0 in place of the eta and speed that only onProgress
            // has.
            adapter.updateProgress(download, -1, 0);
        }
        FullScreenShow screen = fullScreen();
        if (screen != null) {
            screen.updateDownloadState(download);
        }
    }

    @Override
    public void onAdded(Download download) {
        added(download);
    }

    @Override
    public void onQueued(Download download, boolean waitingOnNetwork) {
        added(download);
    }

    @Override
    public void onStarted(Download download) {
        changed(download);
    }

    @Override
    public void onProgress(Download download, long etaInMillis, long downloadedBytesPerSecond) {
        DownloadListAdapter adapter = listAdapter();
        if (adapter != null) {
            adapter.updateProgress(download, etaInMillis, downloadedBytesPerSecond);
        }
        FullScreenShow screen = fullScreen();
        if (screen != null) {
            // Unlike the other events, the full screen gets updateProgress here instead of
            // updateDownloadState.
            screen.updateProgress(download);
        }
    }

    @Override
    public void onCompleted(Download download) {
        // The database row must exist before the adapter reads it back.
        DownloadUtils.handleCompletedDownload(download);
        // The flag is set only after the database write, so a list that finds it later can read
        // the new row.
        if (listAdapter() == null) {
            AppConstants.recordingsChanged = true;
        }
        changed(download);
    }

    @Override
    public void onPaused(Download download) {
        changed(download);
    }

    @Override
    public void onResumed(Download download) {
        changed(download);
    }

    @Override
    public void onError(Download download) {
        changed(download);
    }

    @Override
    public void onRemoved(Download download) {
        changed(download);
    }

    @Override
    public void onDeleted(Download download) {
        changed(download);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DownloadEventListener;
    }

    @Override
    public int hashCode() {
        return DownloadEventListener.class.hashCode();
    }
}
