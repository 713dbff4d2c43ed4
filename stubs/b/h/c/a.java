// Stands in for MaterialDrawer's AccountHeader (b.h.c.a): the built header, holding its builder.
package b.h.c;

public class a {

    public final b_2 a;

    public a(b_2 builder) {
        this.a = builder;
    }
}
