/*
 * Receives Glide's bitmap for one download row and draws it as a rounded drawable with a 12-pixel
 * corner radius over a transparent background. On failure a mini-kind video frame supplies the
 * bitmap instead; when none is produced, only the background changes, to the primary color.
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

/**
 * Image target for a download row's thumbnail. The failure path reads a frame from the downloaded
 * file at getFile().
 */
public class ItemThumbnailTarget extends CustomTarget<Bitmap> {

	public final DownloadListAdapter adapter;

	public final DownloadListAdapter.DownloadHolder holder;
	public final DownloadListAdapter.DownloadItem item;

	public ItemThumbnailTarget(DownloadListAdapter adapter, DownloadListAdapter.DownloadHolder holder, DownloadListAdapter.DownloadItem item) {

		this.adapter = adapter;
		this.holder = holder;
		this.item = item;

	}

	/**
	 * Nothing is reset here, so whatever drawable the row last received stays in place.
	 */
	@Override
	public void onLoadCleared(Drawable placeholder) {

	}

	@Override
	public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
		holder.thumbnail.setBackgroundColor(adapter.context.getResources().getColor(R.color.colorTransparent));
		RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(adapter.context.getResources(), bitmap);
		roundedBitmapDrawable.setCornerRadius(12.0f);
		holder.thumbnail.setImageDrawable(roundedBitmapDrawable);
	}

	@Override
	public void onLoadFailed(Drawable errorDrawable) {



		// createVideoThumbnail returns null when it cannot read a frame, for example from a
		// corrupt or unsupported file, which the check below catches.
		Bitmap src = ThumbnailUtils.createVideoThumbnail(
				item.download.getFile(), MediaStore.Video.Thumbnails.MINI_KIND);

		if (src != null){

			holder.thumbnail.setBackgroundColor(adapter.context.getResources().getColor(R.color.colorTransparent));
			RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(adapter.context.getResources(), src);
			roundedBitmapDrawable.setCornerRadius(12.0f);
			holder.thumbnail.setImageDrawable(roundedBitmapDrawable);

		}else {
		    // With no bitmap, setImageDrawable is not called, so any earlier image stays visible
		    // over this background.
		    holder.thumbnail.setBackgroundColor(adapter.context.getResources().getColor(R.color.colorPrimary));
        }
	}

}
