package app.download.adapter;

import com.VIP.fbvideodownloader.R;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.Func;

import java.util.List;
import java.util.Objects;

public final class EmptyDownloadingObserver implements Func<List<Download>> {
    public final DownloadListAdapter adapter;

    public EmptyDownloadingObserver(DownloadListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void call(List<Download> list) {
        DownloadListAdapter adapter = this.adapter;
        Objects.requireNonNull(adapter);

        // Only an empty list removes the downloading header row. A header that is already gone
        // (index -1) leaves items as they are.
        if (list.size() == 0) {
            int downloadingIndex = adapter.items.indexOf(adapter.context.getString(R.string.downloading_));
            if (downloadingIndex == -1) {
                return;
            }
            adapter.items.remove(downloadingIndex);
            adapter.notifyItemRemoved(downloadingIndex);
        }
    }
}
