// Stands in for ExoPlayer's MediaItem (obfuscated b.e.b.c.r0): what the activity builds from its path;
// z1.c0 turns it into the real MediaItem.
package b.e.b.c;

import android.net.Uri;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class r0 {
    public final String a;
    public final d b_4;
    public final b_2 clipping;
    public final s0 metadata;

    public r0(String mediaId, b_2 clipping, d playbackProperties, s0 metadata, Object unused) {
        a = mediaId;
        b_4 = playbackProperties;
        this.clipping = clipping;
        this.metadata = metadata;
    }

    // Clipping: start and end (ms), relative to live window, relative to default position, starts at key frame.
    public static final class b_2 {
        public final long a;
        public final long b;
        public final boolean c;
        public final boolean d;
        public final boolean e;

        public b_2(long startPositionMs, long endPositionMs, boolean relativeToLiveWindow,
                   boolean relativeToDefaultPosition, boolean startsAtKeyFrame, Object unused) {
            a = startPositionMs;
            b = endPositionMs;
            c = relativeToLiveWindow;
            d = relativeToDefaultPosition;
            e = startsAtKeyFrame;
        }
    }

    // DRM configuration.
    public static final class c {
        public UUID a;
        public Uri b;
        public Map<String, String> c;
        public boolean d;
        public boolean e;
        public boolean f;
        public List<Integer> g;
        public byte[] h;
    }

    // Playback properties: uri, mime type, drm, stream keys, cache key, subtitles, ad tag uri, tag.
    public static final class d {
        public final Uri a;
        public final String b;
        public final c c;
        public final List d;
        public final String e;
        public final List f;
        public final Uri g;
        public final Object h;

        public d(Uri uri, String mimeType, c drmConfiguration, List streamKeys, String customCacheKey,
                 List subtitles, Uri adTagUri, Object tag, Object unused) {
            a = uri;
            b = mimeType;
            c = drmConfiguration;
            d = streamKeys;
            e = customCacheKey;
            f = subtitles;
            g = adTagUri;
            h = tag;
        }
    }
}
