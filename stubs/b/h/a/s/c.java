// Stands in for FastAdapter's SelectExtension (b.h.a.s.c): the selected drawer row, if any.
package b.h.a.s;

public class c {

    public boolean b;
    public boolean c;
    public boolean d;
    public int selected = -1;

    public void m() {
        selected = -1;
    }

    public void p(int position, boolean fire, boolean considerSelectable) {
        if (position >= 0) {
            selected = position;
        }
    }
}
