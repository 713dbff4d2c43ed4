/*
 * A dialog button handler that asks, through the HomeFragment, for write access to external
 * storage.
 */
package app.ui.files;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.os.Build;

import com.tallatia.fbvideodownloader.fragments.HomeFragment;

public class PermissionRequestListener implements DialogInterface.OnClickListener {

    public final HomeFragment fragment;

    public PermissionRequestListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any button using this listener triggers the request;
        // the outcome arrives in the fragment's onRequestPermissionsResult with request code 123.
        fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
    }
}
