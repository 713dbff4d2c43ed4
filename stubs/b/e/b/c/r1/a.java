// Stands in for ExoPlayer's AnalyticsCollector (obfuscated b.e.b.c.r1.a): the real one.
package b.e.b.c.r1;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.util.Clock;

public class a extends AnalyticsCollector {
    public a(Clock clock) {
        super(clock);
    }
}
