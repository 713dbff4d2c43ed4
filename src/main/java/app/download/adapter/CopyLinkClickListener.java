/*
 * Dialog button handler that copies the stored post link to the clipboard, starts a fresh download
 * of that link in MainActivity and then removes the old entry by its download id through
 * adapter.listener.
 */
package app.download.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import app.download.adapter.DownloadListAdapter.DownloadItem;
import app.ui.files.RecordingActionListener;

import com.tallatia.fbvideodownloader.activity.MainActivity;

import java.util.Objects;

public final class CopyLinkClickListener implements DialogInterface.OnClickListener {
    public final DownloadListAdapter adapter;
    public final String postUrl;
    public final DownloadItem item;

    public CopyLinkClickListener(DownloadListAdapter adapter, String postUrl, DownloadItem item) {
        this.adapter = adapter;
        this.postUrl = postUrl;
        this.item = item;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DownloadListAdapter adapter = this.adapter;
        String postUrl = this.postUrl;
        DownloadItem item = this.item;
        Objects.requireNonNull(adapter);

        // Only the clipboard step is inside the try; the MainActivity and RecordingActionListener
        // casts after it throw out of onClick if adapter.context or adapter.listener is another
        // type, and removeItem runs only after startDownload returns.
        try {
            ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("downloader_for_facebook", postUrl);
            // With no clipboard service the copy is skipped; the download still starts.
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((MainActivity) adapter.context).startDownload(postUrl);
        ((RecordingActionListener) adapter.listener).removeItem(item.download.getId());
    }
}
