package app.download.adapter;

import android.content.DialogInterface;

import app.download.DownloadActions;

/**
 * Retry choice in the post URL dialog. It calls resumeItem with the download's id, the same as the
 * row's retry button.
 */
public final class RetryDialogListener implements DialogInterface.OnClickListener {

	public final DownloadListAdapter adapter;
	public final DownloadListAdapter.DownloadItem item;

	public RetryDialogListener(DownloadListAdapter adapter, DownloadListAdapter.DownloadItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		DownloadListAdapter item = adapter;
		DownloadListAdapter.DownloadItem download = this.item;
		((DownloadActions) item.listener).resumeItem(download.download.getId());
	}
}
