/*
 * Cancels whichever dialog it is attached to, for any button, and keeps no state of its own.
 */
package app.download.adapter;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(DownloadListAdapter downloadListAdapter) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
