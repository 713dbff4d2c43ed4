/*
 * Retries the download captured at construction through the app-wide download manager. Only its id
 * is passed, so the manager retries its own record of that download when the button is tapped.
 */
package app.ads;

import android.view.View;

import com.tallatia.fbvideodownloader.activity.FullScreenShow;
import com.tallatia.fbvideodownloader.app.MyApplication;
import com.tonyodev.fetch2.Download;

/**
 * Retry button of the full-screen viewer's failed download: retries it by id.
 */
public class UnknownErrorClickListener implements View.OnClickListener {
    public final FullScreenShow activity;
    public final Download download;

    public UnknownErrorClickListener(FullScreenShow activity, Download download) {
        this.activity = activity;
        this.download = download;
    }

    @Override
    public void onClick(View view) {
        MyApplication.getFetch().retry(download.getId());
    }
}
