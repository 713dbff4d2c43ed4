/*
 * Subclass of b.e.b.d.a.c whose j() override shares one saved recording through the system
 * chooser. The file extension picks the MIME type, and a missing share target shows a long
 * not_found toast.
 */
package app.download.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.VIP.fbvideodownloader.R;
import com.tallatia.fbvideodownloader.utils.RecordingItem;

import java.io.File;

public class ShareClickListener extends b.e.b.d.a.c {
    public final DownloadListAdapter adapter;
    public final RecordingItem item;

    public ShareClickListener(DownloadListAdapter adapter, RecordingItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override // b.e.b.d.a.c
    public void j() {
        // toast serves both branches and is set only when no activity is found.
        Toast toast;
        if (item.filePath.endsWith(".jpg")) {
            Intent shareImageIntent = new Intent();
            shareImageIntent.setAction("android.intent.action.SEND");
            // The stream is a file URI built straight from filePath, with read permission granted
            // to the receiving app.
            shareImageIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(item.filePath)));
            shareImageIntent.setType("image/*");
            shareImageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                Context context = adapter.context;
                // Only ActivityNotFoundException is caught; any other failure from startActivity
                // leaves j().
                context.startActivity(Intent.createChooser(shareImageIntent, context.getString(R.string.share)));
            } catch (ActivityNotFoundException e) {
                toast = Toast.makeText(adapter.context, R.string.not_found, Toast.LENGTH_LONG);
                toast.show();
            }
        } else if (item.filePath.endsWith(".mp4")) {
            Intent shareVideoIntent = new Intent();
            shareVideoIntent.setAction("android.intent.action.SEND");
            shareVideoIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(item.filePath)));
            shareVideoIntent.setType("video/*");
            shareVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                Context context = adapter.context;
                context.startActivity(Intent.createChooser(shareVideoIntent, context.getString(R.string.share)));
            } catch (ActivityNotFoundException e2) {
                toast = Toast.makeText(adapter.context, R.string.not_found, Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }
}
