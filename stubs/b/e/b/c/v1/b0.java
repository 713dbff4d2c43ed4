// Stands in for ExoPlayer's HttpMediaDrmCallback (obfuscated b.e.b.c.v1.b0): hands on to the real one,
// with the key request headers written into d.
package b.e.b.c.v1;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Headers are only added, so a key removed from d stays set on the wrapped callback, unlike
 * ExoPlayer's class, which reads its header map on each request.
 */
public final class b0 implements MediaDrmCallback {
    public final Map<String, String> d = new HashMap<>();
    private final HttpMediaDrmCallback callback;

    public b0(String defaultLicenseUrl, boolean forceDefaultLicenseUrl, HttpDataSource.Factory dataSourceFactory) {
        callback = new HttpMediaDrmCallback(defaultLicenseUrl, forceDefaultLicenseUrl, dataSourceFactory);
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request)
            throws MediaDrmCallbackException {
        return callback.executeProvisionRequest(uuid, request);
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
        synchronized (d) {
            for (Map.Entry<String, String> entry : d.entrySet()) {
                callback.setKeyRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        return callback.executeKeyRequest(uuid, request);
    }
}
