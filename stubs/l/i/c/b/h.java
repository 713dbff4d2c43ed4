// Stands in for androidx.core.content.res.ResourcesCompat (core 1.3.2, obfuscated name l.i.c.b.h).
package l.i.c.b;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

public class h {

    // getColor
    public static int a(Resources res, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(res, id, theme);
    }
}
