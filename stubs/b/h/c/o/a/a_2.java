// Stands in for MaterialDrawer's font icon set (b.h.c.o.a.a_2): the icons the header asks for.
package b.h.c.o.a;

public enum a_2 {
    mdf_arrow_drop_down
}
