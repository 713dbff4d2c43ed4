// Stands in for MaterialDrawer's ActionBarDrawerToggle subclass (b.h.c.f): the toolbar's drawer toggle.
package b.h.c;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class f extends l.b.c.c {

    public final k_2 builder;

    public f(k_2 builder, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        super(activity, drawerLayout, toolbar, openRes, closeRes);
        this.builder = builder;
    }
}
