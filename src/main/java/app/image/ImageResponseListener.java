package app.image;

import android.graphics.Bitmap;

import com.mopub.volley.Response;
import com.mopub.volley.toolbox.ImageLoader;

public class ImageResponseListener implements Response.Listener<Bitmap>{
    public final ImageLoader loader;
    public final String cacheKey;

    public ImageResponseListener(ImageLoader loader, String cacheKey) {
        this.loader = loader;
        this.cacheKey = cacheKey;
    }

    /**
     * The bitmap goes into loader.c before the pending entry is looked up, so it is stored even
     * when nothing waits on cacheKey.
     */
    @Override
    public void onResponse(Bitmap response) {
        ImageLoader loader = this.loader;
        String cacheKey = this.cacheKey;
        // Cache the image that was fetched.
        loader.c.putBitmap(cacheKey, response);
        // Take the pending request for this key.
        ImageLoader.c remove = loader.d.remove(cacheKey);
        // Nothing is delivered when no entry for cacheKey remains, for example on a second
        // response for the same key.
        if (remove != null) {
            // Update the response bitmap.
            remove.b = response;
            // Deliver the result
            loader.a(cacheKey,remove);
        }
    }
}
