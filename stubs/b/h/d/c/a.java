// Stands in for Materialize's ImageHolder helper (b.h.d.c.a): puts a holder's image on a view.
package b.h.d.c;

import android.widget.ImageView;

import b.h.c.n.d;

public class a {

    public static boolean b(d holder, ImageView view, String tag) {
        if (holder == null || view == null) {
            return false;
        }
        view.setTag(tag);
        return holder.a(view);
    }
}
