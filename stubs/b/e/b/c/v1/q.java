// Stands in for ExoPlayer's DefaultDrmSessionManager (obfuscated b.e.b.c.v1.q): builds the real one from the
// arguments, with the mode and key set id written into v_2 and w.
package b.e.b.c.v1;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public final class q implements u {
    public final List<Object> m = new ArrayList<>();
    public int v_2;
    public byte[] w;
    private final DefaultDrmSessionManager.Builder builder;
    private final b0 callback;

    public q(UUID uuid, ExoMediaDrm.Provider provider, b0 callback, HashMap<String, String> keyRequestParameters,
             boolean multiSession, int[] useDrmSessionsForClearContentTrackTypes, boolean playClearSamplesWithoutKeys,
             LoadErrorHandlingPolicy policy, long sessionKeepaliveMs, Object unused) {
        this.callback = callback;
        builder = new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(uuid, provider)
                .setKeyRequestParameters(keyRequestParameters)
                .setMultiSession(multiSession)
                .setUseDrmSessionsForClearContent(useDrmSessionsForClearContentTrackTypes)
                .setPlayClearSamplesWithoutKeys(playClearSamplesWithoutKeys)
                .setLoadErrorHandlingPolicy(policy)
                .setSessionKeepaliveMs(sessionKeepaliveMs);
    }

    @Override
    public DrmSessionManager exoManager() {
        // Builds a fresh ExoPlayer manager on every call, taking v_2 and w as they are then;
        // ExoPlayer's DefaultDrmSessionManager is itself the single manager.
        DefaultDrmSessionManager manager = builder.build(callback);
        manager.setMode(v_2, w);
        return manager;
    }
}
