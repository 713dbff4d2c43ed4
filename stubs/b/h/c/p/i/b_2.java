// Stands in for MaterialDrawer's IProfile (b.h.c.p.i.b_2): a profile of the account header.
package b.h.c.p.i;

public interface b_2 {

    boolean a();
}
