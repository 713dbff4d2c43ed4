/*
 * Draws a recording's thumbnail into its RecordingHolder as a rounded drawable, radius 12 pixels,
 * over a transparent background, using Glide's bitmap when it loads. On failure it decodes a
 * mini-kind video frame from the recording's file path instead, and when that returns null it
 * leaves the image alone and sets the primary color as background.
 */
package app.download.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.VIP.fbvideodownloader.R;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tallatia.fbvideodownloader.utils.RecordingItem;

public class RecordingThumbnailTarget extends CustomTarget<Bitmap> {

	public final DownloadListAdapter adapter;
	public final DownloadListAdapter.RecordingHolder recordHolder;
	public final RecordingItem recordingItem;

	public RecordingThumbnailTarget(DownloadListAdapter adapter, DownloadListAdapter.RecordingHolder recordHolder, RecordingItem recordingItem) {

		this.adapter = adapter;
		this.recordHolder = recordHolder;
		this.recordingItem = recordingItem;

	}

	/**
	 * Left empty, so clearing the request does not blank the thumbnail.
	 */
	@Override
	public void onLoadCleared(Drawable placeholder) {


	}

	@Override
	public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
		// The background is made transparent first so the color set by an earlier failed load does
		// not show around the rounded corners.
		recordHolder.thumbnail.setBackgroundColor(adapter.context.getResources().getColor(R.color.colorTransparent));
		RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(adapter.context.getResources(), bitmap);
		roundedBitmapDrawable.setCornerRadius(12.0f);
		recordHolder.thumbnail.setImageDrawable(roundedBitmapDrawable);

	}

	@Override
	public void onLoadFailed(Drawable errorDrawable) {

		// createVideoThumbnail yields null for a file it cannot decode, which sends the row to the
		// color fallback below.
		Bitmap src = ThumbnailUtils.createVideoThumbnail(
				recordingItem.filePath, MediaStore.Video.Thumbnails.MINI_KIND);

		if (src != null){

			recordHolder.thumbnail.setBackgroundColor(adapter.context.getResources().getColor(R.color.colorTransparent));
			RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(adapter.context.getResources(), src);
			roundedBitmapDrawable.setCornerRadius(12.0f);
			recordHolder.thumbnail.setImageDrawable(roundedBitmapDrawable);

		}else {
		    recordHolder.thumbnail.setBackgroundColor(adapter.context.getResources().getColor(R.color.colorPrimary));
        }
	}


}
