/*
 * Builds and shows one alert dialog each time it runs, with the message it was given. Cancel only
 * dismisses it, while the settings button sends the user to the app's system details page.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.VIP.fbvideodownloader.R;
import com.tallatia.fbvideodownloader.activity.MainActivity;

/**
 * Tells the user storage access was denied for good and offers a button that opens this app's
 * system settings page (request code 11).
 */
public class PermissionDeniedRunnable implements Runnable {
    public final MainActivity owner;
    public final MainActivity activity;
    public final String message;

    /**
     * owner hosts the dialog and supplies its strings. activity supplies the package name and
     * starts the settings screen. Both are MainActivity and may be the same object.
     */
    public PermissionDeniedRunnable(MainActivity owner, MainActivity activity, String message) {
        this.owner = owner;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Cancelable, so back or a tap outside closes it the same way the cancel button does.
        new AlertDialog.Builder(owner)
                .setTitle(owner.getResources().getString(R.string.permission_is_denied))
                .setMessage(message)
                .setCancelable(true)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uri.fromParts gives a package: URI naming this app, which
                        // ACTION_APPLICATION_DETAILS_SETTINGS needs to open the right page.
                        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        // The result comes back to the activity's onActivityResult with request
                        // code 11 when the user returns from settings.
                        activity.startActivityForResult(settingsIntent, 11);
                    }
                })
                .setIcon(R.drawable.ic_round)
                .show();
    }
}
