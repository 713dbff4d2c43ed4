package app.ads;

import android.graphics.Bitmap;

import com.tallatia.fbvideodownloader.activity.FullScreenShow;

/**
 * Like ShareImageTarget, but the share goes to the Facebook app only (the repost button).
 */
public class FacebookShareTarget extends ShareImageTarget {

    public FacebookShareTarget(FullScreenShow activity) {
        super(activity);
    }

    @Override
    public void l(Object resource, b.d.a.p.i.b_2 transition) {
        Bitmap bitmap = (Bitmap) resource;
        activity.loadedBitmap = bitmap;
        share(bitmap, "com.facebook.katana");
    }
}
