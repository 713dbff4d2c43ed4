// Stands in for MaterialDrawer's ProfileDrawerItem (b.h.c.p.h): the header's profile (icon and name).
package b.h.c.p;

import b.h.c.n.d;
import b.h.c.n.e;

public class h implements b.h.c.p.i.b_2 {

    public d h;
    public e i;

    @Override
    public boolean a() {
        return true;
    }
}
