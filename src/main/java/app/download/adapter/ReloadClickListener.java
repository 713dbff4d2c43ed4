package app.download.adapter;

import android.view.View;

import com.tallatia.fbvideodownloader.app.MyApplication;

/**
 * Reload button on a download row. It re-enables the action button and passes the download's id to
 * retry() on the shared fetch instance.
 */
public final class ReloadClickListener implements View.OnClickListener {

	public final DownloadListAdapter adapter;
	public final DownloadListAdapter.DownloadHolder holder;
	public final DownloadListAdapter.DownloadItem item;

	public ReloadClickListener(DownloadListAdapter adapter, DownloadListAdapter.DownloadHolder holder, DownloadListAdapter.DownloadItem item) {
		this.adapter = adapter;
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		DownloadListAdapter.DownloadHolder holder = this.holder;
		DownloadListAdapter.DownloadItem download = this.item;
		holder.actionButton.setEnabled(true);
		MyApplication.getFetch().retry(download.download.getId());
	}
}
