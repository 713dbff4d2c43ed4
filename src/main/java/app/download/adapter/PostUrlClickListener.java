/*
 * Row click handler for a download that needs attention: it re-enables the row's action button,
 * then chooses between a dialog and an immediate resume based on the facebookPostURL extra it was
 * given.
 */
package app.download.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.download.DownloadActions;

import com.VIP.fbvideodownloader.R;
import com.tonyodev.fetch2core.Extras;

/**
 * Click handler on a download row. With a saved post URL it opens a dialog offering parse or
 * retry; without one it calls resumeItem directly.
 */
public final class PostUrlClickListener implements View.OnClickListener {

	public final DownloadListAdapter adapter;

	public final DownloadListAdapter.DownloadHolder holder;
	public final Extras extras;

	public final DownloadListAdapter.DownloadItem item;

	public PostUrlClickListener(DownloadListAdapter adapter, DownloadListAdapter.DownloadHolder holder, Extras extras, DownloadListAdapter.DownloadItem item) {
		this.adapter = adapter;
		this.holder = holder;
		this.extras = extras;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		final DownloadListAdapter item = adapter;
		final DownloadListAdapter.DownloadHolder holder = this.holder;
		// extras is the Extras object passed to the constructor, not read again from item.download
		// on click.
		Extras extras = this.extras;
		final DownloadListAdapter.DownloadItem download = this.item;
		holder.actionButton.setEnabled(true);
		String url = extras.getString("facebookPostURL", "");

		// Parse hands url and the item to CopyLinkClickListener, retry hands the item to
		// RetryDialogListener; both are dialog buttons, so nothing happens until one is pressed.
		if (!url.equalsIgnoreCase("")) {

			AlertDialog.Builder builder = new AlertDialog.Builder(item.context)
					.setTitle(item.context.getString(R.string.unknown));
			builder.setMessage(item.context.getString(R.string.unknown_error_retry));
			builder.setPositiveButton(R.string.parse, new CopyLinkClickListener(item,url, download))
					.setNegativeButton(R.string.retry, new RetryDialogListener(item, download))
					.show();

		} else {

			((DownloadActions) item.listener).resumeItem(download.download.getId());
		}
	}
}
