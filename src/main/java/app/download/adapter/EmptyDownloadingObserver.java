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
