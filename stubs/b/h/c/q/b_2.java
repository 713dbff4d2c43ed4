// Stands in for MaterialDrawer's DrawerImageLoader (b.h.c.q.b_2): only its image tags are used.
package b.h.c.q;

public class b_2 {

    public enum c { ACCOUNT_HEADER }
}
