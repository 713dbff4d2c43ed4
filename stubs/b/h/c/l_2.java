// Stands in for MaterialDrawer/Materialize UI helpers (b.h.c.l_2): bar heights, drawer width, theme colours, window flags.
package b.h.c;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public final class l_2 {

    private static int androidDimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int g(Context context, boolean force) {
        return androidDimen(context, "status_bar_height");
    }

    public static int e(Context context) {
        return androidDimen(context, "navigation_bar_height");
    }

    public static int f(Context context) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        return (int) Math.min(width - a(56, context), a(320, context));
    }

    public static int j(Context context, int attr, int colorRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return ContextCompat.getColor(context, colorRes);
    }

    public static void k(Activity activity, int bits, boolean on) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.flags = on ? params.flags | bits : params.flags & ~bits;
        activity.getWindow().setAttributes(params);
    }

    public static float a(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
