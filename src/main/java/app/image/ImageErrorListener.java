/*
 * Error callback for one image fetch, keyed by cacheKey. It takes the pending entry for that key
 * out of loader.d, attaches the error and passes both to loader.a; if no entry remains for the
 * key, it does nothing.
 */
package app.image;

import com.mopub.volley.Response;
import com.mopub.volley.VolleyError;
import com.mopub.volley.toolbox.ImageLoader;

public class ImageErrorListener implements Response.ErrorListener{
    public final ImageLoader loader;
    public final String cacheKey;

    public ImageErrorListener(ImageLoader loader, String cacheKey) {
        this.loader = loader;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ImageLoader loader = this.loader;
        String cacheKey = this.cacheKey;
        // Notify the loader with the errored response
        ImageLoader.c request = loader.d.remove(cacheKey);
        if (request != null) {
            request.setError(error);
            loader.a(cacheKey, request);
        }
    }
}
