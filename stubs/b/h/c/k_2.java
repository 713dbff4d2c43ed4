// Stands in for MaterialDrawer's DrawerBuilder (b.h.c.k_2): the drawer's settings, views and adapters that setupDrawer wires.
package b.h.c;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.materialize.view.ScrimInsetsRelativeLayout;

import java.util.List;

public class k_2 {

    public boolean a;
    public Activity b;
    public RecyclerView.LayoutManager c;
    public ViewGroup d;
    public b.h.a.t.b_2 e = new b.h.a.t.b_2();
    public boolean f;
    public Toolbar g;
    public boolean h;
    public boolean i;
    public DrawerLayout j;
    public ScrimInsetsRelativeLayout k;
    public int l = -1;
    public int m = -1;
    public int n = -1;
    public Integer o = 8388611;
    public a p;
    public boolean q;
    public boolean r = true;
    public l.b.c.c s;
    public View t;
    public boolean u;
    public boolean v;
    public View w;
    public boolean x;
    public ViewGroup z;
    public boolean A = true;
    public View B;
    public boolean C;
    public boolean D;
    public int E;
    public long F;
    public RecyclerView G;
    public b.h.a.b_2 H = new b.h.a.b_2();
    public b.h.a.p.c<b.h.c.p.i.a, b.h.c.p.i.a> I = new b.h.a.p.c<>(H);
    public b.h.a.p.c<b.h.c.p.i.a, b.h.c.p.i.a> J = new b.h.a.p.c<>(H);
    public RecyclerView.ItemAnimator M = new DefaultItemAnimator();
    public List<b.h.c.p.i.a> N;
    public boolean O;
    public Bundle S;

    public b.h.a.b_2 b() {
        return H;
    }
}
