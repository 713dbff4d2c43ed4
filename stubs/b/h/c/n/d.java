// Stands in for MaterialDrawer's ImageHolder (b.h.c.n.d): a drawable or a drawable resource to put on an ImageView.
package b.h.c.n;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class d {

    public Drawable drawable;
    public int resId;

    public d(Drawable drawable) {
        this.drawable = drawable;
    }

    public d(int resId) {
        this.resId = resId;
    }

    public boolean a(ImageView view) {
        if (drawable != null) {
            view.setImageDrawable(drawable);
        } else if (resId != 0) {
            view.setImageResource(resId);
        } else {
            return false;
        }
        return true;
    }
}
