// Stands in for androidx.core.content.ContextCompat (core 1.3.2, obfuscated name l.i.c.a).
package l.i.c;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class a {

    // checkSelfPermission
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    // getColor
    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    // getDrawable
    public static Drawable c(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
