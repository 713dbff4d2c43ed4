// Stands in for Guava's Ints.toArray as R8 relocated it (b.e.b.e.a.z); hands on to Guava.
package b.e.b.e;

import com.google.common.primitives.Ints;

import java.util.Collection;

public class a {

    public static int[] z(Collection<? extends Number> collection) {
        return Ints.toArray(collection);
    }
}
