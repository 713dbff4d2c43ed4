/*
 * Long-press handler that asks before deleting a download: it builds an AlertDialog naming the
 * file and wires its delete button to a DeleteConfirmListener for the same item.
 */
package app.download.adapter;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.download.adapter.DownloadListAdapter.DownloadItem;

import com.VIP.fbvideodownloader.R;

import java.util.Objects;

public final class DeleteLongClickListener implements View.OnLongClickListener {
    public final DownloadListAdapter adapter;
    public final DownloadItem item;

    public DeleteLongClickListener(DownloadListAdapter adapter, DownloadItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        DownloadListAdapter adapter = this.adapter;
        DownloadItem item = this.item;
        Objects.requireNonNull(adapter);

        // The title shows the last path segment of the URI parsed from getFile(). For "/x/a.mp4"
        // that is "a.mp4".
        Uri uri = Uri.parse(item.download.getFile());
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setMessage(adapter.context.getString(R.string.delete_title, uri.getLastPathSegment()));

        DeleteConfirmListener deleteListener = new DeleteConfirmListener(adapter, item);
        // Cancel has no listener, so it only closes the dialog and nothing is removed.
        builder.setPositiveButton(R.string.delete, deleteListener)
                .setNegativeButton(R.string.cancel, null).show();

        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
