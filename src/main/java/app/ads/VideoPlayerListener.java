/*
 * Reacts only to a true isPlaying: playback starting hides the native ads, and pausing or stopping
 * never brings them back from here.
 */
package app.ads;

import com.google.android.exoplayer2.Player;
import com.tallatia.fbvideodownloader.activity.VideoPlayerActivityNew;

/**
 * Player events of the video screen: once playback runs, the native ads are hidden.
 */
public class VideoPlayerListener implements Player.Listener {

    public final VideoPlayerActivityNew activity;

    public VideoPlayerListener(VideoPlayerActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            activity.hideNativeAds();
        }
    }
}
