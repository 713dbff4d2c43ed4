/*
 * Receives the result of extracting a video from one link, keeping the MainActivity and that url
 * so its follow-up runnables can reach them. onVideoFound clears the activity's source flags. It
 * then either starts the download, posts a toast on the UI thread, switches to page 1 and runs
 * MainActivity.showAdOrRate, or, when the page-1 fragment has no adapter yet, relaunches the
 * activity's intent in a cleared task. showMessage hands the message to ExtractionFailRunnable on
 * the UI thread.
 */
package com.tallatia.fbvideodownloader.activity;

import android.content.Intent;
import android.util.Log;

import app.download.DownloadUtils;
import app.download.ExtractionCallback;
import app.ui.files.RecordingsFragment;

import com.tallatia.fbvideodownloader.utils.FacebookFile;

public class DownloadCallback
        extends ExtractionCallback {
    public final MainActivity mainActivity;
    public final String url;

    public DownloadCallback(MainActivity mainActivity, String url) {
        this.mainActivity = mainActivity;
        this.url = url;
    }

    @Override
    public void onVideoFound(FacebookFile video) {
        try {
            Log.i("txt", "onExtractionComplete & video url = " + video.videoUrl);
            // The three flags and url otherwise stay set from the last intent; clearing them here
            // ends this link's handling through them.
            mainActivity.fromNotification = false;
            mainActivity.fromClipboard = false;
            mainActivity.fromFacebook = false;
            mainActivity.url = "";
            mainActivity.downloadFragment = (RecordingsFragment) mainActivity.pagerAdapter.getItem(1);
            if(mainActivity.downloadFragment.adapter == null) {
                Intent intent = mainActivity.getIntent();
                // Emptying lastClipboardText lets checkClipboardForLink act on the same clipboard
                // link again once the relaunched activity gains focus.
                MainActivity.lastClipboardText = "";
                mainActivity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }else {
                DownloadUtils.downloadFile(video);
                mainActivity.runOnUiThread(new StartDownloadToast(this));
                mainActivity.viewPager.setCurrentItem(1);
                MainActivity.showAdOrRate(mainActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String mess) {
        this.mainActivity.runOnUiThread(new ExtractionFailRunnable(this, mess));
    }
}
