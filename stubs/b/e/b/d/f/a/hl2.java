// Stand-in for Google Mobile Ads' internal ad request builder (obfuscated b.e.b.d.f.a.hl2).
package b.e.b.d.f.a;

import java.util.HashSet;
import java.util.Set;

public class hl2 {
    /** test device ids */
    public final Set<String> d = new HashSet<>();
}
