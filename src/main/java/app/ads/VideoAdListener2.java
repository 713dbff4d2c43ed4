/*
 * Decides what happens to the object handed to e: when the activity is destroyed, isDestroyed
 * throws, or the player condition holds, it calls a() on the object and stops; otherwise it hides
 * the banner container, makes the three native ad views visible and binds the object to the
 * template view.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.tallatia.fbvideodownloader.activity.VideoPlayerActivityNew;

public class VideoAdListener2 implements b.e.b.d.a.u.i.a {

    public final VideoPlayerActivityNew activity;

    @Override
    public void e(b.e.b.d.a.u.i unifiedNativeAd) {

        // An exception from isDestroyed is treated like a destroyed activity, so no view of that
        // activity is touched.
        try {

            boolean destroyed = activity.isDestroyed();

            if (destroyed){

                unifiedNativeAd.a();

                return;


            }

        } catch (Exception e) {

            e.printStackTrace();
            unifiedNativeAd.a();

            return;
        }

        Log.i("StartServiceActivity","StartServiceActivity onAdLoaded ");

        // Playback already running: keep the native ad hidden and destroy the loaded one
        if (activity.player.c0() && activity.player.T() == 3){

            unifiedNativeAd.a();
            activity.hideNativeAds();

            return;
        }


        try {

            FrameLayout bannerContainer = activity.adViewContainer;

            if (bannerContainer != null) {

                bannerContainer.setVisibility(View.GONE);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        activity.nativeAdContainer.setVisibility(View.VISIBLE);

        activity.nativeTemplateView.setVisibility(View.VISIBLE);
        activity.nativeAdImage.setVisibility(View.VISIBLE);


        activity.nativeTemplateView.setNativeAd(unifiedNativeAd);

    }

    public VideoAdListener2(VideoPlayerActivityNew VideoPlayerActivityNew){

        activity = VideoPlayerActivityNew;
    }
}
