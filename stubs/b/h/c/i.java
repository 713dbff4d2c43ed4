// Stands in for MaterialDrawer's item click listener (b.h.c.i): runs the row's listener and closes the drawer when it returns false.
package b.h.c;

import android.view.View;

public class i {

    public final k_2 builder;

    public i(k_2 builder) {
        this.builder = builder;
    }

    public boolean a(View view, int position, b.h.c.p.i.a item) {
        if (!(item instanceof b.h.c.p.g)) {
            return false;
        }
        d.a listener = ((b.h.c.p.g) item).f_2;
        boolean consumed = listener != null && listener.a(view, position, item);
        if (!consumed && builder.j != null) {
            builder.j.closeDrawer(builder.o.intValue());
        }
        return consumed;
    }
}
