// Stand-in for Google Mobile Ads' internal ad request (obfuscated b.e.b.d.f.a.il2).
package b.e.b.d.f.a;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class il2 {
    public final Set<String> testDevices;

    public il2(hl2 builder) {
        this.testDevices = Collections.unmodifiableSet(new HashSet<>(builder.d));
    }
}
