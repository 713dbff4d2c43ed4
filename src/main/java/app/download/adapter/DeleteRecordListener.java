/*
 * Confirm handler for the parse-again dialog when no post URL is saved; the chosen download is
 * removed by id through the menu listener's adapter, whose listener is cast to DownloadActions.
 */
package app.download.adapter;

import android.content.DialogInterface;

import app.download.DownloadActions;

public final class DeleteRecordListener implements DialogInterface.OnClickListener {

	public final PopupMenuClickListener menu;
	public final DownloadListAdapter.DownloadItem item;

	public DeleteRecordListener(PopupMenuClickListener menu, DownloadListAdapter.DownloadItem item) {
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
