// Stands in for MaterialDrawer's ContainerDrawerItem (b.h.c.p.f): carries the account header view into the drawer list.
package b.h.c.p;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class f implements b.h.c.p.i.a {

    public enum b_2 { TOP, BOTTOM, NONE }

    public Object h;
    public View i;
    public b_2 j = b_2.TOP;
    public boolean k;

    @Override
    public long h() {
        return -1L;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public View p(Context context, ViewGroup parent) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (i != null) {
            if (i.getParent() != null) {
                ((ViewGroup) i.getParent()).removeView(i);
            }
            container.addView(i);
        }
        if (k && j == b_2.TOP) {
            View divider = new View(context);
            divider.setBackgroundColor(0x1F000000);
            container.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Math.max(1, (int) context.getResources().getDisplayMetrics().density)));
        }
        return container;
    }
}
