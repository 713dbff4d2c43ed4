// Stands in for androidx.core.app.ActivityCompat (core 1.3.2, obfuscated name l.i.b.a).
package l.i.b;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class a {

    // shouldShowRequestPermissionRationale
    public static boolean f(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
