// Stands in for ExoPlayer's DefaultRenderersFactory (obfuscated b.e.b.c.j0): the real one.
package b.e.b.c;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;

public class j0 extends DefaultRenderersFactory {
    public j0(Context context) {
        super(context);
    }
}
