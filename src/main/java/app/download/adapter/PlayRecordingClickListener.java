/*
 * Opens a saved recording when its row is tapped. The recording's description is parsed as a JSON
 * array whose flags choose the screen: FullScreenShow via MyApplication.currentActivity for
 * images, otherwise VideoPlayerActivityNew via the adapter's context, with audio extras when
 * flagged. Any failure is logged and the tap does nothing.
 */
package app.download.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.tallatia.fbvideodownloader.activity.FullScreenShow;
import com.tallatia.fbvideodownloader.activity.VideoPlayerActivityNew;
import com.tallatia.fbvideodownloader.app.MyApplication;
import com.tallatia.fbvideodownloader.utils.RecordingItem;

import java.io.File;

import org.json.JSONArray;

public class PlayRecordingClickListener implements View.OnClickListener {

	public final DownloadListAdapter adapter;
	public final RecordingItem recordingItem;

	public PlayRecordingClickListener(DownloadListAdapter adapter, RecordingItem recordingItem) {

		this.adapter = adapter;
		this.recordingItem = recordingItem;

	}

	@Override
	public void onClick(View v) {


		try {

			final String filePath = recordingItem.filePath;

			File file = new File(filePath);

			// A missing file ends the tap silently, before the description is parsed.
			if (!file.exists()) {

				return;

			}

			// Example: ["a","cover.jpg","true"] has length 3, so the image test is skipped; index
			// 2 is "true", so isAudio and videoCoverSrc cover.jpg are added.
			JSONArray jsonArray = new JSONArray(recordingItem.description);

			// Index 3 marks an image, index 2 an audio file, index 1 its cover
			if (jsonArray.length() > 3 && jsonArray.get(3).toString().equalsIgnoreCase("true")) {

				try {

					Intent intent = new Intent(MyApplication.currentActivity, FullScreenShow.class);

					intent.putExtra("isRecordingItem", true);

					intent.putExtra("facebookFile", (Parcelable) recordingItem);

					MyApplication.currentActivity.startActivity(intent);

				} catch (Exception e) {

					e.printStackTrace();

				}
			} else {

				Intent intent = new Intent(adapter.context, VideoPlayerActivityNew.class);
				if (jsonArray.get(2).toString().equalsIgnoreCase("true")) {

					intent.putExtra("isAudio", true);

					String str = jsonArray.get(1).toString();

					// The cover is dropped when it is empty or the text null in any letter case.
					if (!str.equalsIgnoreCase("null") && !str.equalsIgnoreCase("")) {
						intent.putExtra("videoCoverSrc", jsonArray.get(1).toString());

					}
				}

				intent.putExtra("videofilename", filePath);

				adapter.context.startActivity(intent);

			}


		} catch (Exception e) {

			e.printStackTrace();

		}


	}
}
