// Stands in for androidx.appcompat.view.ContextThemeWrapper (appcompat 1.2.0, obfuscated name l.b.h.c).
package l.b.h;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

public class c extends ContextThemeWrapper {

    public c(Context base, int themeResId) {
        super(base, themeResId);
    }
}
