// Stands in for ExoPlayer's DrmSessionManager (obfuscated b.e.b.c.v1.u): gives the real manager; a_4 is DUMMY.
package b.e.b.c.v1;

import com.google.android.exoplayer2.drm.DrmSessionManager;

public interface u {
    u a_4 = () -> DrmSessionManager.DUMMY;

    DrmSessionManager exoManager();
}
