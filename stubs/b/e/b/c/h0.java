// Stands in for ExoPlayer's DefaultLoadControl (obfuscated b.e.b.c.h0): the real one.
package b.e.b.c;

import com.google.android.exoplayer2.DefaultLoadControl;

public class h0 extends DefaultLoadControl {
}
