/*
 * Full-screen viewer for one saved item: it shows the item's image, shares or downloads it, and
 * shows banner and interstitial ads. onCreate reads the item from the launching Intent, picks an
 * image URL, loads it into the zoomable view, wires every button, then starts the banner and a
 * first interstitial load that does not show. The floating button builds a FacebookFile for the
 * image and passes it to DownloadUtils. updateDownloadState and updateProgress turn Download
 * updates into button and progress-bar changes, moving the bar only for that file's URL.
 * MyApplication.currentActivity is set in onCreate and onResume because loadInterstitial and the
 * share handlers read it.
 */
package com.tallatia.fbvideodownloader.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import b.e.b.d.a.c;
import b.e.b.d.a.e;
import b.e.b.d.a.h;
import b.e.b.d.a.l_2;

import app.ads.AdStatusListener;
import app.ads.BaseActivity;
import app.ads.CancelClickListener;
import app.ads.FacebookShareTarget;
import app.ads.HideControlsRunnable;
import app.ads.ResumeClickListener;
import app.ads.ShareImageTarget;
import app.ads.UnknownErrorClickListener;
import app.download.DownloadUtils;

import com.VIP.fbvideodownloader.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tallatia.fbvideodownloader.app.MyApplication;
import com.tallatia.fbvideodownloader.utils.CircleProgressBar;
import com.tallatia.fbvideodownloader.utils.FacebookFile;
import com.tallatia.fbvideodownloader.utils.RecordingItem;
import com.hosseiniseyro.apprating.ratingbar.TouchImageView;
import com.tonyodev.fetch2.Download;

import org.json.JSONArray;
import org.json.JSONException;

public class FullScreenShow extends BaseActivity {
    /**
     * Replaced by a new instance on every loadInterstitial call and null until the last step of
     * onCreate, so showInterstitial must not run before onCreate finishes.
     */
    public l_2 interstitialAd;
    /**
     * Set only where showInterstitial calls f() itself; the back-press path checks it, the
     * download button path ignores it.
     */
    public boolean interstitialShown = false;
    public FrameLayout adContainer;
    public h bannerAd;
    public e adRequest;
    public TouchImageView fullImageView;
    public ImageView repostButton;
    public ImageView shareButton;
    public FloatingActionButton floatingButton;
    public AppBarLayout appBar;
    /**
     * Starts empty, so it stays empty if a recording's description cannot be parsed; the share
     * buttons reload from it when loadedBitmap is null.
     */
    public String sourceUrl = "";
    public Bitmap loadedBitmap = null;
    public RecordingItem recordingItem;
    public FacebookFile facebookFile;
    /**
     * Chooses which of recordingItem and facebookFile holds the item; onCreate fills only that
     * one.
     */
    public boolean isRecording;
    public CircleProgressBar progressBar;
    public ImageView statusButton;
    public RelativeLayout downloadingLayout;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created by the floating button; updateProgress and the default branch of updateDownloadState
     * dereference it, so they need a prior click.
     */
    public FacebookFile downloadFile;
    /**
     * Builds a new request and ad object on each call, using MyApplication.currentActivity as
     * context, so that field must already point at this activity. The E() callback calls f() only
     * when a() returns true and isShow was true; with false, as in onCreate, nothing is shown.
     */
    public final void loadInterstitial(boolean isShow){
         adRequest = new e(new e.a());
        interstitialAd = new l_2(MyApplication.currentActivity);
        interstitialAd.d(getResources().getString(R.string.interstitial_full_screen));
        interstitialAd.b(adRequest);
        interstitialAd.c(new c() {
            @Override
            public void E() {
                if (interstitialAd.a()) {
                    if(isShow)
                    interstitialAd.f();

                }
            }
        });
    }

