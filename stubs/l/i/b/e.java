// Stands in for androidx.core.graphics.drawable.RoundedBitmapDrawableFactory (core 1.3.2; create() relocated to l.i.b.e.p).
package l.i.b;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

public class e {

    public static l.i.d.l.b_2 p(Resources res, Bitmap bitmap) {
        return new l.i.d.l.b_2(RoundedBitmapDrawableFactory.create(res, bitmap));
    }
}
