/*
 * Shows a cancelable dialog about a denied permission with the given message. It offers to dismiss
 * it or to open the system app details settings for the stored activity's package.
 */
package app.ui.files;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.VIP.fbvideodownloader.R;
import com.tallatia.fbvideodownloader.app.MyApplication;
import com.tallatia.fbvideodownloader.fragments.HomeFragment;

public class PermissionDeniedDialog implements Runnable {
    public final HomeFragment fragment;
    public final String message;
    public final Activity activity;

    public PermissionDeniedDialog(HomeFragment fragment, String message, Activity activity) {
        this.fragment = fragment;
        this.message = message;
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // The dialog is built on MyApplication.currentActivity, while the settings screen is
        // launched from the activity passed in, so both must be usable when run is called.
        new AlertDialog.Builder(MyApplication.currentActivity)
                .setTitle(fragment.getResources().getString(R.string.permission_is_denied))
                .setMessage(message)
                .setCancelable(true)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // just dismiss the dialog
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        // The result comes back to that activity's onActivityResult with request
                        // code 11, so any handler there must check for that same code.
                        activity.startActivityForResult(settingsIntent, 11);
                    }
                })
                .setIcon(R.drawable.ic_round)
                .show();
    }
}
