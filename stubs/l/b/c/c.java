// Stands in for androidx.appcompat.app.ActionBarDrawerToggle (appcompat 1.2.0, obfuscated name l.b.c.c), with the
// fields setupDrawer's inlined syncState uses; the real toggle moves the same arrow drawable as the drawer slides.
package l.b.c;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Keeps its own public copies of the toggle's state. The navigation click toggles the start drawer
 * while e is true, otherwise forwards to h, and e(position) moves the arrow. Setters on the
 * superclass, such as setDrawerIndicatorEnabled, don't update these copies.
 */
public class c extends ActionBarDrawerToggle {

    public final Delegate a;
    public final DrawerLayout b;
    public final DrawerArrowDrawable c;
    public boolean e = true;
    public final int f;
    public final int g;
    public View.OnClickListener h;
    public boolean i;

    public c(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes,
             int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        a = new Delegate(toolbar);
        b = drawerLayout;
        f = openDrawerContentDescRes;
        g = closeDrawerContentDescRes;
        c = new DrawerArrowDrawable(toolbar.getContext());
        setDrawerArrowDrawable(c);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (e) {
                    if (b.isDrawerVisible(8388611)) {
                        b.closeDrawer(8388611);
                    } else {
                        b.openDrawer(8388611);
                    }
                } else if (h != null) {
                    h.onClick(v);
                }
            }
        });
    }

    // Arrow position: 0 shows the burger, 1 the arrow.
    public void e(float position) {
        if (position == 1.0F) {
            c.setVerticalMirror(true);
        } else if (position == 0.0F) {
            c.setVerticalMirror(false);
        }
        c.setProgress(position);
    }

    // The toolbar's side of the toggle: its navigation icon and description.
    public static class Delegate {

        public final Toolbar toolbar;

        public Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public void a(Drawable upIndicator, int contentDescRes) {
            toolbar.setNavigationIcon(upIndicator);
            toolbar.setNavigationContentDescription(contentDescRes);
        }

        public boolean b() {
            return true;
        }
    }
}
