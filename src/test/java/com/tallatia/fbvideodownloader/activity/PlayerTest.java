/*
 * Robolectric tests for VideoPlayerActivityNew's ExoPlayer playback. wav() builds a small valid
 * audio file, and savedClip() writes it into the files directory with the intent a saved-video tap
 * would send. start() sets up the activity and returns once the player has begun preparing. The
 * tests play the local file, play served audio with a cover image, and toggle fullscreen before
 * leaving through the back key and an interstitial. Each test takes the controller through pause,
 * stop and destroy so the player is shut down.
 */
package com.tallatia.fbvideodownloader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import com.VIP.fbvideodownloader.R;
import com.google.android.exoplayer2.Player;
import com.tallatia.fbvideodownloader.Idle;
import com.tallatia.fbvideodownloader.LocalServer;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /** A mono 16-bit 8 kHz PCM WAV of one second of silence. */
    static byte[] wav() {
        // 8000 samples per second × 1 channel × 2 bytes gives 16000 bytes per second, so 16000
        // data bytes last one second.
        int data = 16000;
        // A 44-byte little-endian header followed by zeroed samples.
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size 36 + data equals the total 44 + data minus the 8 bytes of "RIFF" and the
        // size field. The fmt fields are PCM format 1, 1 channel, 8000 Hz, byte rate 16000, block
        // align 2 and 16 bits.
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data);
        return b.array();
    }

    static Intent savedClip() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.wav");
        Files.write(file.toPath(), wav());
        // As PlayRecordingClickListener sends a saved video
        return new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivityNew.class)
                .putExtra("videofilename", file.getPath());
    }

    static ActivityController<VideoPlayerActivityNew> start(Intent intent) {
        ActivityController<VideoPlayerActivityNew> c = Robolectric.buildActivity(VideoPlayerActivityNew.class, intent).setup();
        VideoPlayerActivityNew a = c.get();
        // Waits only until preparation has started (BUFFERING or READY), not until playback ends.
        Idle.until("player preparing", 5000, () -> a.player.getPlaybackState() == Player.STATE_BUFFERING
                || a.player.getPlaybackState() == Player.STATE_READY);
        return c;
    }

    @Test
    public void playsSavedFileFromList() throws Exception {
        Intent intent = savedClip();
        ActivityController<VideoPlayerActivityNew> c = start(intent);
        VideoPlayerActivityNew a = c.get();
        assertTrue(a.playerView.getPlayer() == a.player);
        assertEquals(1, a.player.getMediaItemCount());
        // The media item URI is the plain file path taken from the extra.
        assertEquals(intent.getStringExtra("videofilename"), a.player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(a.player.getPlayWhenReady());
        // The cover view stays hidden for a video that has no isAudio extra.
        assertEquals(View.GONE, a.findViewById(R.id.imageView).getVisibility());
        c.pause().stop().destroy();
        // After the lifecycle ends with destroy, the player reports IDLE.
        assertEquals(Player.STATE_IDLE, a.player.getPlaybackState());
    }

    @Test
    public void playsServedAudioWithCover() throws Exception {
        try (LocalServer server = new LocalServer().serve("/a.wav", "audio/wav", wav())
                .serve("/cover.png", "image/png", FullScreenShowTest.png())) {
            // As the list opens an audio download: its URL and cover
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivityNew.class)
                    .putExtra("isAudio", true).putExtra("videoCoverSrc", server.url("/cover.png"))
                    .putExtra("videofilename", server.url("/a.wav"));
            ActivityController<VideoPlayerActivityNew> c = start(intent);
            VideoPlayerActivityNew a = c.get();
            assertEquals(server.url("/a.wav"), a.player.getCurrentMediaItem().playbackProperties.uri.toString());
            ImageView coverView = a.findViewById(R.id.imageView);
            assertEquals(View.VISIBLE, coverView.getVisibility());
            Idle.until("cover shown", 5000, () -> coverView.getDrawable() instanceof BitmapDrawable);
            // A width of 12 shows that the cover is the served PNG.
            assertEquals(12, ((BitmapDrawable) coverView.getDrawable()).getBitmap().getWidth());
            c.pause().stop().destroy();
        }
    }

    @Test
    public void fullscreenTogglesThenBackFinishesThroughInterstitial() throws Exception {
        ActivityController<VideoPlayerActivityNew> c = start(savedClip());
        VideoPlayerActivityNew a = c.get();
        // The first tap requests landscape and swaps in the exit icon; the second tap returns to
        // portrait and the plain fullscreen icon.
        a.fullscreenIcon.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        assertEquals(com.mopub.mobileads.R.drawable.ic_fullscreen_exit,
                shadowOf(a.fullscreenIcon.getDrawable()).getCreatedFromResId());
        a.fullscreenIcon.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        assertEquals(R.drawable.ic_fullscreen_black, shadowOf(a.fullscreenIcon.getDrawable()).getCreatedFromResId());

        // Kept so the assertion below can show that the back key replaced the field.
        b.e.b.d.a.l_2 preloaded = a.interstitialAd;
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.interstitialShown);
        assertTrue(a.isFinishing());
        // No ad was ready, so a new load was made that shows on arrival
        assertTrue(a.interstitialAd != preloaded);
        a.interstitialAd.deliverLoaded();
        Idle.main();
        // The new ad is shown exactly once after it arrives.
        assertEquals(1, a.interstitialAd.shows);
        c.pause().stop().destroy();
    }
}
