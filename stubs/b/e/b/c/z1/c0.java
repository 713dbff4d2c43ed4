// Stands in for ExoPlayer's ProgressiveMediaSource (obfuscated b.e.b.c.z1.c0): builds the real
// ProgressiveMediaSource for the media item with the given factories.
package b.e.b.c.z1;

import b.e.b.c.r0;
import b.e.b.c.v1.u;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class c0 implements x {
    public final r0 mediaItem;
    private final MediaSource source;

    public c0(r0 mediaItem, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
              u drmSessionManager, LoadErrorHandlingPolicy loadErrorHandlingPolicy,
              int continueLoadingCheckIntervalBytes) {
        this.mediaItem = mediaItem;
        r0.d properties = mediaItem.b_4;
        // Only id, uri, mime type, cache key, tag and clip bounds reach the real MediaItem; title,
        // DRM settings, subtitles, ad tag and the other clipping flags are dropped.
        MediaItem item = new MediaItem.Builder()
                .setMediaId(mediaItem.a)
                .setUri(properties.a)
                .setMimeType(properties.b)
                .setCustomCacheKey(properties.e)
                .setTag(properties.h)
                .setClipStartPositionMs(mediaItem.clipping.a)
                .setClipEndPositionMs(mediaItem.clipping.b)
                .build();
        source = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .setDrmSessionManager(drmSessionManager.exoManager())
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setContinueLoadingCheckIntervalBytes(continueLoadingCheckIntervalBytes)
                .createMediaSource(item);
    }

    @Override
    public MediaSource exoSource() {
        return source;
    }
}
