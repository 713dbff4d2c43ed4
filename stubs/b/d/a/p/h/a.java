// Stands in for com.bumptech.glide.request.target.CustomTarget (Glide 4.11.0, obfuscated b.d.a.p.h.a):
// l = onResourceReady, m = onLoadFailed, o = onLoadCleared.
package b.d.a.p.h;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class a extends CustomTarget<Object> {

    public abstract void l(Object resource, b.d.a.p.i.b_2 transition);

    public void m(Drawable errorDrawable) {
    }

    public abstract void o(Drawable placeholder);

    @Override
    public final void onResourceReady(Object resource, Transition<? super Object> transition) {
        l(resource, null);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        m(errorDrawable);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        o(placeholder);
    }
}
