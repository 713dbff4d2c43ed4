// Stands in for MaterialDrawer's Drawer (b.h.c.d): the built drawer; a() closes it.
package b.h.c;

import android.view.View;

public class d {

    /** The item click listener a drawer row calls; returning false lets the drawer close. */
    public interface a {
        boolean a(View view, int position, b.h.c.p.i.a item);
    }

    public final k_2 a;

    public d(k_2 builder) {
        this.a = builder;
    }

    public void a() {
        if (a.j != null) {
            a.j.closeDrawer(a.o.intValue());
        }
    }
}
