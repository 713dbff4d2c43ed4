/*
 * Positive button of the delete dialog built in DeleteLongClickListener: it asks adapter.listener,
 * cast to RecordingActionListener, to remove the entry whose id matches the captured download.
 */
package app.download.adapter;

import android.content.DialogInterface;

import app.download.DownloadActions;
import app.download.adapter.DownloadListAdapter.DownloadItem;
import app.ui.files.RecordingActionListener;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final DownloadListAdapter adapter;
    public final DownloadItem item;

    public DeleteConfirmListener(DownloadListAdapter adapter, DownloadItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DownloadListAdapter adapter = this.adapter;
        DownloadItem item = this.item;
        // The listener is read when the button is pressed, not when the dialog was built.
        DownloadActions action = adapter.listener;
        ((RecordingActionListener) action).removeItem(item.download.getId());
    }
}
