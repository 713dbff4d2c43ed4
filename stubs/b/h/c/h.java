// Stands in for MaterialDrawer's sticky-footer click listener (b.h.c.h): sends a footer row's click to its item.
package b.h.c;

import android.view.View;

public class h implements View.OnClickListener {

    public final k_2 builder;

    public h(k_2 builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        Object item = v.getTag();
        if (item instanceof b.h.c.p.i.a) {
            new i(builder).a(v, -1, (b.h.c.p.i.a) item);
        }
    }
}
