// Stands in for com.bumptech.glide.load.resource.bitmap.CenterInside (Glide 4.11.0, obfuscated b.d.a.l.w.c.j).
package b.d.a.l.w.c;

import com.bumptech.glide.load.resource.bitmap.CenterInside;

public class j extends CenterInside {
}
