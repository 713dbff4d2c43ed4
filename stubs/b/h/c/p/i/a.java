// Stands in for MaterialDrawer's IDrawerItem (b.h.c.p.i.a): a row of the drawer list.
package b.h.c.p.i;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface a {

    long h();

    View p(Context context, ViewGroup parent);

    boolean isEnabled();
}
