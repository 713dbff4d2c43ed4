/*
 * Row click handler with two paths chosen by fullScreen. Without it, the download URL is handed to
 * VideoPlayerActivityNew, with audio details taken from the extras passed to the constructor. With
 * it, a file record is rebuilt from the download's own stored extras and sent as a Parcelable to
 * FullScreenShow. Both paths print and swallow exceptions.
 */
package app.download.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import app.download.adapter.DownloadListAdapter.DownloadItem;

import com.tallatia.fbvideodownloader.activity.FullScreenShow;
import com.tallatia.fbvideodownloader.activity.VideoPlayerActivityNew;
import com.tallatia.fbvideodownloader.app.MyApplication;
import com.tallatia.fbvideodownloader.utils.FacebookFile;
import com.tonyodev.fetch2core.Extras;

import java.util.Objects;

public final class OpenDownloadClickListener implements View.OnClickListener {
    public final boolean fullScreen;
    public final boolean isAudio;
    public final Extras extras;
    public final DownloadListAdapter adapter;
    public final DownloadItem item;

    public OpenDownloadClickListener(DownloadListAdapter adapter, DownloadItem item, boolean fullScreen, boolean isAudio, Extras extras) {
        this.adapter = adapter;
        this.item = item;
        this.fullScreen = fullScreen;
        this.isAudio = isAudio;
        this.extras = extras;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DownloadListAdapter adapter = this.adapter;
        DownloadItem item = this.item;
        boolean fullScreen = this.fullScreen;
        boolean isAudio = this.isAudio;
        Extras extras = this.extras;
        Objects.requireNonNull(adapter);

        // The player path sends this URL as videofilename; the full-screen path reads getUrl again
        // for its fallback.
        String url = item.download.getUrl();
        if (!fullScreen) {
            try {
                Intent intent = new Intent(adapter.context, VideoPlayerActivityNew.class);
                // Only audio entries get isAudio and videoCoverSrc, and the cover comes from the
                // constructor's extras, defaulting to an empty string.
                if (isAudio) {
                    intent.putExtra("isAudio", isAudio);
                    intent.putExtra("videoCoverSrc", extras.getString("videoCoverSrc", ""));
                }
                intent.putExtra("videofilename", url);
                adapter.context.startActivity(intent);
                // Returns on both success and failure, so the full-screen path never runs for the
                // same click.
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        try {
            FacebookFile facebookFile = new FacebookFile();
            String downloadUrl = item.download.getUrl();
            Extras downloadExtras = item.download.getExtras();
            // A stored url extra wins; without one the download's own URL is used.
            facebookFile.videoUrl = downloadExtras.getString("url", downloadUrl);
            facebookFile.author = downloadExtras.getString("author", "");

            facebookFile.pageUrl = downloadExtras.getString("facebookPostURL", "");
            // Missing keys fall back to fixed defaults: title video, file size the string 0,
            // duration 0, flags false and empty strings elsewhere.
            facebookFile.title = downloadExtras.getString("filename", "video");
            facebookFile.hdUrl = downloadExtras.getString("HDUrl", "");
            facebookFile.sdUrl = downloadExtras.getString("SDUrl", "");
            facebookFile.fileSize = downloadExtras.getString("fileSize", "0");
            facebookFile.duration = downloadExtras.getInt("duration", 0);
            facebookFile.thumbnailUrl = downloadExtras.getString("videoCoverSrc", "");
            facebookFile.audioUrl = downloadExtras.getString("audioSrcUrl", "");
            facebookFile.isAudio = downloadExtras.getBoolean("isAudio", false);
            facebookFile.isImage = downloadExtras.getBoolean("isImage", false);

            // This intent starts from MyApplication.currentActivity, not adapter.context, and
            // marks the item with isRecordingItem false.
            Intent intent = new Intent(MyApplication.currentActivity, FullScreenShow.class);
            intent.putExtra("isRecordingItem", false);
            // The record is passed whole under facebookFile; if the cast fails, the catch below
            // swallows it and nothing starts.
            intent.putExtra("facebookFile", (Parcelable) facebookFile);
            MyApplication.currentActivity.startActivity(intent);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
