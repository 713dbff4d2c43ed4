package app.download.adapter;

import android.content.DialogInterface;

import app.download.adapter.DownloadListAdapter.DownloadItem;
import app.ui.files.RecordingActionListener;

/**
 * Negative (retry) button of the parse-again dialog. It calls resumeItem with the download id, the
 * same call made when no post link is stored.
 */
public final class RetryClickListener2 implements DialogInterface.OnClickListener {
    public final DownloadListAdapter adapter;
    public final DownloadItem item;

    public RetryClickListener2(DownloadListAdapter adapter, DownloadItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DownloadListAdapter adapter = this.adapter;
        DownloadItem item = this.item;
        ((RecordingActionListener) adapter.listener).resumeItem(item.download.getId());
    }
}
