/*
 * Click handler that re-enables the row's action button and asks adapter.listener to resume the
 * captured download by its id.
 */
package app.download.adapter;

import android.view.View;

import app.download.adapter.DownloadListAdapter.DownloadHolder;
import app.download.adapter.DownloadListAdapter.DownloadItem;
import app.ui.files.RecordingActionListener;

import java.util.Objects;

public final class PauseClickListener implements View.OnClickListener {
    public final DownloadListAdapter adapter;
    public final DownloadHolder holder;
    public final DownloadItem item;

    public PauseClickListener(DownloadListAdapter adapter, DownloadHolder holder, DownloadItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DownloadListAdapter adapter = this.adapter;
        DownloadHolder holder = this.holder;
        // The item, holder and adapter are fixed at construction; the clicked view is ignored.
        DownloadItem item = this.item;
        // requireNonNull throws here when the adapter is null, before the button is touched.
        Objects.requireNonNull(adapter);

        // The button is enabled again first. adapter.listener must be a RecordingActionListener,
        // or the cast throws before resumeItem runs.
        holder.actionButton.setEnabled(true);
        ((RecordingActionListener) adapter.listener).resumeItem(item.download.getId());
    }
}
