/*
 * Shows a six-entry action list for a saved recording on long press: play, two repost entries,
 * share, rename and delete. Play repeats the open logic of the row tap, parsing the description
 * JSON to choose FullScreenShow or VideoPlayerActivityNew; the other entries delegate to
 * DownloadListAdapter methods with this listener's recording and holder. Errors while building the
 * dialog or playing are logged and swallowed.
 */
package app.download.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.VIP.fbvideodownloader.R;
import com.tallatia.fbvideodownloader.activity.FullScreenShow;
import com.tallatia.fbvideodownloader.activity.VideoPlayerActivityNew;
import com.tallatia.fbvideodownloader.app.MyApplication;
import com.tallatia.fbvideodownloader.utils.RecordingItem;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;

public class RecordingLongClickListener implements View.OnLongClickListener {

	public final DownloadListAdapter adapter;
	public final RecordingItem recordingItem;
	public final DownloadListAdapter.RecordingHolder recordHolder;

	public RecordingLongClickListener(DownloadListAdapter adapter, RecordingItem recItem, DownloadListAdapter.RecordingHolder recordHolder) {

		this.adapter = adapter;
		this.recordingItem = recItem;
		this.recordHolder = recordHolder;

	}

	@Override
	public boolean onLongClick(View v) {

		try {

			ArrayList<CharSequence> edited = new ArrayList<>();
			edited.add(adapter.context.getString(R.string.play));
			edited.add(adapter.context.getString(R.string.repost_fb));
			edited.add(adapter.context.getString(R.string.repost_ig));
			edited.add(adapter.context.getString(R.string.share));
			edited.add(adapter.context.getString(R.string.rename));
			edited.add(adapter.context.getString(R.string.delete));
			// The list order fixes the which index in the handler below: 0 play, 1 and 2 the
			// repost entries, 3 share, 4 rename, 5 delete; reordering these lines needs the
			// branches changed too.
			CharSequence[] all = edited.toArray(new CharSequence[edited.size()]);

			AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);

			builder.setItems(all, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {

					if (which == 0){

						try {

							final String filePath = recordingItem.filePath;

							File file = new File(filePath);

							// A missing file makes the play entry do nothing, with no message.
							if (!file.exists()) {

								return;

							}

							JSONArray jsonArray = new JSONArray(recordingItem.description);

							if (jsonArray.length() > 3 && jsonArray.get(3).toString().equalsIgnoreCase("true")){

								try {

									Intent intent = new Intent(MyApplication.currentActivity, FullScreenShow.class);

									intent.putExtra("isRecordingItem", true);

									intent.putExtra("facebookFile", (Parcelable) recordingItem);

									MyApplication.currentActivity.startActivity(intent);

								} catch (Exception e) {

									e.printStackTrace();

								}
							}else {

								Intent intent = new Intent(adapter.context, VideoPlayerActivityNew.class);
								// Only reached when index 3 is absent or not true; an array
								// shorter than three entries throws here and the outer catch logs
								// it.
								if (jsonArray.get(2).toString().equalsIgnoreCase("true")){

									intent.putExtra("isAudio",true);

									String str = jsonArray.get(1).toString();

									if (!str.equalsIgnoreCase("null") && !str.equalsIgnoreCase("")){

										intent.putExtra("videoCoverSrc",jsonArray.get(1).toString());

									}
								}

								intent.putExtra("videofilename", filePath);

								adapter.context.startActivity(intent);

							}


						} catch (Exception e) {

							e.printStackTrace();

						}

					}else if (which == 1){

						// shareItem gets true for the first repost entry and false for the second.
						adapter.shareItem(recordingItem,true);

					}else if (which == 2){

						adapter.shareItem(recordingItem,false);

					}else if (which == 3){

						DownloadListAdapter.shareRecording(adapter, recordingItem);
					}else if (which == 4){

						adapter.showRenameDialog(recordingItem,recordHolder);

					}else if (which == 5){

						// The position is read when the entry is chosen, not when the listener was
						// built, so it follows the row if the list shifted.
						DownloadListAdapter.showDeleteDialog(adapter,adapter.context, recordHolder.getAdapterPosition(), recordingItem);

					}

				}

			});

			// Back also closes the dialog without choosing an entry.
			builder.setCancelable(true);

			builder.setNegativeButton(adapter.context.getString(R.string.dialog_action_cancel), new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int id) {

					dialog.cancel();

				}

			});



			builder.create().show();

		} catch (Exception e) {

			e.printStackTrace();

		}

		// Returning true consumes the long press, so the row's click does not fire as well.
		return true;
	}
}