    /**
     * Ordinals 1, 2 and 9 show the progress bar and hide the action button; 3, 5 and 6 show the
     * button with the icon and listener set per case; 4 schedules HideControlsRunnable; any other
     * ordinal only updates the progress value. A null download is ignored.
     */
    public void updateDownloadState(Download download) {
        if (download == null) return;
        
        // Branch on the ordinal of the download's status
        switch(download.getStatus().ordinal()) {
            case 1: case 2: case 9: {
                statusButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                statusButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                statusButton.setImageResource(R.drawable.ic_added_download);
                statusButton.setOnClickListener(new ResumeClickListener(this,download));
                break;
            }
            case 5: {
                statusButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                statusButton.setImageResource(R.drawable.ic_retry_download);
                // Cases 5 and 6 share the retry icon but attach different listeners.
                statusButton.setOnClickListener(new CancelClickListener(this,download));
                break;
            }
            case 4: {
                try {
                    // Posting through the main looper runs HideControlsRunnable on the UI thread
                    // one second later, whichever thread delivered the update.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new HideControlsRunnable(this), 1000);

                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            }
            case 6: {
                statusButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                statusButton.setImageResource(R.drawable.ic_retry_download);
                statusButton.setOnClickListener(new UnknownErrorClickListener(this,download));
                break;
            }
            default: {
                // The comparison ignores case, and only the file started from the floating button
                // moves the bar.
                if (downloadFile.videoUrl.equalsIgnoreCase(download.getUrl())) {
                    int progress = download.getProgress();
                    // A progress of -1 becomes 0, so the bar never gets a negative value; 37 stays
                    // 37.
                    progressBar.setProgress(progress == -1 ? 0 : progress);
                }
                break;
            }
        }
    }
    /**
     * Same progress rule as the default branch of updateDownloadState, applied without checking
     * the status.
     */
    public void updateProgress(Download download) {
        if (downloadFile.videoUrl.equalsIgnoreCase(download.getUrl())) {
            int progress = download.getProgress();
            progressBar.setProgress(progress == -1 ? 0 : progress);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_full_screen_show_activity);
        MyApplication.currentActivity=this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(4100);
        MyApplication.currentActivity=this;
        try {

            // A missing isRecordingItem extra counts as true. The same "facebookFile" key carries
            // either a RecordingItem or a FacebookFile, cast according to that flag; any failure
            // is logged and the item fields stay null.
            Intent intent = getIntent();
            if (intent != null) {
                isRecording = intent.getBooleanExtra("isRecordingItem", true);
                if (this.isRecording) {
                    this.recordingItem = (RecordingItem) intent.getParcelableExtra("facebookFile");
                } else {
                    this.facebookFile = (FacebookFile) intent.getParcelableExtra("facebookFile");
                }
            }
        } catch (Exception e2) {
           e2.printStackTrace();
        }
        fullImageView=findViewById(R.id.fullView);
        appBar=findViewById(R.id.appBar);
        LinearLayout adViews = findViewById(R.id.adViews);
         repostButton = findViewById(R.id.repost);
         shareButton = findViewById(R.id.share);
        floatingButton=findViewById(R.id.floating_action_button);
        ImageView closeButton = findViewById(R.id.close);
        downloadingLayout = findViewById(R.id.rlDownloadingProgress);
        progressBar = findViewById(R.id.pb);
        statusButton=findViewById(R.id.actionButton);
        // Goes through onBackPressed, so closing also takes the interstitial step.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        // Stores loadedBitmap in MediaStore to get a content Uri, grants read access on it and
        // sends it with ACTION_SEND to a single fixed package. If the bitmap has not arrived yet,
        // the image is fetched again from sourceUrl and FacebookShareTarget handles the result.
        repostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str="";
                try {
                    if (loadedBitmap != null) {
                        // insertImage returns null when storing fails, and Uri.parse then throws;
                        // the outer catch turns that into the not-found toast.
                        Uri imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), loadedBitmap, str, null));
                        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.setPackage("com.facebook.katana");
                        try {
                            startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(FullScreenShow.this, R.string.not_found, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        RequestBuilder<Bitmap> gBuilder = Glide.with(MyApplication.currentActivity).asBitmap();
                        gBuilder.load(sourceUrl);
                        gBuilder.into(new FacebookShareTarget(FullScreenShow.this));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Toast.makeText(FullScreenShow.this, R.string.not_found, Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Same as repost, except that no package is set on the Intent, ShareImageTarget handles
        // the reload, and the outer catch only logs.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (loadedBitmap != null) {
                        String str="";
                        Uri imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), loadedBitmap, str, null));
                        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(FullScreenShow.this, R.string.not_found, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        RequestBuilder<Bitmap> gBuilder = Glide.with(MyApplication.currentActivity).asBitmap();
                        gBuilder.load(sourceUrl);
                        gBuilder.into(new ShareImageTarget(FullScreenShow.this));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();

                }

            }
        });
        // A recording's description is a JSON array holding the quality at index 0 and the URL at
        // index 1, the same layout the floating button reads. org.json turns a JSON null into the
        // text "null", so that value and an empty one both fall back to the local filePath.
        if (this.isRecording) {
            try {
                sourceUrl = new JSONArray(this.recordingItem.description).get(1).toString();
                if (sourceUrl.equalsIgnoreCase("null")||sourceUrl.equalsIgnoreCase("")) {
                    sourceUrl = this.recordingItem.filePath;
                }
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
        } else {
            // Thumbnail first, then videoUrl when the thumbnail is null, empty or the text "null".
            sourceUrl = this.facebookFile.thumbnailUrl;
            if (sourceUrl == null || sourceUrl.equalsIgnoreCase("") || sourceUrl.equalsIgnoreCase("null")) {
                sourceUrl = this.facebookFile.videoUrl;
            }
        }
        RequestBuilder<Bitmap> gBuilder = Glide.with(this).asBitmap();
        gBuilder.load(sourceUrl);
        // skipMemoryCache(true) makes this load bypass Glide's memory cache; the bitmap is kept in
        // loadedBitmap for the share buttons.
        gBuilder.apply(new RequestOptions().skipMemoryCache(true)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                fullImageView.setImageBitmap(bitmap);
                loadedBitmap = bitmap;

            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                fullImageView.setImageDrawable(null);
            }
        });

        // The floating button follows the app bar, so a tap shows or hides both together.
        fullImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appBar.getVisibility() == View.VISIBLE) {
                    appBar.setVisibility(View.GONE);
                    floatingButton.hide();
                } else {
                    appBar.setVisibility(View.VISIBLE);
                    floatingButton.show();
                }
            }
        });
        // Takes the URL, quality, author and title from the recording's fields and description
        // array, or from the FacebookFile, where the thumbnail URL serves as the URL. A usable URL
        // shows the downloading layout, tries an interstitial and starts the download; otherwise a
        // not-found toast appears. The button hides in both cases.
        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatingButton.hide();
                String checkURL = "";
                String checkQuality = "";
                String checkAuthor = "";
                String checkTitle = "";
                if (isRecording) {
                    try {
                        checkAuthor = recordingItem.author;
                        checkTitle = recordingItem.name;
                        JSONArray jsonArray = new JSONArray(recordingItem.description);
                        checkQuality = jsonArray.get(0).toString();
                        checkURL = jsonArray.get(1).toString();
                    } catch (JSONException e5) {
                        e5.printStackTrace();
                    }
                } else {
                    checkURL = facebookFile.thumbnailUrl;
                    checkQuality = facebookFile.quality;
                    checkAuthor = facebookFile.author;
                    checkTitle = facebookFile.title;
                }

                if (checkURL != null &&
                        !checkURL.equalsIgnoreCase("null") &&
                        !checkURL.equalsIgnoreCase("")) {
                    downloadingLayout.setVisibility(View.VISIBLE);
                    // Passing true skips the interstitialShown check, so this click can show an ad
                    // even after one was shown.
                    showInterstitial(true);

                    String videoPath = checkURL;
                    if (videoPath.equalsIgnoreCase("null") || videoPath.equalsIgnoreCase("")) return;
                    {
                        // The file is marked as an image, not audio, and one URL fills videoUrl,
                        // thumbnailUrl and originalUrl; progress updates are matched against
                        // videoUrl.
                        downloadFile = new FacebookFile();
                        downloadFile.videoUrl = videoPath;
                        downloadFile.isAudio = false;
                        downloadFile.isImage = true;
                        downloadFile.quality = checkQuality;
                        downloadFile.thumbnailUrl = videoPath;
                        downloadFile.localPath = "";
                        downloadFile.originalUrl = videoPath;
                        downloadFile.previewPath = null;
                        downloadFile.author = checkAuthor;
                        downloadFile.title = checkTitle;
                        downloadFile.fileSize = "0";
                        downloadFile.fileName = "";
                        DownloadUtils.downloadFile(downloadFile);
                    }
                } else {
                    Toast.makeText(FullScreenShow.this, getString(R.string.not_found), Toast.LENGTH_LONG).show();
                }
            }
        });
        adContainer = findViewById(R.id.ad_view_container);
        bannerAd = new h(this);
        bannerAd.setAdUnitId(getString(R.string.banner_home_footer));
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = (float) outMetrics.widthPixels;
        float widthPixels1 = adContainer.getWidth();
        // Width in dp passed to f.a: the container width if it is non-zero, else the screen width,
        // divided by density. The container is not yet laid out in onCreate and reports 0, so a
        // 1080 px screen at density 2.625 gives 411.
        int adWidth = (int) ((widthPixels1 == 0 ? widthPixels : widthPixels1) / outMetrics.density);
        b.e.b.d.a.f adSize = b.e.b.d.a.f.a(this, adWidth);
        bannerAd.setAdSize(adSize);
        bannerAd.setAdListener(new AdStatusListener(this));
        e request = new e(new e.a());
        bannerAd.b(request);
        // Runs last, after currentActivity points at this activity, with isShow false.
        loadInterstitial(false);
    }


    /**
     * With isInstant true the interstitialShown flag is ignored; with false the call returns once
     * the flag is set. Then, if a() is true, the flag is set and f() is called; otherwise
     * loadInterstitial(true) makes a new ad whose E() callback calls f() and leaves the flag
     * unset.
     */
    public final void showInterstitial(boolean isInstant) {
        if (isInstant) {
            if (interstitialAd.a()) {
                interstitialShown = true;
                interstitialAd.f();
            }
            else{
                loadInterstitial(true);
            }
        } else {
            if (interstitialShown)
                return;
            if (interstitialAd.a()) {
                interstitialShown = true;
                interstitialAd.f();
            }
            else{
                loadInterstitial(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showInterstitial(false);
    }

    /**
     * Banner calls follow the lifecycle: a() before super.onDestroy, c() before super.onPause, and
     * d() after super.onResume.
     */
    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.c();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restored here so that later ad loads and share handlers use this activity as context.
        MyApplication.currentActivity=this;
        if (bannerAd != null) {
            bannerAd.d();
        }
    }

}
