/*
 * Loads further pages of saved recordings as the user scrolls down. onScrolled updates the
 * fragment's counters. When the end of the list is reached and no load is pending or finished, it
 * marks a load in progress, advances currentPage and posts a task to run 500 ms later. That task
 * queries the next page, normalizes descriptions, appends the rows to the adapter and updates
 * isLastPage and isLoading on the shared fragment.
 */
package app.ui.files;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.download.adapter.DownloadListAdapter;

import com.tallatia.fbvideodownloader.utils.RecordingItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class RecordingsScrollListener extends RecyclerView.OnScrollListener
    {

        public final RecordingsFragment fragment;

        public RecordingsScrollListener(RecordingsFragment baseFragment)
        {
            this.fragment = baseFragment;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy)
        {
            // Only downward scrolls (positive dy) can trigger a load; upward and purely horizontal
            // scrolls are ignored.
            if (dy > 0)
            {
                // check for scroll down

                fragment.firstVisibleItem = fragment.layoutManager.getChildCount();
                RecyclerView attachedView = fragment.recyclerView;
                RecyclerView.Adapter attachedAdapter;
                if (attachedView != null) {
                    attachedAdapter = attachedView.getAdapter();
                } else {
                    attachedAdapter = null;
                }
                // With no view or no adapter attached, the total counts as 0.
                fragment.totalItemCount = attachedAdapter != null ? attachedAdapter.getItemCount() : 0;
                fragment.visibleItemCount = fragment.layoutManager.findFirstVisibleItemPosition();

                if (!fragment.isLoading && !fragment.isLastPage)
                {
                    // For example, 5 attached children plus a first visible position of 6 gives
                    // 11, which reaches a total of 11 items, so the next page is fetched.
                    if (fragment.firstVisibleItem + fragment.visibleItemCount >= fragment.totalItemCount) {
                        Log.v("TagsActivity", "Last Item Wow !, load more now");
                        //Do pagination.. i.e. fetch new data
                        fragment.isLoading = true;
                        fragment.currentPage++;


                        // The Handler is bound to the thread that creates it, here the one
                        // delivering scroll events, so the query runs on that thread after the
                        // delay.
                        new Handler().postDelayed(() -> {
                            RecordingsFragment fe=fragment;
                            DownloadListAdapter ogAdapter	=fe.adapter;
                            // currentPage is read when the task runs, not when it was posted.
                            int cur	=fe.currentPage;
                            int sz	=fe.pageSize;

                            SQLiteOpenHelper database=ogAdapter.database;
                            int numOfResults=sz;
                            int currentPage=cur;
                            // Page 1 with pageSize 10 reads offset 10, which is the 11th to 20th
                            // newest rows.
                            int offset=currentPage * numOfResults;
                            Log.i("DBHelper", "currentPage = " + currentPage + " page size = " + numOfResults + " offset = " + offset);
                            List<RecordingItem> results = new ArrayList<RecordingItem>();
                            SQLiteDatabase db=database.getReadableDatabase();
                            final Cursor cursor = db.rawQuery("SELECT * FROM saved_recordings ORDER BY time_added DESC  LIMIT " + numOfResults + " OFFSET " + offset, null);
                            while (cursor.moveToNext()) {
                                final RecordingItem recordingItem = new RecordingItem();
                                recordingItem.id = cursor.getInt(cursor.getColumnIndex("_id"));
                                recordingItem.name = cursor.getString(cursor.getColumnIndex("recording_name"));
                                recordingItem.postUrl = cursor.getString(cursor.getColumnIndex("facebook_post_url"));
                                recordingItem.videoUrl = cursor.getString(cursor.getColumnIndex("facebook_video_url"));
                                recordingItem.description = cursor.getString(cursor.getColumnIndex("recording_desc"));
                                recordingItem.filePath = cursor.getString(cursor.getColumnIndex("file_path"));
                                recordingItem.length = cursor.getInt(cursor.getColumnIndex("length"));
                                recordingItem.duration = cursor.getInt(cursor.getColumnIndex("duration"));
                                recordingItem.timeAdded = cursor.getLong(cursor.getColumnIndex("time_added"));

                                // older rows keep a plain description; wrap it into the JSON array form
                                if (recordingItem.description.equalsIgnoreCase("") || recordingItem.description.equalsIgnoreCase("Video Downloader for facebook")) {
                                    JSONArray positive20 = new JSONArray();
                                    positive20.put("Video Downloader for facebook");
                                    positive20.put("");
                                    positive20.put(false);
                                    recordingItem.description = positive20.toString();
                                } else if (!recordingItem.description.startsWith("[")) {
                                    JSONArray positive20 = new JSONArray();
                                    positive20.put(recordingItem.description);
                                    positive20.put("");
                                    positive20.put(false);
                                    recordingItem.description = positive20.toString();
                                }
                                results.add(recordingItem);
                            }
                            cursor.close();

                            if (results.size() > 0)
                            {
                                // The old size is the first inserted position, so
                                // notifyItemRangeInserted covers exactly the appended rows; an
                                // empty page changes nothing.
                                int itemPosition= ogAdapter.items.size();
                                ogAdapter.items.addAll(results);

                                ogAdapter.notifyItemRangeInserted(itemPosition, results.size());
                                // Native ads are requested only for pages 1 to 6, each at two
                                // before the new end, so 21 items gives position 19.
                                if (currentPage<7)
                                {
                                    ogAdapter.loadNativeAd(ogAdapter.items.size()-2);
                                }
                            }

                            // A page shorter than pageSize, including an empty one, ends paging; a
                            // full page leaves it open.
                            fe.isLastPage = results	.size()>=sz	?false	:true;

                            // isLoading is cleared last, after the adapter update, so a new load
                            // can start only once this page is in the list.
                            fragment.isLoading = false;
                        }, 500);
                    }
                }
            }
        }
    }
