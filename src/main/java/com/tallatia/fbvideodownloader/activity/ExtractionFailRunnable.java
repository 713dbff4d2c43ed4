/*
 * Shows the outcome of a failed extraction on the UI thread: a long streaming toast for one exact
 * message, otherwise a tips dialog whose OK button is handled by TipsDialogClickListener, which
 * reads the failed url back through downloadCallback.
 */
package com.tallatia.fbvideodownloader.activity;

import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ui.files.RecordingsFragment;

import com.VIP.fbvideodownloader.R;

public class ExtractionFailRunnable implements Runnable {
    public final DownloadCallback downloadCallback;
    public final String message;

    public ExtractionFailRunnable(DownloadCallback downloadCallback, String message) {
        this.downloadCallback = downloadCallback;
        this.message = message;
    }

    @Override
    public void run() {
        // Only a message equal to "/live-dash/", case ignored, gets the toast; a message that
        // merely contains it takes the dialog path.
        if (message.equalsIgnoreCase("/live-dash/")) {
            Toast.makeText(downloadCallback.mainActivity, downloadCallback.mainActivity.getString(R.string.streaming), Toast.LENGTH_LONG).show();
        } else {
            try {
                Log.i("txt", "onExtractionFail " + message + " video path = " + downloadCallback.url);
                downloadCallback.mainActivity.downloadFragment = (RecordingsFragment) downloadCallback.mainActivity.pagerAdapter.getItem(1);

                // If page 2 is showing, the pager returns to page 0 before the dialog;
                // TipsDialogClickListener moves it to page 2 again when OK is chosen.
                if (downloadCallback.mainActivity.viewPager.getCurrentItem() == 2) {
                    downloadCallback.mainActivity.viewPager.setCurrentItem(0);
                }

                AlertDialog.Builder builder1 = new AlertDialog.Builder(downloadCallback.mainActivity);
                builder1.setTitle(R.string.tips);
                builder1.setMessage(R.string.tips_desc);
                builder1.setPositiveButton(R.string.ok, new TipsDialogClickListener(ExtractionFailRunnable.this));

                AlertDialog alert11 = builder1.create();
                alert11.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
