package app.download.adapter;

import com.VIP.fbvideodownloader.R;

import java.util.List;
import java.util.Objects;

public final class EmptyDownloadingObserver implements b.a.b.j {
    public final DownloadListAdapter adapter;

    public EmptyDownloadingObserver(DownloadListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // b.a.b.j
    public final void a(Object obj) {
        DownloadListAdapter adapter = this.adapter;
        List list = (List) obj;
        Objects.requireNonNull(adapter);

        // Only an empty list removes the downloading header row. The header must already be in
        // items, since a missing one gives index -1.
        if (list.size() == 0) {
            int downloadingIndex = adapter.items.indexOf(adapter.context.getString(R.string.downloading_));
            adapter.items.remove(downloadingIndex);
            adapter.notifyItemRemoved(downloadingIndex);
        }
    }
}
