/*
 * Confirm handler for the visit-site dialog shown when a download has no post URL; it removes that
 * download by id through the adapter's listener, reached via the PopupMenuClickListener.
 */
package app.download.adapter;

import android.content.DialogInterface;

import app.download.DownloadActions;

public final class DeleteEntryListener implements DialogInterface.OnClickListener {

	public final PopupMenuClickListener menu;
	public final DownloadListAdapter.DownloadItem item;

	public DeleteEntryListener(PopupMenuClickListener menu, DownloadListAdapter.DownloadItem item) {
		this.menu = menu;
		this.item = item;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		PopupMenuClickListener menu = this.menu;
		DownloadListAdapter.DownloadItem item = this.item;
		((DownloadActions) menu.adapter.listener).removeItem(item.download.getId());
	}
}
