/*
 * Glide target that stores a loaded bitmap on FullScreenShow and shares it. share is final and
 * also serves FacebookShareTarget, which only adds a target package. The image goes through the
 * media store, so the receiving app gets a URI rather than the bitmap.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.VIP.fbvideodownloader.R;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tallatia.fbvideodownloader.activity.FullScreenShow;

/**
 * Receives the viewer's image when it was not loaded yet, keeps it in loadedBitmap and shares it
 * through the system chooser, like the share button does with a loaded image.
 */
public class ShareImageTarget extends CustomTarget<Bitmap> {
    public final FullScreenShow activity;

    public ShareImageTarget(FullScreenShow activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        activity.loadedBitmap = bitmap;
        share(bitmap, null);
    }

    /**
     * Only loadedBitmap refers to the bitmap, so nothing here has to be released when Glide clears
     * the load.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    /** Shares bitmap as an image, only to targetPackage when it is not null. */
    public final void share(Bitmap bitmap, String targetPackage) {
        try {
            // insertImage saves a copy of the bitmap to the shared image store and returns its URI
            // as text, so each share adds a new entry.
            Uri imageUri = Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "", null));
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // Lets the receiving app read the image behind the URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (targetPackage != null) {
                // With a package set, only that app can receive the share; null leaves every image
                // receiver in the chooser.
                shareIntent.setPackage(targetPackage);
            }
            try {
                activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share)));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(activity, R.string.not_found, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any other failure, such as in the media store insert, is only printed, so no share
            // opens and the user sees nothing.
            e.printStackTrace();
        }
    }
}
