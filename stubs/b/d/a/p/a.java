// Stands in for com.bumptech.glide.request.BaseRequestOptions (Glide 4.11.0, obfuscated b.d.a.p.a):
// g = override, b = centerCrop, l = skipMemoryCache, n = downsample + optionalTransform.
// A is isScaleOnlyOrNoTransform, which Glide reads only for into(ImageView), never used here.
package b.d.a.p;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public abstract class a<T extends a<T>> extends BaseRequestOptions<T> {

    public boolean A;

    public T g(int width, int height) {
        return override(width, height);
    }

    public T b() {
        return centerCrop();
    }

    public T l(boolean skip) {
        return skipMemoryCache(skip);
    }

    public T n(DownsampleStrategy strategy, Transformation<Bitmap> transformation) {
        return downsample(strategy).optionalTransform(transformation);
    }
}
