// Stands in for MaterialDrawer's item long-click listener (b.h.c.j): drawer rows have no long-click action.
package b.h.c;

import android.view.View;

public class j {

    public final k_2 builder;

    public j(k_2 builder) {
        this.builder = builder;
    }

    public boolean a(View view, int position, b.h.c.p.i.a item) {
        return false;
    }
}
