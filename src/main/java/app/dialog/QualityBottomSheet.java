/*
 * Bottom sheet that offers one fetched video as HD, medium and audio download rows plus a watch
 * row. Callers set the public fields fileInfo, listener and loadingDialog before showing it, and
 * onAttach stores the host as context. onCreateView fills in the title, author, thumbnail and
 * duration, then starts one background thread per available stream URL to read its content length
 * and post a KB or MB label back through the host's runOnUiThread. durationMs and the size strings
 * are shared fields: those threads write them, and the row click handlers later pass them to
 * DownloadTrigger.startDownload.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import app.download.DownloadTrigger;
import app.download.DownloadUtils;
import app.listener.DownloadListener;

import com.VIP.fbvideodownloader.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tallatia.fbvideodownloader.activity.MainActivity;
import com.tallatia.fbvideodownloader.activity.VideoPlayerActivityNew;
import com.tallatia.fbvideodownloader.utils.FacebookFile;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class QualityBottomSheet extends BottomSheetDialogFragment {
    /**
     * Input set by the caller before the sheet is shown; when it is null, onCreateView dismisses
     * at once. Its sdUrl may be overwritten with videoUrl.
     */
    public FacebookFile fileInfo;

    public Context context;
    public DownloadListener listener;
    /**
     * URL used for the extracted thumbnail frame, the duration read and the watch row; it is
     * chosen as hdUrl, else sdUrl, else videoUrl.
     */
    public String videoPath = "";
    /**
     * Written by a background thread and read by the click handlers; it stays 0 when the duration
     * cannot be read, which shows as "00:00".
     */
    public long durationMs = 0;
    /**
     * Only audioSize starts as "0"; hdSize and mediumSize start null until their size thread
     * finishes. Each holds the size in MB as Float.toString text, for example "5.0".
     */
    public String  hdSize, mediumSize, audioSize = "0";
    /**
     * Progress dialog owned by the caller; onCreateView closes it once the sheet's view is built,
     * if the host is a MainActivity that is not destroyed.
     */
    public AlertDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        if(getDialog().getWindow() != null){
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        // Clears the window background so only the inflated layout draws.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.m_quality_bottom_sheet,
                container, false);
        // Views are captured as final locals so the Glide callbacks and background threads can
        // update them later.
        final ImageView thumbnail = (ImageView)view.findViewById(R.id.imageView);
        final ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
        final TextView durationText = (TextView)view.findViewById(R.id.file_duration);
        final TextView fileNameText = (TextView)view.findViewById(R.id.file_name_text);
        final TextView fileDescText = (TextView)view.findViewById(R.id.desc);
        RelativeLayout thumbnailContainer = (RelativeLayout)view.findViewById(R.id.rlImageView);
        RelativeLayout cancelContainer = (RelativeLayout)view.findViewById(R.id.llCancel);
        RelativeLayout hdContainer = (RelativeLayout)view.findViewById(R.id.llFirstHD);
        RelativeLayout mediumdContainer = (RelativeLayout)view.findViewById(R.id.llMedium);
        RelativeLayout audioContainer = (RelativeLayout)view.findViewById(R.id.llAudio);
        RelativeLayout watchContainer = (RelativeLayout)view.findViewById(R.id.llWatch);
        final TextView hdFileSizeText = (TextView)view.findViewById(R.id.size1);
        final TextView mediumFileSizeText = (TextView)view.findViewById(R.id.size2);
        final TextView audioFileSizeText = (TextView)view.findViewById(R.id.sizeAudio);
        
        // Cancel only closes the sheet; nothing is downloaded.
        cancelContainer.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { dismiss(); } });

        if(fileInfo != null){
            fileNameText.setText(fileInfo.title);
            fileDescText.setText(fileInfo.author);
            // hdUrl is used if non-null, otherwise sdUrl if non-null, otherwise videoUrl; only
            // null is checked, so an empty hdUrl is still chosen.
            videoPath = fileInfo.hdUrl != null ? fileInfo.hdUrl : fileInfo.sdUrl != null ? fileInfo.sdUrl : fileInfo.videoUrl;
            // Backfills sdUrl so the medium row below appears and downloads videoUrl when no
            // separate SD link exists.
            if(fileInfo.sdUrl == null || fileInfo.sdUrl.equalsIgnoreCase("")){
                fileInfo.sdUrl = fileInfo.videoUrl;
            }

            if(fileInfo.thumbnailUrl != null && !fileInfo.thumbnailUrl.equalsIgnoreCase("")){
                // Index 0 is used as the height and index 1 as the width, matching the two
                // assignments below and Glide's override(width, height).
                final int[] dimens = DownloadUtils.getThumbnailSizes(context);
                thumbnailContainer.getLayoutParams().height = dimens[0];
                thumbnailContainer.getLayoutParams().width = dimens[1];
                RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
                requestBuilder.load(fileInfo.thumbnailUrl);
                // Glide scales and center-crops the image to exactly the container size before
                // passing the bitmap to the target.
                requestBuilder.apply(new RequestOptions().override(dimens[1], dimens[0]).centerCrop()).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        try{
                            // On failure the image area is filled with the primary color and the
                            // spinner is hidden; any exception here is only printed.
                            thumbnail.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                            progressBar.setVisibility(View.GONE);
                        }catch(Exception ex2){
                            ex2.printStackTrace();
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap thumbnailBitmap, Transition<? super Bitmap> transition) {
                        try{
                            thumbnail.setBackgroundColor(context.getResources().getColor(R.color.colorTransparent));
                            // Rounds the corners with a 12-pixel radius; if anything throws, the
                            // catch still shows the plain bitmap.
                            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), thumbnailBitmap);
                            roundedBitmapDrawable.setCornerRadius(12f);
                            thumbnail.setImageDrawable(roundedBitmapDrawable);
                            progressBar.setVisibility(View.GONE);
                        }catch(Exception ex3){
                            ex3.printStackTrace();
                            thumbnail.setImageBitmap(thumbnailBitmap);
                        }
                    }
                });

                // Read the video duration in the background, then show it
                new Thread(new Runnable(){
                    @Override
                    public void run(){
                        // Declared outside the inner try so the finally block can release it even
                        // when setDataSource throws.
                        MediaMetadataRetriever metaData = null;
                        try {
                            try {
                                metaData = new MediaMetadataRetriever();
                                HashMap<String, String> headers = new HashMap<>();
                                // The URL string with an empty header map lets the retriever read
                                // the remote video directly.
                                metaData.setDataSource(videoPath, headers);
                                // METADATA_KEY_DURATION is a millisecond string; if it is null or
                                // the source cannot be opened, the exception is printed and
                                // durationMs keeps its previous value.
                                durationMs = Long.parseLong(metaData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                                metaData.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                if (metaData != null) {
                                    metaData.release();
                                }
                            }
                            ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                                public void run() {
                                    // Splits into minutes and leftover seconds: for 125000 ms,
                                    // toMinutes gives 2 and toSeconds gives 125, so 125 - 120 = 5
                                    // and the text is "02:05". Minutes are not capped at 59, so 75
                                    // minutes shows "75:00".
                                    String duration2 = String.format(Locale.US, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(durationMs), TimeUnit.MILLISECONDS.toSeconds(durationMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationMs)));
                                    durationText.setText(" " + duration2 + " ");
                                    // This post also hides the spinner, so it ends up hidden
                                    // whichever of this post and the Glide callback finishes last.
                                    progressBar.setVisibility(View.GONE);
                                }
                            });
                        } catch (Throwable th2){ th2.printStackTrace();}
                    }
                }).start();

            }else{
                // Without a thumbnail URL, the frame is pulled from the video itself;
                // extractThumbnail also sets durationMs, so one pass yields both the image and the
                // duration.
                new Thread(new Runnable(){
                    @Override
                    public void run(){
                        try{

                            final Bitmap bitmap = extractThumbnail(videoPath);
                            // When no frame could be read nothing is posted, so the spinner and
                            // the empty duration label stay as they are.
                            if(bitmap!=null){
                                ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                                    public void run() {
                                        int[] dimens = DownloadUtils.getThumbnailSizes(context);
                                        thumbnailContainer.getLayoutParams().height = dimens[0];
                                        thumbnailContainer.getLayoutParams().width = dimens[1];
                                        thumbnail.setImageBitmap(bitmap);
                                        String duration2 = String.format(Locale.US, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(durationMs),
                                                TimeUnit.MILLISECONDS.toSeconds(durationMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationMs)));
                                        durationText.setText(" "+duration2+" ");
                                        progressBar.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }catch(Throwable throwable){
                            throwable.printStackTrace();
                        }
                    }
                }).start();

            }

            try{
                // Each available stream gets its row made visible and its own thread; the threads
                // run independently, so labels and size fields fill in in any order.
                if(fileInfo!=null && fileInfo.hdUrl!=null && !fileInfo.hdUrl.equalsIgnoreCase("")){
                    hdContainer.setVisibility(View.VISIBLE);
                    new Thread(new Runnable(){
                        @Override
                        public void run(){
                            try{
                                java.net.URL url_ = new java.net.URL(fileInfo.hdUrl);
                                java.net.URLConnection conn = url_.openConnection();
                                conn.connect();
                                // getContentLength returns -1 when the server sends no length,
                                // which then formats as "-0.00KB".
                                float file_size = conn.getContentLength();
                                // Example: 5,242,880 bytes gives nextSize 5120 and sizeInMb 5.0;
                                // since 5120 > 1024 the label becomes "5.00MB". 512,000 bytes
                                // gives nextSize 500, so the label stays "500.00KB".
                                float nextSize = ( file_size / 1024.0f );
                                float sizeInMb = nextSize / 1024.0f;
                                // The stored value is always in MB, whatever unit the label uses,
                                // and it is what the HD row passes to startDownload.
                                hdSize = Float.toString(sizeInMb);
                                // The pattern takes a string so the number can first be formatted
                                // to two decimals in Locale.US, which keeps a dot as the
                                // separator.
                                String pattern = "%sKB";
                                if(nextSize>1024){
                                    nextSize = sizeInMb;
                                    pattern = "%sMB";
                                }
                                Log.i("FacebookExtractor", "file_size = " + sizeInMb);
                                final String sizePattern = pattern;
                                final float finalSize = nextSize;
                                ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                                    public void run() {
                                        String newVal = String.format(Locale.US, "%.2f", finalSize);
                                        hdFileSizeText.setText(String.format(sizePattern, newVal));
                                    }
                                });
                            }catch (IOException ioEx){
                                ioEx.printStackTrace();
                            }
                        }
                    }).start();
                }

                try {
                    // Same size probe as the HD row, reading sdUrl (possibly the backfilled
                    // videoUrl) and storing mediumSize.
                    if (fileInfo != null && fileInfo.sdUrl != null && !fileInfo.sdUrl.equalsIgnoreCase("")) {
                        mediumdContainer.setVisibility(View.VISIBLE);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    java.net.URL url_ = new java.net.URL(fileInfo.sdUrl);
                                    java.net.URLConnection conn = url_.openConnection();
                                    conn.connect();
                                    float file_size = conn.getContentLength();
                                    float nextSize = (file_size / 1024.0f);
                                    float sizeInMb = nextSize / 1024.0f;
                                    mediumSize = Float.toString(sizeInMb);
                                    String pattern = "%sKB";
                                    if (nextSize > 1024) {
                                        nextSize = sizeInMb;
                                        pattern = "%sMB";
                                    }
                                    Log.i("FacebookExtractor", "file_size = " + sizeInMb);
                                    final String sizePattern = pattern;
                                    final float finalSize = nextSize;
                                    ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                                        public void run() {
                                            String newVal = String.format(Locale.US, "%.2f", finalSize);
                                            mediumFileSizeText.setText(String.format(sizePattern, newVal));
                                        }
                                    });
                                } catch (IOException ioEx) {
                                    ioEx.printStackTrace();
                                }
                            }
                        }).start();
                    }
                } catch (Exception ex4) {
                    ex4.printStackTrace();
                }
                try{
                    // Same size probe for the audio stream, storing audioSize.
                    if(fileInfo != null && fileInfo.audioUrl != null && !fileInfo.audioUrl.equalsIgnoreCase("")){
                        audioContainer.setVisibility(View.VISIBLE);
                        new Thread(new Runnable(){
                            @Override
                            public void run(){
                                try{
                                    java.net.URL url_ = new java.net.URL(fileInfo.audioUrl);
                                    java.net.URLConnection conn = url_.openConnection();
                                    conn.connect();
                                    float file_size = conn.getContentLength();
                                    float nextSize = ( file_size / 1024.0f );
                                    float sizeInMb = nextSize / 1024.0f;
                                    audioSize = Float.toString(sizeInMb);
                                    String pattern = "%sKB";
                                    if(nextSize>1024){
                                        nextSize = sizeInMb;
                                        pattern = "%sMB";
                                    }
                                    Log.i("FacebookExtractor", "file_size = " + sizeInMb);
                                    final String sizePattern = pattern;
                                    final float finalSize = nextSize;
                                    ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                                        public void run() {
                                            String newVal = String.format(Locale.US, "%.2f", finalSize);
                                            audioFileSizeText.setText(String.format(sizePattern, newVal));
                                        }
                                    });
                                }catch (IOException ioEx){
                                    ioEx.printStackTrace();
                                }
                            }
                        }).start();
                    }
                } catch (Exception ex4) {
                    ex4.printStackTrace();
                }
            }catch (Exception ex){
                ex.printStackTrace();
                ((DownloadTrigger) listener).startDownload(0, videoPath, mediumSize, durationMs, false);
                dismiss();
            }

            // Every row ends with dismiss(), whether or not a download was started.
            hdContainer.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){

                    // HD passes 0 and false, medium passes 1 and false, audio passes 1 and true.
                    // The size passed is whatever its thread has stored by click time, which can
                    // still be null for HD and medium.
                    if(fileInfo!=null && fileInfo.hdUrl!=null){
                        ((DownloadTrigger) listener).startDownload(0, fileInfo.hdUrl, hdSize, durationMs, false);
                    }
                    dismiss();
                }
            });

            mediumdContainer.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    // Because sdUrl was backfilled from videoUrl above, this row downloads
                    // videoUrl when no separate SD link was given.
                    if(fileInfo!=null && fileInfo.sdUrl!=null){
                        ((DownloadTrigger) listener).startDownload(1, fileInfo.sdUrl, mediumSize, durationMs, false);
                    }
                    dismiss();
                }
            });

            audioContainer.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    // Only this row passes true as the last argument, marking the download as the
                    // audio stream.
                    if(fileInfo!=null && fileInfo.audioUrl!=null){
                        ((DownloadTrigger) listener).startDownload(1, fileInfo.audioUrl, audioSize, durationMs,true);
                    }
                    dismiss();
                }
            });

            // The watch row appears only when a non-empty path was chosen; its click handler
            // checks the path again before starting the player.
            if(fileInfo!=null && videoPath!=null && !videoPath.equalsIgnoreCase(""))
                watchContainer.setVisibility(View.VISIBLE);

            watchContainer.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    try {
                        if (videoPath != null && !videoPath.equalsIgnoreCase("")) {
                            Intent iPlayer = new Intent(getActivity(), VideoPlayerActivityNew.class);
                            // The player receives the remote URL under the "videofilename" extra,
                            // and the sheet is dismissed whether or not the activity starts.
                            iPlayer.putExtra("videofilename", videoPath);
                            startActivity(iPlayer);
                        }
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                    dismiss();
                }
            });


        }else{
            // Without file info no row is wired up, and dismiss() is called right away.
            dismiss();
        }


        try {
            // Closing the caller's loading dialog here keeps it up until the sheet's view exists;
            // the isDestroyed check skips a MainActivity that has already been destroyed.
            if (context instanceof MainActivity) {
                if (!((MainActivity) context).isDestroyed()) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }


        return view;
    }

    // Grabs a frame of the video and stores its duration
    public Bitmap extractThumbnail(String _videoPath) throws IOException {
        MediaMetadataRetriever metaData = null;
        Bitmap bitmap = null;
        try {
            metaData = new MediaMetadataRetriever();
            HashMap<String, String> headers = new HashMap<>();
            metaData.setDataSource(_videoPath, headers);
            // getFrameAtTime takes microseconds, so 2 asks for a frame at the very start; by
            // default the retriever returns the nearest sync frame.
            bitmap = metaData.getFrameAtTime(2);
            String duration = metaData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Sets the shared durationMs as a side effect; if parsing fails, the bitmap already
            // read is still returned.
            durationMs = Long.parseLong(duration);
            metaData.release();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (metaData != null) {
                metaData.release();
            }
        }
        // Returns null when the source could not be opened or no frame exists; errors are printed
        // rather than thrown.
        return bitmap;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The background threads cast this context to AppCompatActivity to post UI updates, so the
        // host must be one.
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every layout pass, not once; each pass forces the sheet fully expanded with a
        // peek height of 0, so there is no half-open peek position.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // design_bottom_sheet is the container id that the Material BottomSheetDialog
                // gives its content, and BottomSheetBehavior is looked up from that container.
                FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setPeekHeight(0);
            }
        });
    }
}
