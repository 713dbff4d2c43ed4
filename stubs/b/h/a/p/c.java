// Stands in for FastAdapter's ItemAdapter (b.h.a.p.c): one section of the drawer list, shown by its FastAdapter.
package b.h.a.p;

import java.util.ArrayList;
import java.util.Arrays;

import b.h.a.b_2;

public class c<Model, Item> {

    /** The section's items; c(int) clears them, given the number of rows before the section. */
    public class Items extends ArrayList<Object> {
        public void c(int before) {
            int count = size();
            clear();
            a.h(before, -count);
        }
    }

    public final b_2 a;
    public final int b_4;
    public final Items c = new Items();

    public c(b_2 owner) {
        this.a = owner;
        this.b_4 = owner.a(this);
    }

    @SafeVarargs
    public final c<Model, Item> h(Model... items) {
        int before = a.g(b_4) + c.size();
        c.addAll(Arrays.asList(items));
        a.h(before, items.length);
        return this;
    }
}
