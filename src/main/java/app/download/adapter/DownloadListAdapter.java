/*
 * Drives a RecyclerView that mixes four kinds of rows in one list: active downloads
 * (DownloadItem), finished recordings (RecordingItem), String section labels, and b.e.b.d.a.u.i
 * objects shown through a TemplateView. The items list is the single source of truth.
 * getItemViewType picks a holder class from each element's runtime type, and each mutation
 * (addDownload, updateProgress, insertNativeAd, deleteRecording, the rename dialog) changes items
 * first and then sends the matching notify call, so adapter positions stay in step. Download rows
 * are redrawn either by the full bind or by a payload bind that refreshes only progress, sizes,
 * speed, thumbnail, status and action button. The two share methods keep a counter in shared
 * preferences and, on one share in three, route the share through interstitialAd when it is
 * present and its a() check passes. The rename and delete paths keep the file on disk, the items
 * list and the saved_recordings table in agreement.
 */
package app.download.adapter;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.e.b.d.f.a.ai2;
import b.e.b.d.f.a.gi2;
import b.e.b.d.f.a.hl2;
import b.e.b.d.f.a.il2;
import b.e.b.d.f.a.l5;
import b.e.b.d.f.a.mj2;
import b.e.b.d.f.a.oi2;
import b.e.b.d.f.a.sa;
import b.e.b.d.f.a.ti2;
import b.e.b.d.f.a.yi2;

import com.VIP.fbvideodownloader.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.zzaeh;
import com.tallatia.fbvideodownloader.adapter.PopupClickListener;
import com.tallatia.fbvideodownloader.app.MyApplication;
import com.tallatia.fbvideodownloader.utils.RecordingItem;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.Extras;

import app.config.Constants;
import app.download.DownloadActions;
import app.db.RecordingDatabase;
import app.download.AdCounterStore;
import app.download.DownloadUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

