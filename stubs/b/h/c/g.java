// Stands in for MaterialDrawer's drawer listener (b.h.c.g), used when there is no toolbar toggle.
package b.h.c;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class g implements DrawerLayout.DrawerListener {

    public final k_2 builder;

    public g(k_2 builder) {
        this.builder = builder;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
