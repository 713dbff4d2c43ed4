/*
 * Handles the overflow menu of a download row by menu item id. Each branch reads the download's
 * Fetch extras: parse again and visit site need a non-empty facebookPostURL and otherwise offer to
 * delete the entry, view picture rebuilds a FacebookFile for FullScreenShow, and delete asks for
 * confirmation by file name. Dialog buttons hand off to ClipboardCopyListener and the delete
 * listeners, which call back through this object's adapter field.
 */
package app.download.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import app.download.AppConstants;

import com.VIP.fbvideodownloader.R;
import com.tallatia.fbvideodownloader.activity.FullScreenShow;
import com.tallatia.fbvideodownloader.activity.MainActivity;
import com.tallatia.fbvideodownloader.app.MyApplication;
import com.tallatia.fbvideodownloader.utils.FacebookFile;
import com.tonyodev.fetch2core.Extras;

public class PopupMenuClickListener implements PopupMenu.OnMenuItemClickListener {

	public final DownloadListAdapter adapter;

	public final DownloadListAdapter.DownloadItem item;

	public PopupMenuClickListener(DownloadListAdapter adapter, DownloadListAdapter.DownloadItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {

		DownloadListAdapter adapter = this.adapter;

		DownloadListAdapter.DownloadItem download = this.item;

		int itemId = menuItem.getItemId();

		try {

			if (itemId == R.id.parse_again) {

				String url = download.download.getExtras().getString("facebookPostURL", "");

				AlertDialog.Builder builder;

				// getString falls back to "", so a missing key and an empty value both take the
				// else branch.
				if (!url.equalsIgnoreCase("")) {

					builder = new AlertDialog.Builder(adapter.context)
							.setTitle(adapter.context.getString(R.string.parse));
					builder.setMessage(adapter.context.getString(R.string.parse_again));
					// OK copies, re-downloads and removes the old row; cancel has no listener and
					// only closes the dialog.
					builder = builder.setPositiveButton(R.string.ok, new ClipboardCopyListener(this,url, download))
							.setNegativeButton(R.string.cancel, null);

				} else {

					builder = new AlertDialog.Builder(adapter.context)
							.setTitle(adapter.context.getString(R.string.not_found));
					builder.setMessage(adapter.context.getString(R.string.would_delete));
					builder = builder.setPositiveButton(R.string.delete, new DeleteRecordListener(this, download))
							.setNegativeButton(R.string.cancel, null);

				}

				builder.show();

			} else if (itemId == R.id.view_picture) {

				// Each field falls back to a default when its extra is absent; for example no
				// filename extra gives the title video, and no url extra reuses the download's own
				// URL.
				FacebookFile facebookFile = new FacebookFile();

				String url = download.download.getUrl();

				Extras extras = download.download.getExtras();

				facebookFile.videoUrl = extras.getString("url", url);

				facebookFile.author = extras.getString("author", "");

				facebookFile.pageUrl = extras.getString("facebookPostURL", "");

				facebookFile.title = extras.getString("filename", "video");

				facebookFile.hdUrl = extras.getString("HDUrl", "");

				facebookFile.sdUrl = extras.getString("SDUrl", "");

				facebookFile.fileSize = extras.getString("fileSize", "0");

				facebookFile.duration = extras.getInt("duration", 0);

				facebookFile.thumbnailUrl = extras.getString("videoCoverSrc", "");

				facebookFile.audioUrl = extras.getString("audioSrcUrl", "");

				facebookFile.isAudio = extras.getBoolean("isAudio", false);

				facebookFile.isImage = extras.getBoolean("isImage", false);

				Intent intent = new Intent(MyApplication.currentActivity, FullScreenShow.class);

				intent.putExtra("isRecordingItem", false);

				// isRecordingItem is false here, where the recordings list passes true with a
				// RecordingItem under the same facebookFile key.
				intent.putExtra("facebookFile", (Parcelable) facebookFile);

				MyApplication.currentActivity.startActivity(intent);

			} else if (itemId == R.id.visit_site) {

				String url = download.download.getExtras().getString("facebookPostURL", "");

				if (!url.equalsIgnoreCase("")) {

					// If the MainActivity cast or the page switch throws, the URL opens in an
					// ACTION_VIEW intent instead; the two AppConstants fields stay set either way.
					try {

						// Hand the post URL over to the browser tab
						AppConstants.reloadPending = true;
						AppConstants.urlToLoad = url;
						((MainActivity)adapter.context).viewPager.setCurrentItem(2);

					} catch (Exception e) {

						e.printStackTrace();

						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						adapter.context.startActivity(intent);

					}
				} else {

					AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context)
							.setTitle(adapter.context.getString(R.string.not_found));
					builder.setMessage(adapter.context.getString(R.string.would_delete));
					builder.setPositiveButton(R.string.delete, new DeleteEntryListener(this, download))
							.setNegativeButton(R.string.cancel, null)
							.show();

				}

			} else if (itemId == R.id.delete) {

				// The file path is read as a Uri so its last segment names the file in the
				// message; for /sdcard/Movies/clip.mp4 that is clip.mp4.
				Uri fileUri = Uri.parse(download.download.getFile());
				AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
				String fileName = fileUri.getLastPathSegment();
				builder.setMessage(adapter.context.getString(R.string.delete_title, fileName));
				builder.setPositiveButton(R.string.delete, new DeleteFileListener(this, download))
						.setNegativeButton(R.string.cancel, null)
						.show();

			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		// True is returned for every item id, handled or not, and also after an exception was
		// logged.
		return true;
	}

}
