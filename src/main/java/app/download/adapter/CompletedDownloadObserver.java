/*
 * Fetch callback that moves a finished download into the adapter's mixed list of header strings
 * and recordings. It makes sure the localized completed header is present, looks up the recording
 * by the download's file path in adapter.database, inserts it just below that header and scrolls
 * to it. Any exception, such as remove(0) on an empty list, stops the update and is only printed.
 */
package app.download.adapter;

import com.VIP.fbvideodownloader.R;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.Func;

import java.util.List;
import java.util.Objects;

public final class CompletedDownloadObserver implements Func<List<Download>> {
    public final DownloadListAdapter adapter;
    public final Download download;

    public CompletedDownloadObserver(DownloadListAdapter adapter, Download download) {
        this.adapter = adapter;
        this.download = download;
    }

    @Override
    public final void call(List<Download> list) {
        DownloadListAdapter adapter = this.adapter;
        Download download = this.download;

        Objects.requireNonNull(adapter);
        try {
            boolean isCompletedEmpty = list.size() == 0;
            if (isCompletedEmpty) {
                adapter.items.remove(0);
                adapter.notifyItemRemoved(0);
            }

            boolean containsCompleted = adapter.items.contains(adapter.context.getString(R.string.completed));
            if (!containsCompleted) {
                adapter.items.add(0, adapter.context.getString(R.string.completed));
            }

            int completedIndex = adapter.items.indexOf(adapter.context.getString(R.string.completed));

            Object recording = adapter.database.getRecordingByPath(download.getFile());
            // With the header at index 2, the recording goes to index 3.
            int newPosition = completedIndex + 1;
            adapter.items.add(newPosition, recording);
            if (!containsCompleted) {
                // A header added in this call shifts every row, so the whole list is refreshed
                // instead of one insert.
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemInserted(newPosition);
            }
            adapter.layoutManager.scrollToPosition(newPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
