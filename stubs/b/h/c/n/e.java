// Stands in for MaterialDrawer's StringHolder (b.h.c.n.e): a text for a drawer view.
package b.h.c.n;

public class e {

    public final String text;

    public e(String text) {
        this.text = text;
    }
}
