// Stands in for com.bumptech.glide.RequestManager (Glide 4.11.0); a() = asBitmap().
package b.d.a;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestManager;

public class h {

    public final RequestManager manager;

    h(RequestManager manager) {
        this.manager = manager;
    }

    public g<Bitmap> a() {
        return new g<>(manager.asBitmap());
    }
}
