// Stands in for ExoPlayer's FrameworkMediaDrm.DEFAULT_PROVIDER (obfuscated b.e.b.c.v1.l_2): hands on to it.
package b.e.b.c.v1;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import java.util.UUID;

public final class l_2 implements ExoMediaDrm.Provider {
    public static final l_2 a = new l_2();

    @Override
    public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        return FrameworkMediaDrm.DEFAULT_PROVIDER.acquireExoMediaDrm(uuid);
    }
}
