// Stands in for MaterialDrawer's AccountHeaderBuilder (b.h.c.b_2): the header's settings and views; b() shows the profile.
package b.h.c;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.mikepenz.materialdrawer.view.BezelImageView;

import java.util.List;

public class b_2 {

    public Activity p;
    public b.h.c.n.d t;
    public boolean w;
    public boolean v;
    public boolean q;
    public boolean s;
    public boolean u;
    public b.h.c.n.b_2 r;
    public List<b.h.c.p.i.b_2> y;
    public d z;
    public View x;
    public View b_4;
    public Guideline a_4;
    public ImageView c_3;
    public int o;
    public b.h.c.p.i.b_2 k;
    public ImageView e_3;
    public BezelImageView d;
    public TextView f;
    public TextView g;
    public BezelImageView h;
    public BezelImageView i;
    public BezelImageView j;
    public b.h.c.p.i.b_2 l_3;
    public b.h.c.p.i.b_2 m;
    public b.h.c.p.i.b_2 n;

    /** Marks the header clickable with the selectable background, when a profile is current. */
    public void c(b.h.c.p.i.b_2 profile, boolean on) {
        if (profile != null && x != null && o != 0) {
            x.setBackgroundResource(o);
        }
    }

    /** Shows the current profile's icon and name; the small slots and the switcher arrow stay hidden. */
    public void b() {
        if (k instanceof b.h.c.p.h) {
            b.h.c.p.h profile = (b.h.c.p.h) k;
            if (profile.h != null && d != null) {
                profile.h.a(d);
                d.setVisibility(View.VISIBLE);
            }
            if (profile.i != null && f != null) {
                f.setText(profile.i.text);
            }
        }
        if (g != null) {
            g.setText("");
            g.setVisibility(View.GONE);
        }
        for (ImageView small : new ImageView[]{h, i, j}) {
            if (small != null) {
                small.setVisibility(View.GONE);
            }
        }
        if (e_3 != null) {
            e_3.setVisibility(View.GONE);
        }
    }

    /** Would switch the list to the profiles; one profile leaves nothing to switch to. */
    public void g(Context context) {
    }
}
