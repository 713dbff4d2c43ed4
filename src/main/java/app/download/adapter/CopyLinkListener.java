/*
 * Dialog handler that holds the adapter itself rather than a menu listener; on click it puts url
 * on the clipboard as plain text, asks MainActivity to download it, and removes the current item
 * by its download id.
 */
package app.download.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import app.download.DownloadActions;

import com.tallatia.fbvideodownloader.activity.MainActivity;

public final class CopyLinkListener implements DialogInterface.OnClickListener {

	public final DownloadListAdapter adapter;
	public final String url;
	public final DownloadListAdapter.DownloadItem item;

	public CopyLinkListener(DownloadListAdapter adapter, String url, DownloadListAdapter.DownloadItem item) {
		this.adapter = adapter;
		this.url = url;
		this.item = item;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		DownloadListAdapter adapter = this.adapter;
		String url = this.url;
		DownloadListAdapter.DownloadItem item = this.item;

		try {

			ClipboardManager clipboardManager = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);

			ClipData data = ClipData.newPlainText("downloader_for_facebook", url);

			if (clipboardManager != null) {

				clipboardManager.setPrimaryClip(data);

			}

		} catch (Exception e) {

			// A clipboard failure is only logged, so the download still starts; the old item is
			// removed only after startDownload has returned.
			e.printStackTrace();

		}

		((MainActivity)adapter.context).startDownload(url);

		((DownloadActions) adapter.listener).removeItem(item.download.getId());
	}
}
