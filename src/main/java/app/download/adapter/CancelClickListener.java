/*
 * Click handler that pauses one running download in the shared Fetch instance by its id, after
 * re-enabling the row's action button.
 */
package app.download.adapter;

import android.view.View;

import app.download.DownloadActions;
import app.download.adapter.DownloadListAdapter.DownloadHolder;
import app.download.adapter.DownloadListAdapter.DownloadItem;
import app.ui.files.RecordingActionListener;

import com.tallatia.fbvideodownloader.app.MyApplication;

import java.util.Objects;

public final class CancelClickListener implements View.OnClickListener {
    public final DownloadListAdapter adapter;
    public final DownloadHolder holder;
    public final DownloadItem item;

    public CancelClickListener(DownloadListAdapter adapter, DownloadHolder holder, DownloadItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DownloadListAdapter adapter = this.adapter;
        DownloadHolder holder = this.holder;
        DownloadItem item = this.item;
        Objects.requireNonNull(adapter);

        // The button is enabled before the cast below, so it stays enabled even when the cast
        // throws.
        holder.actionButton.setEnabled(true);
        DownloadActions action = adapter.listener;
        // The id comes from the DownloadItem captured when this listener was built, not from the
        // view that was clicked.
        int id = item.download.getId();
        // Throws if adapter.listener is not a RecordingActionListener, so pause(id) below is skipped
        // in that case.
        Objects.requireNonNull((RecordingActionListener) action);

        // pause goes straight to MyApplication.getFetch(); adapter.listener is only cast-checked,
        // not called.
        MyApplication.getFetch().pause(id);
    }
}
