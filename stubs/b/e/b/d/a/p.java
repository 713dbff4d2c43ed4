// Stand-in for Google Mobile Ads' RequestConfiguration (obfuscated b.e.b.d.a.p).
package b.e.b.d.a;

import java.util.List;

public class p {
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;
    public final String maxAdContentRating;
    public final List<String> testDeviceIds;

    /** The last parameter is the compiler's accessor marker in the original; it is ignored. */
    public p(int childDirected, int underAgeOfConsent, String maxAdContentRating, List<String> testDeviceIds, Object marker) {
        this.tagForChildDirectedTreatment = childDirected;
        this.tagForUnderAgeOfConsent = underAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
    }
}
