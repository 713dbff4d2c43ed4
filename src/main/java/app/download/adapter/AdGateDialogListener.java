/*
 * Handles the confirm button of a delete dialog: it deletes one recording through
 * DownloadListAdapter.deleteRecording, then steps a counter kept by AdCounterStore that gates the
 * adapter's interstitialAd. The counter and the interstitialAd field live outside this listener,
 * so every delete that passes through here shares one countdown. The dialog is cancelled last,
 * whatever happened before.
 */
package app.download.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import app.download.AdCounterStore;

import com.VIP.fbvideodownloader.R;
import com.tallatia.fbvideodownloader.app.MyApplication;
import com.tallatia.fbvideodownloader.utils.RecordingItem;

public class AdGateDialogListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final int position;
    public final RecordingItem recordingItem;
    public final DownloadListAdapter adapter;

    public AdGateDialogListener(DownloadListAdapter adapter, Context context, int position, RecordingItem recordingItem) {
        this.adapter = adapter;
        this.context = context;
        this.position = position;
        this.recordingItem = recordingItem;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        DownloadListAdapter adapter = this.adapter;
        Context context = this.context;
        int position = this.position;
        RecordingItem recordingItem = this.recordingItem;
        try {
            // A failed delete is only logged; the counter step below still runs.
            DownloadListAdapter.deleteRecording(adapter, context, position, recordingItem);
        } catch (Exception e) {
            Log.e("LOG_TAG", "exception", e);
        }

        // Count down to the next interstitial; when it runs out, show a loaded one or load a new one.
        int counter = AdCounterStore.getShowAdsForDelete(adapter.context);
        if (counter <= 0) {
            // Reset to 4: the next four deletes step it 4→3→2→1→0, and the fifth finds 0 and comes
            // back to this branch.
            AdCounterStore.setShowAdsForDelete(adapter.context, 4);
            if (adapter.interstitialAd != null && adapter.interstitialAd.a()) {
                adapter.interstitialAd.f();
            } else {
                b.e.b.d.a.e.a build = new b.e.b.d.a.e.a();
                b.e.b.d.a.e adRequest = new b.e.b.d.a.e(build);
                // A new l_2 is built on MyApplication.currentActivity, not on the dialog's
                // context, and is given its string, request and InterstitialAdListener before this
                // branch ends.
                adapter.interstitialAd = new b.e.b.d.a.l_2(MyApplication.currentActivity);
                adapter.interstitialAd.d(MyApplication.appContext.getResources().getString(R.string.interstitial_full_screen));
                adapter.interstitialAd.b(adRequest);
                adapter.interstitialAd.c(new InterstitialAdListener(adapter));
            }

        } else {
            AdCounterStore.setShowAdsForDelete(adapter.context, counter - 1);
            if (AdCounterStore.getShowAdsForDelete(adapter.context) <= 0) {
                adapter.loadInterstitialAd();
            }
        }
        dialog.cancel();
    }

}
