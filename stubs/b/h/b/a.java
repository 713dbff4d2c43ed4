// Stands in for Iconics' IconicsDrawable (b.h.b.a): draws the header's drop-down arrow in a colour.
package b.h.b;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import b.h.c.o.a.a_2;

public class a extends Drawable {

    public Context a_4;
    public int c;
    public int b_4;
    public final a_2 icon;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int padding;

    public a(Context context, a_2 icon) {
        this.a_4 = context;
        this.icon = icon;
    }

    public a h(int padding) {
        this.padding = padding;
        invalidateSelf();
        return this;
    }

    public a b(int color) {
        paint.setColor(color);
        invalidateSelf();
        return this;
    }

    /**
     * Draws a downward triangle whatever the icon is, where the real IconicsDrawable draws the
     * icon's font glyph.
     */
    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float left = r.left + padding, right = r.right - padding;
        float top = r.top + r.height() * 0.375f, bottom = r.top + r.height() * 0.625f;
        Path path = new Path();
        path.moveTo(left, top);
        path.lineTo(right, top);
        path.lineTo((left + right) / 2, bottom);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return c;
    }

    @Override
    public int getIntrinsicHeight() {
        return b_4;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
