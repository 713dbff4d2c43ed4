// Stands in for androidx.core.graphics.drawable.RoundedBitmapDrawable (core 1.3.2, obfuscated l.i.d.l.b_2).
// The real class can't be extended outside its package, so this wraps one; b(float) = setCornerRadius.
package l.i.d.l;

import android.graphics.drawable.InsetDrawable;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

public class b_2 extends InsetDrawable {

    public final RoundedBitmapDrawable drawable;

    public b_2(RoundedBitmapDrawable drawable) {
        super(drawable, 0);
        this.drawable = drawable;
    }

    public void b(float cornerRadius) {
        drawable.setCornerRadius(cornerRadius);
        invalidateSelf();
    }
}
