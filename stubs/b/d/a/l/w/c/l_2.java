// Stands in for com.bumptech.glide.load.resource.bitmap.DownsampleStrategy (Glide 4.11.0, obfuscated
// b.d.a.l.w.c.l_2); b_4 = CENTER_INSIDE.
package b.d.a.l.w.c;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class l_2 {

    public static final DownsampleStrategy b_4 = DownsampleStrategy.CENTER_INSIDE;
}
