/*
 * Handles OK on the extraction-failure tips dialog: dismisses it, stores the failed link in
 * AppConstants.urlToLoad with reloadPending set, moves the pager to page 2 and clears all three
 * source flags of the activity.
 */
package com.tallatia.fbvideodownloader.activity;

import android.content.DialogInterface;

import app.download.AppConstants;

public class TipsDialogClickListener implements DialogInterface.OnClickListener {
    public final ExtractionFailRunnable runnable;

    public TipsDialogClickListener(ExtractionFailRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // reloadPending is set before urlToLoad and the page switch, so both values are in place
        // when page 2 is shown.
        AppConstants.reloadPending = true;
        AppConstants.urlToLoad = runnable.downloadCallback.url;
        runnable.downloadCallback.mainActivity.viewPager.setCurrentItem(2);
        runnable.downloadCallback.mainActivity.fromNotification = false;
        runnable.downloadCallback.mainActivity.fromClipboard = false;
        runnable.downloadCallback.mainActivity.fromFacebook = false;

    }
}
