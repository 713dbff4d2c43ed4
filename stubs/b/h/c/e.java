// Stands in for MaterialDrawer's toolbar navigation listener (b.h.c.e): opens the drawer, or closes it when open.
package b.h.c;

import android.view.View;

public class e implements View.OnClickListener {

    public final k_2 builder;

    public e(k_2 builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        int gravity = builder.o.intValue();
        if (builder.j.isDrawerOpen(gravity)) {
            builder.j.closeDrawer(gravity);
        } else {
            builder.j.openDrawer(gravity);
        }
    }
}
