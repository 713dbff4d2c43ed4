// Stands in for MaterialDrawer's sticky-footer selection helper (b.h.a.o_2): marks the chosen footer row.
package b.h.a;

import android.view.ViewGroup;

import b.h.c.k_2;

public class o_2 {

    public static void b(k_2 builder, int position, Boolean fire) {
        ViewGroup footer = builder.z;
        if (position < 0 || footer == null || position >= footer.getChildCount()) {
            return;
        }
        for (int index = 0; index < footer.getChildCount(); index++) {
            footer.getChildAt(index).setSelected(index == position);
        }
    }
}
