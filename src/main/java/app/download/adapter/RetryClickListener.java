package app.download.adapter;

import android.view.View;

import app.download.DownloadActions;

/**
 * Retry button on a download row. It re-enables the button and calls resumeItem with the download's
 * id, whatever the current state.
 */
public final class RetryClickListener implements View.OnClickListener {

	public final DownloadListAdapter adapter;

	public final DownloadListAdapter.DownloadHolder holder;
	public final DownloadListAdapter.DownloadItem item;

	public RetryClickListener(DownloadListAdapter adapter, DownloadListAdapter.DownloadHolder holder, DownloadListAdapter.DownloadItem item) {
		this.adapter = adapter;
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		DownloadListAdapter item = adapter;
		DownloadListAdapter.DownloadHolder holder = this.holder;
		DownloadListAdapter.DownloadItem download = this.item;
		holder.actionButton.setEnabled(true);
		((DownloadActions) item.listener).resumeItem(download.download.getId());
	}
}
