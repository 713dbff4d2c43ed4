// Stands in for ExoPlayer's DefaultLoadErrorHandlingPolicy (obfuscated b.e.b.c.d2.v): the real one.
package b.e.b.c.d2;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public class v extends DefaultLoadErrorHandlingPolicy {
}
