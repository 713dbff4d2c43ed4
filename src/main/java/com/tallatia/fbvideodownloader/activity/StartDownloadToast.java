/*
 * Shows the long start_downloading toast over the callback's activity; DownloadCallback posts it
 * with runOnUiThread right after DownloadUtils.downloadFile.
 */
package com.tallatia.fbvideodownloader.activity;

import android.widget.Toast;

import com.VIP.fbvideodownloader.R;

public class StartDownloadToast implements Runnable {
    public final DownloadCallback downloadCallback;

    public StartDownloadToast(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void run() {
        Toast.makeText(downloadCallback.mainActivity, R.string.start_downloading, Toast.LENGTH_LONG).show();
    }
}
