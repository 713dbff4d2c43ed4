/*
 * Glide target for the repost button: it stores the bitmap on the viewer first, then shares it
 * through the parent's share method, limited to the Facebook app's package.
 */
package app.ads;

import android.graphics.Bitmap;

import com.bumptech.glide.request.transition.Transition;
import com.tallatia.fbvideodownloader.activity.FullScreenShow;

/**
 * Like ShareImageTarget, but the share goes to the Facebook app only (the repost button).
 */
public class FacebookShareTarget extends ShareImageTarget {

    public FacebookShareTarget(FullScreenShow activity) {
        super(activity);
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        activity.loadedBitmap = bitmap;
        share(bitmap, "com.facebook.katana");
    }
}
