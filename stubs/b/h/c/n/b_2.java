// Stands in for MaterialDrawer's ColorHolder (b.h.c.n.b_2): a colour, or the theme's colour when unset.
package b.h.c.n;

import android.content.Context;

import b.h.c.l_2;

public class b_2 {

    public int a_4;

    public static int c(b_2 holder, Context context, int attr, int colorRes) {
        if (holder != null && holder.a_4 != 0) {
            return holder.a_4;
        }
        return l_2.j(context, attr, colorRes);
    }
}
