// Replacement for mopub-volley's ImageLoader: its cache (c), pending requests by key (d) and delivery (a).
package com.mopub.volley.toolbox;

import android.graphics.Bitmap;

import com.mopub.volley.Response;
import com.mopub.volley.VolleyError;

import java.util.HashMap;

public class ImageLoader {

    public interface ImageCache {
        void putBitmap(String url, Bitmap bitmap);
    }

    public final ImageCache c;
    /** requests in flight, by cache key */
    public final HashMap<String, c> d = new HashMap<>();

    public ImageLoader(ImageCache cache) {
        this.c = cache;
    }

    /** Delivers a finished request: its bitmap to the listener, or its error to the error listener. */
    public void a(String cacheKey, c request) {
        if (request.error != null) {
            request.errorListener.onErrorResponse(request.error);
        } else {
            request.listener.onResponse(request.b);
        }
    }

    /** BatchedImageRequest */
    public static class c {
        public final Response.Listener<Bitmap> listener;
        public final Response.ErrorListener errorListener;
        /** the response bitmap */
        public Bitmap b;
        public VolleyError error;

        public c(Response.Listener<Bitmap> listener, Response.ErrorListener errorListener) {
            this.listener = listener;
            this.errorListener = errorListener;
        }

        public void setError(VolleyError error) {
            this.error = error;
        }
    }
}
