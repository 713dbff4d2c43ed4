// Stands in for androidx.appcompat.graphics.drawable.DrawerArrowDrawable (appcompat 1.2.0, obfuscated name l.b.e.a.d).
package l.b.e.a;

import android.content.Context;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public class d extends DrawerArrowDrawable {

    public d(Context context) {
        super(context);
    }
}
