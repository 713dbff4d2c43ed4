/*
 * Builds and shows the overflow popup menu for one row of the downloads list and sends each menu
 * choice to an action on that row's item. The listener holds the adapter, the row's holder and its
 * RecordingItem. Clicking the row's more button inflates the menu, and the menu listener then
 * opens a player or the full-screen viewer, shares, reposts, renames, opens the source post or
 * deletes. Play and view-picture read the item's description as a JSON array: slot 1 holds a cover
 * image, slot 2 an audio flag, and slot 3 a flag that sends playback to the full-screen viewer.
 */
package com.tallatia.fbvideodownloader.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;

import app.download.adapter.DownloadListAdapter;
import app.download.AppConstants;

import com.VIP.fbvideodownloader.R;
import com.tallatia.fbvideodownloader.activity.FullScreenShow;
import com.tallatia.fbvideodownloader.activity.MainActivity;
import com.tallatia.fbvideodownloader.activity.VideoPlayerActivityNew;
import com.tallatia.fbvideodownloader.app.MyApplication;
import com.tallatia.fbvideodownloader.utils.RecordingItem;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONArray;

public class PopupClickListener implements View.OnClickListener {

    /**
     * Supplies the anchor view for the popup and is passed on to rename and delete, which read the
     * row position from it when the item is chosen.
     */
    public final DownloadListAdapter.RecordingHolder holder;
    public final RecordingItem recordingItem;
    public final DownloadListAdapter adapter;

    @Override
    @Keep
    public void onClick(View v) {
        // The themed wrapper makes the popup use menuStyle rather than the plain theme of the
        // adapter context.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(adapter.context, R.style.menuStyle);
        PopupMenu popup = new PopupMenu(contextThemeWrapper, holder.moreButton);
        // Force the popup to show icons next to its menu items.
        try {
            // Scans the popup's declared fields for one named mPopup and calls
            // setForceShowIcon(true) on the object it holds; if no field has that name, the loop
            // ends and nothing changes.
            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper
                            .getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            // A reflection failure is only logged, and the menu still shows without forced icons.
            e.printStackTrace();
        }
        popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
        final PopupMenu.OnMenuItemClickListener onItemClickListener = new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Nothing happens when the file is missing from disk, and a malformed description
                // throws a JSONException that the catch below logs.
                if (item.getItemId() == R.id.play) {
                    try {
                        String file = recordingItem.filePath;
                        File finalfile = new File(file);
                        if (finalfile.exists()) {
                            JSONArray dataToshow = new JSONArray(recordingItem.description);

                            // For a description of ["x", "c.jpg", "true", "false"], the length is
                            // 4 but slot 3 is false, so the else branch opens the video player
                            // with isAudio set and c.jpg as the cover.
                            if (dataToshow.length() > 3 && dataToshow.get(3).toString().equalsIgnoreCase("true")) {
                                try {
                                    Intent intent = new Intent(MyApplication.currentActivity, FullScreenShow.class);
                                    intent.putExtra("isRecordingItem", true);
                                    intent.putExtra("facebookFile", (Parcelable) recordingItem);
                                    MyApplication.currentActivity.startActivity(intent);
                                } catch (Exception ee) {
                                    ee.printStackTrace();
                                }
                            } else {
                                Intent intent2;
                                intent2 = new Intent(adapter.context, VideoPlayerActivityNew.class);
                                // With fewer than three entries, get(2) throws, and the outer
                                // catch skips the whole play action.
                                if (dataToshow.get(2).toString().equalsIgnoreCase("true")) {
                                    intent2.putExtra("isAudio", true);
                                    String t = dataToshow.get(1).toString();
                                    // A cover that is empty or holds the text null, which is how a
                                    // JSON null prints, passes no cover extra.
                                    if (!t.equalsIgnoreCase("null") && !t.equalsIgnoreCase("")) {
                                        intent2.putExtra("videoCoverSrc", dataToshow.get(1).toString());
                                    }
                                }
                                intent2.putExtra("videofilename", file);
                                adapter.context.startActivity(intent2);
                            }
                        }
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                } else if (item.getItemId() == R.id.share) {
                    DownloadListAdapter.shareRecording(adapter, recordingItem);
                } else if (item.getItemId() == R.id.repostFB) {
                    adapter.shareItem(recordingItem, true);
                } else if (item.getItemId() == R.id.repostIG) {
                    adapter.shareItem(recordingItem, false);
                } else if (item.getItemId() == R.id.rename) {
                    adapter.showRenameDialog(recordingItem, holder);
                } else {
                    try {
                        if (item.getItemId() == R.id.visit_site) {
                            try {
                                String sourceVideo = recordingItem.postUrl;
                                // A null postUrl throws here and is caught below, so nothing opens
                                // and no toast shows.
                                if (!sourceVideo.equalsIgnoreCase("")) {
                                    try {
                                        // The URL and the pending flag go into shared statics
                                        // before the pager switches to page 2. If the adapter
                                        // context is not a MainActivity, the cast throws and the
                                        // catch opens the URL with an ACTION_VIEW intent instead.
                                        AppConstants.urlToLoad = sourceVideo;
                                        AppConstants.reloadPending = true;
                                        ((MainActivity) adapter.context).viewPager.setCurrentItem(2);
                                    } catch (Exception ee) {
                                        ee.printStackTrace();
                                        Intent methodRequestwatch = new Intent(Intent.ACTION_VIEW, Uri.parse(sourceVideo));
                                        adapter.context.startActivity(methodRequestwatch);
                                    }

                                } else
                                    Toast.makeText(adapter.context, adapter.context.getString(R.string.not_found), Toast.LENGTH_LONG).show();

                            } catch (Exception ee) {
                                ee.printStackTrace();
                            }
                        } else if (item.getItemId() == R.id.view_picture) {
                            JSONArray dataToshow = new JSONArray(recordingItem.description);
                            // A missing cover falls back to the downloaded file path. Here picture
                            // only decides between the viewer and the not-found toast, because the
                            // viewer receives the whole item.
                            String coverImage = dataToshow.get(1).toString();
                            String picture = coverImage;
                            if (coverImage.equalsIgnoreCase("null") || coverImage.equalsIgnoreCase(""))
                                picture = recordingItem.filePath;
                            if (!picture.equalsIgnoreCase("")) {
                                try {
                                    Intent intent = new Intent(MyApplication.currentActivity, FullScreenShow.class);
                                    intent.putExtra("isRecordingItem", true);
                                    intent.putExtra("facebookFile", (Parcelable) recordingItem);
                                    MyApplication.currentActivity.startActivity(intent);
                                } catch (Exception ee) {
                                    ee.printStackTrace();
                                }
                            } else {
                                Toast.makeText(adapter.context, adapter.context.getString(R.string.not_found), Toast.LENGTH_LONG).show();
                            }
                        } else if (item.getItemId() == R.id.delete) {
                            // The position is read from the holder when delete is chosen, not when
                            // this listener was built.
                            DownloadListAdapter.showDeleteDialog(adapter, adapter.context, holder.getAdapterPosition(), recordingItem);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning true marks every item as handled, including ids that match no branch.
                return true;
            }
        };
        popup.setOnMenuItemClickListener(onItemClickListener);
        popup.show();
    }

    /**
     * Binds the listener to one adapter, row holder and item; all three are final and are used
     * only once the menu opens.
     */
    public PopupClickListener(DownloadListAdapter adapter, DownloadListAdapter.RecordingHolder holder, RecordingItem recordingItem) {
        this.adapter = adapter;
        this.holder = holder;
        this.recordingItem = recordingItem;
    }
}
