/*
 * Click handler for a download row's action button that decides how to restart it. When the
 * download's extras hold a post link, a dialog offers to parse that link again through a
 * CopyLinkListener or retry through RetryClickListener2; without one, adapter.listener resumes the
 * download by id directly.
 */
package app.download.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.download.adapter.DownloadListAdapter.DownloadHolder;
import app.download.adapter.DownloadListAdapter.DownloadItem;
import app.ui.files.RecordingActionListener;

import com.VIP.fbvideodownloader.R;

import java.util.Objects;

public final class ParseLinkClickListener implements View.OnClickListener {
    public final DownloadListAdapter adapter;
    public final DownloadHolder holder;
    public final DownloadItem item;

    public ParseLinkClickListener(DownloadListAdapter adapter, DownloadHolder holder, DownloadItem item) {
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

        // Re-enabled before either branch, so the button is usable again whichever way the click
        // goes.
        holder.actionButton.setEnabled(true);
        // A missing post link reads as "", so downloads saved without one go straight to
        // resumeItem.
        String postUrl = item.download.getExtras().getString("facebookPostURL", "");
        // equalsIgnoreCase against an empty string matches only an empty value, so any stored link
        // takes the dialog branch.
        if (!postUrl.equalsIgnoreCase("")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context).setTitle(adapter.context.getString(R.string.unknown));
            builder.setMessage(adapter.context.getString(R.string.parse_again));
            CopyLinkListener copyListener = new CopyLinkListener(adapter, postUrl, item);
            // The dialog is shown without waiting: onClick returns at once and the chosen button
            // acts later.
            builder.setPositiveButton(R.string.parse, copyListener)
                    .setNegativeButton(R.string.retry, new RetryClickListener2(adapter, item)).show();
        } else {
            ((RecordingActionListener) adapter.listener).resumeItem(item.download.getId());
        }
    }
}