public final class DownloadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final DownloadActions listener;
    /**
     * Ordered rows of the list. Elements are DownloadItem, RecordingItem, String or b.e.b.d.a.u.i,
     * and any other type makes getItemViewType return -1. Indexes here are adapter positions, so
     * every add, remove or set must be followed by the notify call for the same index, or the view
     * falls out of step with the data.
     */
    public final List<Object> items = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public Context context;
    public LinearLayout emptyView;
    /**
     * Null until loadInterstitialAd builds one, and left unchanged whenever the ad counter is
     * positive. Every use in this class checks it for null first.
     */
    public b.e.b.d.a.l_2 interstitialAd;
    public RecyclerView recyclerView;
    /**
     * Opened on the application context rather than the context passed in. It is a
     * SQLiteOpenHelper, and deleteRecording and the rename dialog write to it directly.
     */
    public RecordingDatabase database;

    /**
     * Holder for view type 3. onBindViewHolder hands the b.e.b.d.a.u.i element at its position to
     * templateView on every bind.
     */
    public class NativeAdHolder extends RecyclerView.ViewHolder {
        public TemplateView templateView;

        public NativeAdHolder(View view) {
            super(view);
            this.templateView = (TemplateView) view.findViewById(R.id.my_template);
        }
    }

    /**
     * Holder for String rows, view type 2. The string element itself becomes the label text.
     */
    public class LabelHolder extends RecyclerView.ViewHolder {
        public TextView labelText;

        public LabelHolder(View view) {
            super(view);
            this.labelText = (TextView) view.findViewById(R.id.textLabel);
        }
    }

    /**
     * Holder for DownloadItem rows. It is an inner class rather than a static one so that the
     * constructor can read the adapter's context for thumbnail sizing.
     */
    public class DownloadHolder extends RecyclerView.ViewHolder {
        public final ImageView actionButton;
        public final TextView remainingText;
        public final ImageView moreButton;
        public final ProgressBar progressBar;
        public final TextView speedText;
        public final TextView statusText;
        public final ImageView thumbnail;
        public final TextView titleText;
        public final ImageView typeIcon;

        public DownloadHolder(View view) {
            super(view);
            this.titleText = (TextView) view.findViewById(R.id.titleTextView);
            this.statusText = (TextView) view.findViewById(R.id.status_TextView);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            this.actionButton = (ImageView) view.findViewById(R.id.actionButton);
            this.typeIcon = (ImageView) view.findViewById(R.id.image_download_type);
            this.moreButton = (ImageView) view.findViewById(R.id.imageViewMore);
            this.thumbnail = (ImageView) view.findViewById(R.id.imageView);
            this.remainingText = (TextView) view.findViewById(R.id.remaining_TextView);
            this.speedText = (TextView) view.findViewById(R.id.downloadSpeedTextView);
            // Index 0 is used as the height and index 1 as the width. Every Glide override call in
            // this class passes them as (width, height), which is sizes[1], sizes[0], so the
            // decoded bitmap matches this box.
            int[] thumbnailSizes = DownloadUtils.getThumbnailSizes(context);
            this.thumbnail.getLayoutParams().height = thumbnailSizes[0];
            this.thumbnail.getLayoutParams().width = thumbnailSizes[1];
        }
    }

    /**
     * Holder for RecordingItem rows. Unlike DownloadHolder, the sizing goes on the container
     * around the thumbnail instead of on the ImageView itself.
     */
    public class RecordingHolder extends RecyclerView.ViewHolder {
        public View cardView;
        public TextView dateText;
        public TextView descText;
        public TextView fileNameText;
        public ImageView moreButton;
        public TextView lengthText;
        public TextView durationText;
        public ImageView thumbnail;
        public ImageView downloadTypeIcon;
        public RelativeLayout thumbnailContainer;

        public RecordingHolder(View view) {
            super(view);
            this.fileNameText = view.findViewById(R.id.file_name_text);
            this.descText = view.findViewById(R.id.file_desc_text);
            this.lengthText = view.findViewById(R.id.file_length_text);
            this.dateText = view.findViewById(R.id.file_date_added_text);
            this.thumbnail = view.findViewById(R.id.imageView);
            this.cardView = view.findViewById(R.id.card_view);
            this.downloadTypeIcon = view.findViewById(R.id.image_download_type);
            this.moreButton = view.findViewById(R.id.imageViewMore);
            this.thumbnailContainer = view.findViewById(R.id.rlImageView);
            this.durationText = view.findViewById(R.id.file_duration);
            int[] thumbnailSizes = DownloadUtils.getThumbnailSizes(context);
            this.thumbnailContainer.getLayoutParams().height = thumbnailSizes[0];
            this.thumbnailContainer.getLayoutParams().width = thumbnailSizes[1];
        }
    }

    /**
     * Wraps a Fetch Download for the list. Because equals and hashCode use only id, items.contains
     * and indexOf find the row for a download id even after download has been replaced by a newer
     * object. downloadedBytes receives the speed argument of updateProgress, and the bind methods
     * show it through formatSpeed.
     */
    public static class DownloadItem {
        public Download download;
        public long downloadedBytes = 0;
        public int id;

        @Override
        public boolean equals(Object obj) {
            return obj == this || ((obj instanceof DownloadItem) && ((DownloadItem) obj).id == this.id);
        }

        @Override
        public int hashCode() {
            return this.id;
        }

        @Override
        public String toString() {
            // An item whose download is still null prints as the empty string instead of throwing.
            return this.download == null ? "" : this.download.toString();
        }
    }

    /**
     * The interstitial load starts right away, so interstitialAd may already be non-null before
     * the first share. context serves for views, dialogs and Glide. Native ads are inserted only
     * when it is an AppCompatActivity that is not destroyed (see loadNativeAd).
     */
    public DownloadListAdapter(Context context, RecyclerView recyclerView, LinearLayout linearLayout, LinearLayoutManager linearLayoutManager, DownloadActions actions) {
        this.listener = actions;
        database = new RecordingDatabase(MyApplication.appContext);
        this.layoutManager = linearLayoutManager;
        this.context = context;
        this.emptyView = linearLayout;
        this.recyclerView = recyclerView;
        loadInterstitialAd();
    }

    /**
     * Static counterpart of shareItem that does not restrict the target app. It updates the share
     * counter first, then either hands the recording to ShareClickListener through the
     * interstitial path or shares it at once through a chooser. The counter is stored before the
     * extension is checked, so a file that is neither .jpg nor .mp4 still counts as a share while
     * nothing is sent.
     */
    public static void shareRecording(DownloadListAdapter adapter, RecordingItem recordingItem) {
        try {
            Context prefsContext = adapter.context == null ? MyApplication.currentActivity : adapter.context;
            boolean showAd = false;
            int counter = prefsContext.getSharedPreferences("AwesomeWallpapers", 0).getInt("showAdsForShare", 0);
            // Counter cycle, traced: stored 0 gives the ad path and stores 2; the next share reads
            // 2 and stores 1; the next reads 1 and stores 0; the next reads 0 and chooses the ad
            // path again. The ad path is therefore chosen on one share in three, and it is only
            // taken if the interstitial checks below also pass.
            if (counter <= 0) {
                AdCounterStore.setShowAdsForShare(adapter.context, 2);
                showAd = true;
            } else {
                AdCounterStore.setShowAdsForShare(adapter.context, counter - 1);
            }
            // When the ad is shown, this returns without sharing, and ShareClickListener
            // receives the recording.
            if (showAd && adapter.interstitialAd != null && adapter.interstitialAd.a()) {
                adapter.interstitialAd.c(new ShareClickListener(adapter, recordingItem));
                adapter.interstitialAd.f();
                return;
            }
            // Reached on the non-ad path, or when the ad path was chosen but the interstitial was
            // missing or not ready. Such an interstitial triggers a new load for a later share,
            // subject to the counter rule in loadInterstitialAd.
            if (adapter.interstitialAd == null || !adapter.interstitialAd.a()) {
                adapter.loadInterstitialAd();
            }
            Context toastContext;
            // Only .jpg and .mp4 are shared. The test is case-sensitive and looks at the end of
            // the path, not at the file contents, so "clip.MP4" falls through to the silent
            // return.
            if (recordingItem.filePath.endsWith(".jpg")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // Uri.fromFile builds a file: scheme URI for the path as stored in the item. The
                // chooser wraps the intent so the user picks the receiving app each time.
                intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(recordingItem.filePath)));
                intent.setType("image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    Context context = adapter.context;
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
                    return;
                } catch (ActivityNotFoundException e) {
                    toastContext = adapter.context;
                }
            } else {
                if (!recordingItem.filePath.endsWith(".mp4")) {
                    return;
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(recordingItem.filePath)));
                intent.setType("video/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    Context context = adapter.context;
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
                    return;
                } catch (ActivityNotFoundException e) {
                    toastContext = adapter.context;
                }
            }
            // toastContext is assigned only in the two catch blocks, and a successful start
            // returns first. The not_found toast is therefore shown only after an
            // ActivityNotFoundException.
            Toast.makeText(toastContext, R.string.not_found, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only builds and shows the confirmation; nothing is deleted here. position and recordingItem
     * go unchanged to AdGateDialogListener on the yes button, so position must still be the item's
     * index when the user confirms. setCancelable(true) also lets back or an outside tap dismiss
     * the dialog.
     */
    public static void showDeleteDialog(DownloadListAdapter adapter, Context context, int position, RecordingItem recordingItem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.dialog_title_delete));
        builder.setMessage(context.getString(R.string.dialog_text_delete));
        builder.setCancelable(true);
        builder.setPositiveButton(context.getString(R.string.dialog_action_yes),
                new AdGateDialogListener(adapter, context, position, recordingItem));
        builder.setNegativeButton(context.getString(R.string.dialog_action_no), new DismissDialogListener(adapter));
        builder.create().show();
    }

    /**
     * Removes a recording in three places: the file on disk, the items list, and the
     * saved_recordings row whose _ID equals recordingItem.id. The list and the table are updated
     * whatever File.delete returns. items.remove works on the object while notifyItemRemoved uses
     * the given position, so both must refer to the same row.
     */
    public static void deleteRecording(DownloadListAdapter adapter, Context context, int position, RecordingItem recordingItem) {
        new File(recordingItem.filePath).delete();
        // Toast duration 0 is Toast.LENGTH_SHORT. The item's name is passed as the format argument
        // of the toast_file_delete string.
        Toast.makeText(context,
                String.format(context.getString(R.string.toast_file_delete), recordingItem.name), 0)
                .show();
        adapter.items.remove(recordingItem);
        SQLiteOpenHelper database = adapter.database;
        int id = recordingItem.id;
        // The id goes in as text bound to the ? placeholder instead of being concatenated into the
        // where clause.
        database.getWritableDatabase().delete("saved_recordings", "_ID=?", new String[]{String.valueOf(id)});
        adapter.notifyItemRemoved(position);
    }

    /**
     * A new interstitial is built only when AdCounterStore.getAdCounter is 0 or below. Otherwise
     * interstitialAd keeps its previous value, which is null if none was ever built. The object is
     * tied to MyApplication.currentActivity, not to context, and takes its unit id from the
     * interstitial_full_screen string.
     */
    public final void loadInterstitialAd() {
        if (AdCounterStore.getAdCounter(context) <= 0) {
            b.e.b.d.a.e adRequest = new b.e.b.d.a.e(new b.e.b.d.a.e.a());
            interstitialAd = new b.e.b.d.a.l_2(MyApplication.currentActivity);
            interstitialAd.d(MyApplication.appContext.getResources().getString(R.string.interstitial_full_screen));
            interstitialAd.b(adRequest);
        }
    }

    /**
     * Requests one native ad and, when it arrives, inserts it into items at index i through
     * insertNativeAd. Each builder step has its own RemoteException catch that logs and moves on,
     * so a failure while setting the listener or the options still lets the load go ahead. Only a
     * failure while building adLoader stops the request. The index is captured now and used later,
     * so rows added or removed before the callback shift where the ad lands.
     */
    public final void loadNativeAd(int i) {
        b.e.b.d.a.d adLoader;
        int placement;
        // placement is 0 when the default locale's language is Arabic and 1 otherwise. The
        // comparison ignores case, and the value ends up in the options builder's f field.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("ar")) {
            placement = 0;
        } else {
            placement = 1;
        }
        final int adapterPosition = i;
        Context context = this.context;
        String adUnitId = context.getResources().getString(R.string.admob_native);
        l.u.b.a.w0.a.s(context, "context cannot be null");
        oi2 loaderFactory = yi2.j.b;
        sa adapterCreator = new sa();
        mj2 loaderBuilder = (mj2) new ti2(loaderFactory, context, adUnitId, adapterCreator).b(context, false);
        b.e.b.d.a.u.i.a loadedListener = new b.e.b.d.a.u.i.a() {
            @Override
            public void e(b.e.b.d.a.u.i nativeContentAd) {
                try {
                    // If the host is destroyed, or the context is not an AppCompatActivity, the loaded ad
                    // takes the a() path and is never inserted.
                    if (((AppCompatActivity) DownloadListAdapter.this.context).isDestroyed()) {
                        nativeContentAd.a();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    nativeContentAd.a();
                    return;
                }
                // If i is now past the end of items, the add inside insertNativeAd throws, the
                // exception is printed there, and this ad is dropped.
                DownloadListAdapter.this.insertNativeAd(nativeContentAd, adapterPosition);
            }
        };
        try {
            loaderBuilder.S4(new l5(loadedListener));
        } catch (RemoteException e) {
            b.e.b.d.c.i.o2("Failed to add google native ad listener", e);
        }
        // The r override is empty, so this listener ignores the error object it receives.
        b.e.b.d.a.c adListener = new b.e.b.d.a.c() {
            @Override
            public void r(b.e.b.d.a.m_2 error) {
            }
        };
        try {
            loaderBuilder.z0(new ai2(adListener));
        } catch (RemoteException e) {
            b.e.b.d.c.i.o2("Failed to set AdListener.", e);
        }
        b.e.b.d.a.u.c.a optionsBuilder = new b.e.b.d.a.u.c.a();
        optionsBuilder.f = placement;
        b.e.b.d.a.u.c options = optionsBuilder.a();
        try {
            loaderBuilder.n3(new zzaeh(options));
        } catch (RemoteException e) {
            b.e.b.d.c.i.o2("Failed to specify native ad options", e);
        }
        // When building fails, adLoader stays null, the null check below skips the load call, and
        // no ad is requested.
        try {
            adLoader = new b.e.b.d.a.d(context, loaderBuilder.V3());
        } catch (RemoteException e) {
            b.e.b.d.c.i.i2("Failed to build AdLoader.", e);
            adLoader = null;
        }
        hl2 requestBuilder = new hl2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        il2 request = new il2(requestBuilder);
        try {
            if (adLoader != null) adLoader.b_4.X0(gi2.a(adLoader.a, request));
        } catch (RemoteException e) {
            b.e.b.d.c.i.i2("Failed to load ad.", e);
        }
    }

    /**
     * Shows an edit box prefilled with the display name. On confirm, the file moves to a fixed
     * subfolder of the public Movies directory under the typed name, and the item, its database
     * row and its list row are updated. The holder supplies the adapter position and the view used
     * to hide the keyboard. That position is read when the button is pressed, not when the dialog
     * opens.
     */
    public void showRenameDialog(RecordingItem recordingItem, RecordingHolder recordingHolder) {
        String str2;
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(32, 32, 32, 32);
        linearLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(layoutParams);
        final EditText editText2 = new EditText(context);
        editText2.setLayoutParams(layoutParams);
        linearLayout.addView(editText2);
        try {
            // Display-name rule, the same as in the recording bind. The third "_" piece is used
            // unless it is a number. An empty third piece falls back to the first piece when that
            // is not a number. Anything else uses the whole name, including names with fewer than
            // three pieces, where the index throws. Examples: "a_b_Beach.mp4" gives "Beach.mp4";
            // "a_b_123" gives the whole name; "Trip___x" splits into Trip, "", "", x and gives
            // "Trip". split drops trailing empty pieces, so "Trip__" has a single piece and gives
            // the whole name.
            String[] split = recordingItem.name.split("_");
            str2 = split[2];
            if (!str2.equalsIgnoreCase("")) {
                if (str2.matches("\\d+(?:\\.\\d+)?")) {
                    str2 = recordingItem.name;
                }
            } else if (!split[0].matches("\\d+(?:\\.\\d+)?")) {
                str2 = split[0];
            } else {
                str2 = recordingItem.name;
            }
        } catch (Exception e) {
            str2 = recordingItem.name;
        }
        // The three extensions are removed wherever they occur in the text, not only at the end,
        // so the user edits a bare name.
        str2 = str2.replace(".mp3", "").replace(".mp4", "").replace(".jpg", "");
        editText2.setText(str2);
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
        dialogBuilder.setTitle(context.getString(R.string.rename));
        dialogBuilder.setView(linearLayout);
        final RecordingItem recordingItem2 = recordingItem;
        final RecordingHolder recordingHolder2 = recordingHolder;
        dialogBuilder.setPositiveButton(context.getString(R.string.rename), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String toReplace = editText2.getText().toString();
                // Colons are removed from the typed text before it becomes part of the file name.
                toReplace = toReplace.replace(":", "");
                String string;
                String substring;
                String substring2;
                // The new extension follows the old path: .mp3 stays .mp3, .jpg stays .jpg, and
                // any other extension becomes .mp4. The comparison ignores case. Example:
                // "clip.MP3" with input "song" gives "song.mp3", and "clip.webm" with input "x"
                // gives "x.mp4".
                if (recordingItem2.filePath.substring(recordingItem2.filePath.lastIndexOf(".")).equalsIgnoreCase(".mp3")) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(toReplace);
                    stringBuilder.append(".mp3");
                    string = stringBuilder.toString();
                } else {
                    substring = recordingItem2.filePath.substring(recordingItem2.filePath.lastIndexOf("."));
                    substring2 = ".jpg";
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append(toReplace);
                    stringBuilder2.append(".mp4");
                    string = stringBuilder2.toString();
                    if (substring.equalsIgnoreCase(substring2)) {
                        StringBuilder stringBuilder3 = new StringBuilder();
                        stringBuilder3.append(toReplace);
                        stringBuilder3.append(".jpg");
                        string = stringBuilder3.toString();
                    }
                }
                StringBuilder stringBuilder4 = new StringBuilder();
                // The target folder is the same for every rename, whatever folder the file was in
                // before, so a rename can also move the file.
                stringBuilder4.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath());
                stringBuilder4.append("/FacebookVideos/");
                stringBuilder4.append(string);
                toReplace = stringBuilder4.toString();
                File file = new File(toReplace);
                // The rename goes ahead only when no plain file with that name exists. If one
                // exists, or the file could not be moved, the list and database are left as they
                // were.
                if (!file.exists() || file.isDirectory()) {
                    try {
                        // A false result from renameTo leaves name, filePath, the list entry and
                        // the database row unchanged. Only a true result updates all of them, and
                        // the exception catch covers failures in those updates.
                        if (new File(recordingItem2.filePath).renameTo(file)) {
                            recordingItem2.name = string;
                            recordingItem2.filePath = toReplace;
                            DownloadListAdapter.this.items.set(recordingHolder2.getAdapterPosition(), recordingItem2);
                            // The database gets both the new name and the new full path, so the
                            // row matches the two item fields that were just set.
                            DownloadListAdapter.this.database.updateRecordingName(recordingItem2, string, toReplace);
                            DownloadListAdapter.this.notifyItemChanged(recordingHolder2.getAdapterPosition());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Context context = DownloadListAdapter.this.context;
                    Toast.makeText(context, String.format(context.getString(R.string.toast_file_exists), new Object[]{string}), Toast.LENGTH_LONG).show();
                    DownloadUtils.hideKeyboard(recordingHolder2.fileNameText);
                }
                DownloadUtils.hideKeyboard(recordingHolder2.fileNameText);
            }
        });
        dialogBuilder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel only closes the dialog and hides the keyboard; no file or row is touched.
                dialogInterface.cancel();
                DownloadUtils.hideKeyboard(recordingHolder2.fileNameText);
            }
        });
        dialogBuilder.show();
    }

    /**
     * Shares one recording to a single app whose package is picked by the boolean argument. .mp3
     * files are refused with a toast before the share counter is read, so they do not count as
     * shares. When the interstitial path is taken nothing is shared here; the same intent is built
     * later inside the j() callback of the listener given to c(). Any exception ends in the
     * not_found toast, including a path with no "." where the substring call throws.
     */
    public void shareItem(final RecordingItem recordingItem, final boolean toFacebook) {
        try {
            String extension = recordingItem.filePath.substring(recordingItem.filePath.lastIndexOf("."));
            if (extension.equalsIgnoreCase(".mp3")) {
                Toast.makeText(context, R.string.not_sharable, Toast.LENGTH_SHORT).show();
                return;
            }
            Context prefsContext = context == null ? MyApplication.currentActivity : context;
            int i = prefsContext.getSharedPreferences("AwesomeWallpapers", 0).getInt("showAdsForShare", 0);
            // showAd starts true and is cleared on the decrement branch. The result for each
            // counter value matches shareRecording: 0 or below gives the ad path and stores 2,
            // anything else stores the value minus one.
            boolean showAd = true;
            if (i <= 0) {
                AdCounterStore.setShowAdsForShare(context, 2);
            } else {
                showAd = false;
                AdCounterStore.setShowAdsForShare(context, i - 1);
            }
            if (showAd && interstitialAd != null && interstitialAd.a()) {
                interstitialAd.c(new b.e.b.d.a.c() {
                    @Override
                    public void j() {
                        Intent intent;
                        if (recordingItem.filePath.endsWith(".jpg")) {
                            intent = new Intent();
                            intent.setAction("android.intent.action.SEND");
                            intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(recordingItem.filePath)));
                            intent.setType("image/*");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // setPackage limits which app may receive the intent; the chooser
                            // still wraps it.
                            if (toFacebook) {
                                intent.setPackage("com.facebook.katana");
                            } else {
                                intent.setPackage("com.instagram.android");
                            }
                            try {
                                Context context = DownloadListAdapter.this.context;
                                context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(DownloadListAdapter.this.context, R.string.not_found, Toast.LENGTH_LONG).show();
                            }
                        } else if (recordingItem.filePath.endsWith(".mp4")) {
                            intent = new Intent();
                            intent.setAction("android.intent.action.SEND");
                            intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(recordingItem.filePath)));
                            intent.setType("video/*");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            if (toFacebook) {
                                intent.setPackage("com.facebook.katana");
                            } else {
                                intent.setPackage("com.instagram.android");
                            }
                            try {
                                Context context = DownloadListAdapter.this.context;
                                context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(DownloadListAdapter.this.context, R.string.not_found, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
                interstitialAd.f();
            } else {
                if (interstitialAd == null || !interstitialAd.a()) {
                    loadInterstitialAd();
                }
                Intent intent;
                if (recordingItem.filePath.endsWith(".jpg")) {
                    intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(recordingItem.filePath)));
                    intent.setType("image/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    if (toFacebook) {
                        intent.setPackage("com.facebook.katana");
                    } else {
                        intent.setPackage("com.instagram.android");
                    }
                    try {
                        Context context = this.context;
                        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
                        // Returning after the .jpg case skips the .mp4 test below. A path ending
                        // in neither leaves without sharing and without a toast.
                        return;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this.context, R.string.not_found, Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                if (recordingItem.filePath.endsWith(".mp4")) {
                    intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(recordingItem.filePath)));
                    intent.setType("video/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    if (toFacebook) {
                        intent.setPackage("com.facebook.katana");
                    } else {
                        intent.setPackage("com.instagram.android");
                    }
                    try {
                        Context context = this.context;
                        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this.context, R.string.not_found, Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, R.string.not_found, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inserts the object at index i only when items already holds at least two entries; smaller
     * lists ignore it. i may equal items.size(), which appends. A larger i throws
     * IndexOutOfBoundsException, which is printed, and the object is not added. After an insert
     * the list is scrolled toward its end.
     */
    public void insertNativeAd(b.e.b.d.a.u.i nativeAd, int i) {
        try {
            if (this.items.size() >= 2) {
                List<Object> items = this.items;
                items.add(i, nativeAd);
                notifyItemInserted(i);
                layoutManager.scrollToPosition(this.items.size());
                return;
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Adds or refreshes the row for a Fetch download under a label string at the top of items. The
     * label is found by String equality with the current downloading_ text, so it is created once,
     * and new downloads go directly below it, newest first. Traced on an empty list: the label
     * goes in at 0 with i = 1, no match is found, the item goes in at 1, and
     * notifyItemRangeInserted(0, 2) announces both rows. With the label already present, only
     * notifyItemInserted is sent.
     */
    public void addDownload(final Download download) {
        int i;
        DownloadItem downloadItem = null;
        if (!this.items.contains(this.context.getString(R.string.downloading_))) {
            this.items.add(0, this.context.getString(R.string.downloading_));
            i = 1;
        } else {
            i = 0;
        }
        Iterator<Object> it = this.items.iterator();
        int i2 = 0;
        // i2 counts positions until a DownloadItem with the same id is found. Only an existing
        // item uses it; a new item replaces it with its own insertion index.
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof DownloadItem) {
                DownloadItem candidate = (DownloadItem) next;
                if (candidate.id == download.getId()) {
                    downloadItem = candidate;
                    break;
                }
            }
            i2++;
        }
        if (downloadItem == null) {
            downloadItem = new DownloadItem();
            downloadItem.id = download.getId();
            downloadItem.download = download;
            int indexOf = this.items.indexOf(this.context.getString(R.string.downloading_)) + 1;
            List<Object> items = this.items;
            items.add(indexOf, downloadItem);
            if (i != 0) {
                notifyItemRangeInserted(indexOf - 1, 2);
            } else {
                notifyItemInserted(indexOf);
            }
            i2 = indexOf;
        } else {
            // The existing row keeps its identity and downloadedBytes; only the Download object is
            // swapped and redrawn through a full bind.
            downloadItem.download = download;
            notifyItemChanged(i2);
        }
        // The list scrolls to the added or refreshed row. Since items now holds at least one row,
        // the empty-state view is hidden and the list shown.
        this.layoutManager.scrollToPosition(i2);
        this.recyclerView.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);
    }

    /**
     * Maps a Fetch Status to a coloured label by ordinal, and any ordinal above 7 gets the unknown
     * label. ordinal() follows the enum's declaration order, so the labels are correct only while
     * the library's Status keeps the order these cases assume.
     */
    public final void setStatusText(Status status, TextView textView) {
        String str;
        Context context;
        int i;
        // cases are ordinals of the download status
        switch (status.ordinal()) {
            case 0:
                textView.setTextColor(this.context.getResources().getColor(R.color.color_gray));
                context = this.context;
                i = R.string.not_queued;
                str = context.getString(i);
                break;
            case 1:
                textView.setTextColor(this.context.getResources().getColor(R.color.color_orange));
                context = this.context;
                i = R.string.waiting;
                str = context.getString(i);
                break;
            case 2:
                textView.setTextColor(this.context.getResources().getColor(R.color.color_green));
                context = this.context;
                i = R.string.downloading_;
                str = context.getString(i);
                break;
            case 3:
                textView.setTextColor(this.context.getResources().getColor(R.color.color_orange));
                context = this.context;
                i = R.string.paused;
                str = context.getString(i);
                break;
            case 4:
                textView.setTextColor(this.context.getResources().getColor(R.color.color_green));
                context = this.context;
                i = R.string.done;
                str = context.getString(i);
                break;
            case 5:
                textView.setTextColor(this.context.getResources().getColor(R.color.color_gray));
                context = this.context;
                i = R.string.cancelled;
                str = context.getString(i);
                break;
            case 6:
                textView.setTextColor(this.context.getResources().getColor(R.color.colorRed));
                context = this.context;
                i = R.string.error;
                str = context.getString(i);
                break;
            case 7:
                textView.setTextColor(this.context.getResources().getColor(R.color.color_gray));
                context = this.context;
                i = R.string.removed;
                str = context.getString(i);
                break;

            default:
                textView.setTextColor(this.context.getResources().getColor(R.color.color_gray));
                context = this.context;
                i = R.string.unknown;
                str = context.getString(i);
                break;
        }
        textView.setText(str);
    }

    /**
     * Finds the DownloadItem with the same id and acts on the status ordinal. It stops after the
     * first match and does nothing if no row has that id. Ordinal 4, labelled done by
     * setStatusText, removes the row, reopens Fetch if it was closed, removes the download from
     * Fetch, then queries the foreground group so CompletedDownloadObserver can react. Ordinals 7
     * and 8 remove the row and query the same group for EmptyDownloadingObserver. Every other
     * ordinal stores the new Download and the speed, then redraws the row.
     */
    public void updateProgress(final Download download, long eta, long speed) {
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i) instanceof DownloadItem) {
                DownloadItem downloadItem = (DownloadItem) this.items.get(i);
                if (downloadItem.id == download.getId()) {
                    switch (download.getStatus().ordinal()) {
                        case 4:
                            // The row is removed from items before notifyItemRemoved(i), and the
                            // method returns right after the switch, so the shifted indexes are
                            // never visited by the loop.
                            this.items.remove(i);
                            notifyItemRemoved(i);
                            if (MyApplication.getFetch().isClosed()) {
                                MyApplication.initFetch();
                            }
                            MyApplication.getFetch().remove(download.getId());
                            MyApplication.getFetch().getDownloadsInGroup(Constants.FETCH_FOREGROUND_GROUP_ID, new CompletedDownloadObserver(this, download));
                            break;
                        case 7:
                        case 8:
                            this.items.remove(i);
                            notifyItemRemoved(i);
                            MyApplication.getFetch().getDownloadsInGroup(Constants.FETCH_FOREGROUND_GROUP_ID, new EmptyDownloadingObserver(this));
                            break;
                        default:
                            downloadItem.download = download;
                            // The speed value is kept in downloadedBytes. Both bind methods pass
                            // that field to formatSpeed and hide the speed text while it is 0.
                            downloadItem.downloadedBytes = speed;
                            // No payload is given, so RecyclerView's payload bind receives an
                            // empty list, calls super, and the full bind runs.
                            notifyItemChanged(i);
                            break;
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        String str2 = "0";
        DownloadItem downloadItem;

        int type = holder.getItemViewType();
        /*
        downloading item
         */
        if (type == ITEM_TYPE_CARD) {
            final DownloadHolder downloadHolder = (DownloadHolder) holder;
            // The action listener is cleared first because holders are recycled. For a status
            // ordinal with no case below, the button then has no listener instead of one left over
            // from another row.
            downloadHolder.actionButton.setOnClickListener(null);
            downloadHolder.actionButton.setEnabled(true);
            downloadItem = (DownloadItem) this.items.get(position);
            Download download = downloadItem.download;
            if (download != null) {
                Uri uri1 = Uri.parse(download.getFile());
                Status status = download.getStatus();
                Extras extras = download.getExtras();
                // Display values come from the download's Extras, with fallbacks. The file name
                // defaults to the last path segment of getFile(), fileSize to "0", and the cover
                // source to the download URL itself.
                String fileName = extras.getString("filename", uri1.getLastPathSegment());
                String fileSize = extras.getString("fileSize", str2);
                String coverUrl = extras.getString("videoCoverSrc", download.getUrl());
                boolean isAudio = extras.getBoolean("isAudio", false);
                boolean isImage = extras.getBoolean("isImage", false);
                downloadHolder.titleText.setText(fileName);
                setStatusText(status, downloadHolder.statusText);
                // isAudio takes priority over isImage. A download with neither flag shows
                // ic_resume_download.
                downloadHolder.typeIcon.setImageResource(isAudio ? R.drawable.ic_volume_download : isImage ? R.drawable.ic_picture_download : R.drawable.ic_resume_download);
                int[] thumbnailSizes = DownloadUtils.getThumbnailSizes(this.context);
                RequestBuilder<Bitmap> glideRequest = Glide.with(this.context).asBitmap();
                glideRequest.load(coverUrl);
                RequestOptions requestOptions = new RequestOptions();
                String totalFormat = "%sMB";
                glideRequest.apply(requestOptions.override(thumbnailSizes[1], thumbnailSizes[0]).centerCrop()).into(new ItemThumbnailTarget(this, downloadHolder, downloadItem));
                int progress = download.getProgress();
                // Progress -1 is shown as 0, so the bar never receives a negative value.
                if (progress == -1) {
                    progress = 0;
                }
                downloadHolder.progressBar.setProgress(progress);
                try {
                    // downloaded starts as KB and switches to MB above 1024 KB. Example: 3,145,728 →
                    // 3072 KB → "3.00MB".
                    float downloaded = ((float) download.getDownloaded()) / 1024.0f;
                    String downloadedFormat;
                    if (downloaded > 1024.0f) {
                        downloaded /= 1024.0f;
                        downloadedFormat = "%sMB";
                    } else {
                        downloadedFormat = "%sKB";
                    }
                    // A non-empty, non-"0" fileSize extra is read as MB. Values below 1 MB are
                    // rewritten in KB, e.g. "0.5" → 512.0 with "%sKB". Larger values keep the
                    // extra's own text with "%sMB", e.g. "2.5" → "2.50MB". Without the extra,
                    // download.getTotal() is scaled the same way as downloaded, unless it is -1
                    // (unknown).
                    if (!fileSize.equalsIgnoreCase("0") && !fileSize.equalsIgnoreCase("")) {
                        float totalSize = Float.parseFloat(fileSize) * 1024.0f;
                        if (totalSize < 1024.0f) {
                            fileSize = String.valueOf(totalSize);
                            totalFormat = "%sKB";
                        }
                    } else if (download.getTotal() != -1) {
                        float totalSize = ((float) download.getTotal()) / 1024.0f;
                        if (totalSize > 1024.0f) {
                            totalSize /= 1024.0f;
                        } else {
                            totalFormat = "%sKB";
                        }
                        fileSize = String.valueOf(totalSize);
                    }
                    String sizeText;
                    // When no usable total is known, the row shows only the downloaded amount.
                    // Example: 524,288 bytes gives 512 KB, which is not above 1024, so the text is
                    // "512.00KB".
                    if (!fileSize.equalsIgnoreCase("0") && !fileSize.equalsIgnoreCase("-1") && !fileSize.equalsIgnoreCase("")) {
                        String total = !fileSize.equalsIgnoreCase("") ? fileSize : str2;
                        String format = downloadedFormat + "/" + totalFormat;
                        Object[] objArr = new Object[2];
                        Locale locale = Locale.US;
                        objArr[0] = String.format(locale, "%.2f", Float.valueOf(downloaded));
                        // The total is parsed again and printed with two decimals. The two units
                        // are chosen independently, so mixed text such as "300.00KB/2.50MB"
                        // appears while a large file has just started.
                        objArr[1] = String.format(locale, "%.2f", Float.valueOf(Float.parseFloat(total)));
                        sizeText = String.format(format, objArr);
                    } else {
                        sizeText = String.format(downloadedFormat, String.format(Locale.US, "%.2f", Float.valueOf(downloaded)));
                    }
                    downloadHolder.remainingText.setText(sizeText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // downloadedBytes stays 0 on a new DownloadItem until updateProgress stores a
                // speed, so fresh rows hide the speed line.
                if (downloadItem.downloadedBytes == 0) {
                    downloadHolder.speedText.setText("");
                    downloadHolder.speedText.setVisibility(View.GONE);
                } else {
                    downloadHolder.speedText.setVisibility(View.VISIBLE);
                    downloadHolder.speedText.setText(DownloadUtils.formatSpeed(this.context, downloadItem.downloadedBytes));
                }
                // Ordinals 1 and 2 show the pause icon, 3 and 9 the added icon, 5 and 6 the retry
                // icon with different listeners, and only 6 receives the extras. Any other ordinal
                // keeps the button without a listener, as cleared above.
                switch (status.ordinal()) {
                    case 1:
                    case 2:
                        downloadHolder.actionButton.setImageResource(R.drawable.ic_pause_download);
                        downloadHolder.actionButton.setOnClickListener(new ResumeClickListener(this, downloadHolder, downloadItem));
                        break;
                    case 3:
                    case 9:
                        downloadHolder.actionButton.setImageResource(R.drawable.ic_added_download);
                        downloadHolder.actionButton.setOnClickListener(new PauseClickListener(this, downloadHolder, downloadItem));
                        break;
                    case 5:
                        downloadHolder.actionButton.setImageResource(R.drawable.ic_retry_download);
                        downloadHolder.actionButton.setOnClickListener(new ReloadClickListener(this, downloadHolder, downloadItem));
                        break;
                    case 6:
                        downloadHolder.actionButton.setImageResource(R.drawable.ic_retry_download);
                        downloadHolder.actionButton.setOnClickListener(new PostUrlClickListener(this, downloadHolder, extras, downloadItem));
                        break;
                    default:
                        break;
                }
                // Long press, tap and the more button are rebound on every bind, so each one
                // refers to this row's current DownloadItem and its extras.
                downloadHolder.itemView.setOnLongClickListener(new DeleteLongClickListener(this, downloadItem));
                downloadHolder.itemView.setOnClickListener(new OpenDownloadClickListener(this, downloadItem, isImage, isAudio, extras));
                downloadHolder.moreButton.setOnClickListener(new DownloadMenuClickListener(this, downloadHolder, downloadItem));
            }
        }
        /*
        downloaded file item
         */
        else if (type == ITEM_TYPE_EXPANDABLE) {
            final RecordingHolder recordingHolder = (RecordingHolder) holder;
            RecordingItem recordingItem = (RecordingItem) this.items.get(position);
            // Size uses the stored length when it is positive, else the file's size on disk, which
            // is 0 for a missing file. Example: 5,242,880 bytes gives 5120 KB, above 1024, so
            // "5.00MB"; 800 bytes gives "0.78KB".
            float f2 = ((float) (recordingItem.length > 0 ? recordingItem.length : new File(recordingItem.filePath).length())) / 1024.0f;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("%sKB");
            String stringBuilder2 = stringBuilder.toString();
            String format;
            if (f2 > 1024.0f) {
                f2 /= 1024.0f;
                stringBuilder = new StringBuilder();
                stringBuilder.append("%sMB");
                format = stringBuilder.toString();
            } else {
                format = stringBuilder2;
            }
            stringBuilder = new StringBuilder();
            stringBuilder.append("%.2f");
            recordingHolder.lengthText.setText(String.format(format, new Object[]{String.format(Locale.US, stringBuilder.toString(), new Object[]{Float.valueOf(f2)})}));
            String str;
            try {
                String[] split = recordingItem.name.split("_");
                str = split[2];
                if (!str.equalsIgnoreCase("")) {
                    if (str.matches("\\d+(?:\\.\\d+)?")) {
                        str = recordingItem.name;
                    }
                } else if (!split[0].matches("\\d+(?:\\.\\d+)?")) {
                    str = split[0];
                } else {
                    str = recordingItem.name;
                }
            } catch (Exception e) {
                str = recordingItem.name;
            }
            recordingHolder.fileNameText.setText(str.replace(".mp3", "").replace(".mp4", "").replace(".jpg", ""));
            try {
                // description is read as a JSON array. Index 0 becomes descText, index 1 the
                // thumbnail source, and indexes 2 and 3 the "true" flags for the audio and picture
                // icons. Each block below parses it separately, so a malformed or short array
                // affects only the block that needs the missing entry. Index 0 is hidden when it
                // is empty or equal to the fixed default text.
                JSONArray jSONArray = new JSONArray(recordingItem.description);
                if (jSONArray.get(0) != null && !jSONArray.get(0).toString().equalsIgnoreCase("")
                        && !jSONArray.get(0).toString().equalsIgnoreCase("Video Downloader for facebook")) {
                    recordingHolder.descText.setVisibility(View.VISIBLE);
                    recordingHolder.descText.setText(jSONArray.get(0).toString());
                } else {
                    recordingHolder.descText.setVisibility(View.GONE);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                JSONArray jSONArray2 = new JSONArray(recordingItem.description);
                // Index 2 must exist for this block, while index 3 is optional and checked through
                // length() first.
                if (jSONArray2.get(2).toString().equalsIgnoreCase("true")) {
                    recordingHolder.downloadTypeIcon.setImageResource(R.drawable.ic_volume_download);
                } else if (jSONArray2.length() > 3 && jSONArray2.get(3).toString().equalsIgnoreCase("true")) {
                    recordingHolder.downloadTypeIcon.setImageResource(R.drawable.ic_picture_download);
                } else {
                    recordingHolder.downloadTypeIcon.setImageResource(R.drawable.ic_resume_download);
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            int[] thumbnailSizes2 = DownloadUtils.getThumbnailSizes(this.context);
            try {
                String thumbnailUrl = new JSONArray(recordingItem.description).get(1).toString();
                // A JSON null prints as "null" through toString(), so both a null and an empty
                // entry fall back to loading from the local file path.
                String source = thumbnailUrl.equalsIgnoreCase("null") || thumbnailUrl.equalsIgnoreCase("") ? recordingItem.filePath : thumbnailUrl;
                RequestBuilder<Bitmap> glideRequest = Glide.with(this.context).asBitmap();
                glideRequest.load(source);
                glideRequest.apply(new RequestOptions().override(thumbnailSizes2[1], thumbnailSizes2[0]).centerCrop()).into(new RecordingThumbnailTarget(this, recordingHolder, recordingItem));
            } catch (JSONException e4) {
                e4.printStackTrace();
                RequestBuilder<Bitmap> glideRequest = Glide.with(this.context).asBitmap();
                glideRequest.load(recordingItem.filePath);
                glideRequest.apply(new RequestOptions().override(thumbnailSizes2[1], thumbnailSizes2[0]).centerCrop()).into(new RecordingThumbnailLoader(this, recordingHolder, recordingItem));
            }
            recordingHolder.dateText.setText(new SimpleDateFormat("dd-MM-yyy hh:mm a", Locale.US).format(new Date(recordingItem.timeAdded)));
            try {
                // images have no duration
                boolean isImage = false;
                try {
                    JSONArray jSONArray3 = new JSONArray(recordingItem.description);
                    if (jSONArray3.length() > 3) {
                        isImage = jSONArray3.get(3).toString().equalsIgnoreCase("true");
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
                if (!isImage) {
                    int intValue = recordingItem.duration;
                    // A stored duration of 0 is read from the file's metadata. The value for key 9
                    // is parsed as an integer and treated as milliseconds by the formatting below.
                    // The retriever is released in finally even if setDataSource or the parse
                    // throws; the outer catch then prints the error, and the duration text is not
                    // updated.
                    if (recordingItem.duration.intValue() == 0) {
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        try {
                            mediaMetadataRetriever.setDataSource(this.context, Uri.fromFile(new File(recordingItem.filePath)));
                            intValue = Integer.parseInt(mediaMetadataRetriever.extractMetadata(9));
                        } finally {
                            mediaMetadataRetriever.release();
                        }
                    }
                    StringBuilder stringBuilder3 = new StringBuilder();
                    stringBuilder3.append("%02d:%02d");
                    // Whole minutes and the seconds left over. Example: 125,000 ms gives 2 minutes
                    // and 125 − 120 = 5 seconds, so "02:05". Durations of 100 minutes or more
                    // print with more digits.
                    recordingHolder.durationText.setText(String.format(Locale.US, stringBuilder3.toString(), new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) intValue)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) intValue) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) intValue)))}));
                    recordingHolder.durationText.setVisibility(View.VISIBLE);
                } else {
                    recordingHolder.durationText.setText("");
                    recordingHolder.durationText.setVisibility(View.GONE);
                }
            } catch (Exception e32) {
                e32.printStackTrace();
            }
            // The card's tap and long press and the more button are rebound on each bind, so they
            // carry this row's RecordingItem and holder.
            recordingHolder.cardView.setOnClickListener(new PlayRecordingClickListener(this, recordingItem));
            recordingHolder.cardView.setOnLongClickListener(new RecordingLongClickListener(this, recordingItem, recordingHolder));
            recordingHolder.moreButton.setOnClickListener(new PopupClickListener(this, recordingHolder, recordingItem));

        } else {
            /*
            header view
             */
            if (type == ITEM_TYPE_LETTER) {
                try {
                    ((LabelHolder) holder).labelText.setText((String) this.items.get(position));
                } catch (Exception e322) {
                    e322.printStackTrace();
                }

            } else if (type == ITEM_TYPE_Ad) {
                ((NativeAdHolder) holder).templateView.setNativeAd((b.e.b.d.a.u.i) this.items.get(position));

            }
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (!payloads.isEmpty()) {
            if (payloads.get(0) instanceof DownloadItem) {
                final DownloadItem downloadItem = (DownloadItem) payloads.get(0);
                final DownloadHolder downloadHolder = (DownloadHolder) holder;
                Extras extras = downloadItem.download.getExtras();
                String str2 = "0";
                String fileSize = extras.getString("fileSize", "0");
                String coverUrl = extras.getString("videoCoverSrc", downloadItem.download.getUrl());
                int progress = downloadItem.download.getProgress();
                if (progress == -1) {
                    progress = 0;
                }
                downloadHolder.progressBar.setProgress(progress);
                try {
                    float downloaded = ((float) downloadItem.download.getDownloaded()) / 1024.0f;
                    String totalFormat = "%sMB";
                    String downloadedFormat;
                    if (downloaded > 1024.0f) {
                        downloaded /= 1024.0f;
                        downloadedFormat = "%sMB";
                    } else {
                        downloadedFormat = "%sKB";
                    }
                    // Same size text as the full bind, except that a missing or "0" fileSize
                    // always takes the total from download.getTotal().
                    if (!fileSize.equalsIgnoreCase("0") && !fileSize.equalsIgnoreCase("")) {
                        float totalSize = Float.parseFloat(fileSize) * 1024.0f;
                        if (totalSize < 1024.0f) {
                            fileSize = String.valueOf(totalSize);
                            totalFormat = "%sKB";
                        }
                    } else {
                        float totalSize = ((float) downloadItem.download.getTotal()) / 1024.0f;
                        if (totalSize > 1024.0f) {
                            totalSize /= 1024.0f;
                        } else {
                            totalFormat = "%sKB";
                        }
                        fileSize = String.valueOf(totalSize);
                    }
                    String sizeText;
                    if (!fileSize.equalsIgnoreCase("0") && !fileSize.equalsIgnoreCase("-1") && !fileSize.equalsIgnoreCase("")) {
                        String total = !fileSize.equalsIgnoreCase("") ? fileSize : str2;
                        String format = downloadedFormat + "/" + totalFormat;
                        Object[] objArr = new Object[2];
                        Locale locale = Locale.US;
                        objArr[0] = String.format(locale, "%.2f", Float.valueOf(downloaded));
                        objArr[1] = String.format(locale, "%.2f", Float.valueOf(Float.parseFloat(total)));
                        sizeText = String.format(format, objArr);
                    } else {
                        sizeText = String.format(downloadedFormat, String.format(Locale.US, "%.2f", Float.valueOf(downloaded)));
                    }
                    downloadHolder.remainingText.setText(sizeText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (downloadItem.downloadedBytes == 0) {
                    downloadHolder.speedText.setText("");
                    downloadHolder.speedText.setVisibility(View.GONE);
                } else {
                    downloadHolder.speedText.setVisibility(View.VISIBLE);
                    downloadHolder.speedText.setText(DownloadUtils.formatSpeed(this.context, downloadItem.downloadedBytes));
                }
                int[] thumbnailSizes = DownloadUtils.getThumbnailSizes(this.context);
                RequestBuilder<Bitmap> glideRequest = Glide.with(this.context).asBitmap();
                glideRequest.load(coverUrl);
                // Anonymous target tied to this holder. A loaded bitmap clears the placeholder
                // background and is shown with 12-pixel rounded corners.
                glideRequest.apply(new RequestOptions().override(thumbnailSizes[1], thumbnailSizes[0]).centerCrop()).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        downloadHolder.thumbnail.setBackgroundColor(DownloadListAdapter.this.context.getResources().getColor(R.color.colorTransparent));
                        RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(DownloadListAdapter.this.context.getResources(), bitmap);
                        rounded.setCornerRadius(12.0f);
                        downloadHolder.thumbnail.setImageDrawable(rounded);
                    }

                    // When the cover load fails, a thumbnail is taken from the local file path
                    // instead (MINI_KIND). If that also gives null, the view gets the
                    // primary colour as background.
                    @Override
                    public void onLoadFailed(Drawable drawable) {
                        Bitmap createVideoThumbnail = ThumbnailUtils.createVideoThumbnail(downloadItem.download.getFile(), MediaStore.Video.Thumbnails.MINI_KIND);
                        if (createVideoThumbnail != null) {
                            downloadHolder.thumbnail.setBackgroundColor(DownloadListAdapter.this.context.getResources().getColor(R.color.colorTransparent));
                            RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(DownloadListAdapter.this.context.getResources(), createVideoThumbnail);
                            rounded.setCornerRadius(12.0f);
                            downloadHolder.thumbnail.setImageDrawable(rounded);
                        } else {
                            downloadHolder.thumbnail.setBackgroundColor(DownloadListAdapter.this.context.getResources().getColor(R.color.colorPrimary));
                        }
                    }

                    // Nothing is released here; the drawable set earlier stays in the view.
                    @Override
                    public void onLoadCleared(Drawable drawable) {
                    }
                });
                Status status = downloadItem.download.getStatus();
                setStatusText(status, downloadHolder.statusText);
                switch (status.ordinal()) {
                    case 1:
                    case 2:
                        downloadHolder.actionButton.setImageResource(R.drawable.ic_pause_download);
                        downloadHolder.actionButton.setOnClickListener(new CancelClickListener(this, downloadHolder, downloadItem));
                        break;
                    case 3:
                    case 9:
                        downloadHolder.actionButton.setImageResource(R.drawable.ic_added_download);
                        downloadHolder.actionButton.setOnClickListener(new RetryClickListener(this, downloadHolder, downloadItem));
                        break;
                    case 5:
                        downloadHolder.actionButton.setImageResource(R.drawable.ic_retry_download);
                        downloadHolder.actionButton.setOnClickListener(new StopClickListener(this, downloadHolder, downloadItem));
                        break;
                    case 6:
                        downloadHolder.actionButton.setImageResource(R.drawable.ic_retry_download);
                        downloadHolder.actionButton.setOnClickListener(new ParseLinkClickListener(this, downloadHolder, downloadItem));
                        break;
                    default:
                        // For ordinals without a case the method returns early and leaves the
                        // button's previous icon and listener in place, since this path never
                        // clears them.
                        return;
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemPost;

            /*
            Downloading items
             */
            if (viewType == ITEM_TYPE_CARD) {

                itemPost = inflater.inflate(R.layout.m_download_item_view, parent, false);
                viewHolder = new DownloadHolder(itemPost);
            }

                /*
                Downloaded items
                */
            else if (viewType == ITEM_TYPE_EXPANDABLE) {
                itemPost = inflater.inflate(R.layout.m_card_view, parent, false);
                viewHolder = new RecordingHolder(itemPost);
            } else if (viewType == ITEM_TYPE_LETTER) {
                itemPost = inflater.inflate(R.layout.m_label_view, parent, false);
                viewHolder = new LabelHolder(itemPost);
            } else if (viewType == ITEM_TYPE_Ad) {
                itemPost = inflater.inflate(R.layout.m_native_ads_small_view_item, parent, false);
                viewHolder = new NativeAdHolder(itemPost);

            }
        return viewHolder;
    }
    /**
     * These values must stay equal to the literal codes returned by getItemViewType, which tests
     * the element classes directly instead of using these names.
     */
    private static final int ITEM_TYPE_CARD = 0;
    private static final int ITEM_TYPE_Ad = 3;
    private static final int ITEM_TYPE_EXPANDABLE = 1;
    private static final int ITEM_TYPE_LETTER = 2;

    @Override
    public int getItemViewType(int position) {
        // The order of tests sets the codes: 0 for DownloadItem, 1 for RecordingItem, 2 for
        // String, 3 for b.e.b.d.a.u.i, and -1 for anything else.
        if (this.items.get(position) instanceof DownloadItem) {
            return 0;
        }
        if (this.items.get(position) instanceof RecordingItem) {
            return 1;
        }
        if (this.items.get(position) instanceof String) {
            return 2;
        }
        if (this.items.get(position) instanceof b.e.b.d.a.u.i) {
            return 3;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // Labels and ad objects are counted as rows too, so every position used in a notify call
        // indexes this same list.
        return this.items.size();
    }
}
