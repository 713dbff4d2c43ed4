/*
 * Resumes the download captured at construction through the app-wide download manager. Only its id
 * is passed, so the manager resumes its own record of that download.
 */
package app.ads;

import android.view.View;

import com.tallatia.fbvideodownloader.activity.FullScreenShow;
import com.tallatia.fbvideodownloader.app.MyApplication;
import com.tonyodev.fetch2.Download;

/**
 * Resume button of the full-screen viewer's paused download: resumes it by id.
 */
public class ResumeClickListener implements View.OnClickListener {
    public final FullScreenShow activity;
    public final Download download;

    public ResumeClickListener(FullScreenShow activity, Download download) {
        this.activity = activity;
        this.download = download;
    }

    @Override
    public void onClick(View view) {
        MyApplication.getFetch().resume(download.getId());
    }
}
