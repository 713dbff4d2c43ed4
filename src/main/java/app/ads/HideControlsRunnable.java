/*
 * A Runnable, so the hiding can be posted and run later; GONE also removes the downloading layout
 * from the layout pass, not just from sight.
 */
package app.ads;

import android.view.View;

import com.tallatia.fbvideodownloader.activity.FullScreenShow;

/**
 * Hides the full-screen viewer's download progress once its download has completed.
 */
public class HideControlsRunnable implements Runnable {
    public final FullScreenShow activity;

    public HideControlsRunnable(FullScreenShow activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.downloadingLayout.setVisibility(View.GONE);
    }
}
