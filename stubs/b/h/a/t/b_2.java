// Stands in for FastAdapter's IdDistributor (b.h.a.t.b_2): profiles keep the ids they have.
package b.h.a.t;

public class b_2 {

    /**
     * The real IdDistributor gives a profile that has no id a new one; this returns every profile
     * unchanged.
     */
    public b.h.c.p.i.b_2 a(b.h.c.p.i.b_2 profile) {
        return profile;
    }
}
