// Stands in for ExoPlayer's MediaSource (obfuscated b.e.b.c.z1.x): gives the real source to hand to the player.
package b.e.b.c.z1;

import com.google.android.exoplayer2.source.MediaSource;

public interface x {
    MediaSource exoSource();
}
