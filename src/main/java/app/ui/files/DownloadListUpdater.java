/*
 * Receives the list of active downloads. When the list is non-empty, it shows the list view, hides
 * the empty view and puts the downloads into the adapter under a downloading header.
 */
package app.ui.files;

import android.view.View;

import app.download.adapter.DownloadComparator;
import app.download.adapter.DownloadListAdapter;

import com.VIP.fbvideodownloader.R;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.Func;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DownloadListUpdater implements Func<List<Download>> {

    public final RecordingsFragment fragment;

    public DownloadListUpdater(RecordingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(List<Download> loadedItems) {
        RecordingsFragment recordingsFragment = fragment;
        // The incoming list is copied so that sorting does not reorder the caller's list. An empty
        // list changes nothing, and view visibility stays as it was.
        ArrayList<Download> downloadList = new ArrayList<>(loadedItems);
        if (downloadList.size() > 0)
        {
            recordingsFragment.recyclerView.setVisibility(View.VISIBLE);
            recordingsFragment.emptyView.setVisibility(View.GONE);
            DownloadListAdapter adapter = recordingsFragment.adapter;

            if (downloadList.size() > 0)
                if (!adapter.items.contains(adapter.context.getString(R.string.downloading_)))
                    adapter.items.add(0, adapter.context.getString(R.string.downloading_));
            // The header is added at index 0 only if it is absent, so repeated calls keep a single
            // header that indexOf then finds.
            int downloadsLabelIndex = adapter.items.indexOf(adapter.context.getString(R.string.downloading_));
            Collections.sort(downloadList, DownloadComparator.INSTANCE);
            for (Download download : downloadList)
            {
                DownloadListAdapter.DownloadItem item = new DownloadListAdapter.DownloadItem();
                item.id = download.getId();
                item.download = download;
                // Each item goes right after the header and pushes earlier ones down, so a sorted
                // A, B, C ends up as header, C, B, A.
                adapter.items.add(downloadsLabelIndex+1, item);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
