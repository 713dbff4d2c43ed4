/*
 * Confirm handler for the parse-again dialog: copies the saved post URL to the clipboard, starts a
 * new download of it through MainActivity, then removes the old row by download id via the
 * adapter's DownloadActions listener.
 */
package app.download.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import app.download.DownloadActions;

import com.tallatia.fbvideodownloader.activity.MainActivity;

public final class ClipboardCopyListener implements DialogInterface.OnClickListener {

	public final PopupMenuClickListener menu;
	public final String url;
	public final DownloadListAdapter.DownloadItem item;

	public ClipboardCopyListener(PopupMenuClickListener menu, String url, DownloadListAdapter.DownloadItem item) {
		this.menu = menu;
		this.url = url;
		this.item = item;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		PopupMenuClickListener menu = this.menu;
		String url = this.url;
		DownloadListAdapter.DownloadItem item = this.item;

		try {

			ClipboardManager clipboardManager = (ClipboardManager) menu.adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);

			ClipData data = ClipData.newPlainText("downloader_for_facebook", url);

			if (clipboardManager != null) {

				clipboardManager.setPrimaryClip(data);

			}

		} catch (Exception e) {

			// Only the clipboard step is guarded; the MainActivity and DownloadActions casts below
			// throw out of onClick if the adapter holds other types.
			e.printStackTrace();

		}

		((MainActivity)menu.adapter.context).startDownload(url);

		((DownloadActions) menu.adapter.listener).removeItem(item.download.getId());
	}
}
