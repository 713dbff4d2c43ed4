/*
 * Plays one media file named by the launching intent's extras and shows banner and interstitial
 * ads around it. onCreate reads the extras, loads a cover image for audio, wires the fullscreen
 * toggle, builds the player and a single progressive media source from the parsed URI, then drives
 * the player's internal playlist and prepare steps directly before starting playback and
 * requesting ads. onPause, onResume and onDestroy call into the player and banner when they exist,
 * and onDestroy waits on the internal player's monitor during tear-down. The back key and
 * showInterstitialAd share the interstitialShown flag, so only the first back press asks for an
 * interstitial.
 */
package com.tallatia.fbvideodownloader.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.VideoPlayerListener;

import b.e.b.c.f1;
import b.e.b.c.l0;
import b.e.b.c.m1;
import b.e.b.c.n0;
import b.e.b.c.q0;
import b.e.b.c.r0;
import b.e.b.c.s0;
import b.e.b.c.v1.b0;
import b.e.b.c.v1.u;
import b.e.b.c.x0;
import b.e.b.c.z0;
import b.e.b.c.z1.c0;
import b.e.b.c.z1.x;
import b.e.b.d.a.c;
import b.e.b.d.a.e;
import b.e.b.d.a.f;
import b.e.b.d.a.h;
import b.e.b.d.a.l_2;
import b.e.b.d.a.m_2;

import com.VIP.fbvideodownloader.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.google.common.primitives.Ints;
import com.tallatia.fbvideodownloader.app.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class VideoPlayerActivityNew extends AppCompatActivity {
    /**
     * Read from the "videofilename" extra and parsed as the media URI; when the extras are missing
     * it stays null and onCreate's requireNonNull on the source id can throw.
     */
    public String videoFileName;
    public ImageView nativeAdImage;
    public PlayerView playerView;
    public m1 player;
    /**
     * Selects which branch the fullscreen click takes; starting false matches the portrait state
     * the first branch restores.
     */
    public boolean isFullscreen = false;
    /**
     * Set by showInterstitialAd before it checks for a loaded ad, so the flag means an attempt was
     * made, not that an ad appeared.
     */
    public boolean interstitialShown = false;
    public TemplateView nativeTemplateView;
    public LinearLayout nativeAdContainer;
    /**
     * Replaced on every loadInterstitialAd call; the load callback reads this field, so after a
     * later call an older callback checks the newer object.
     */
    public l_2 interstitialAd;
    public e adRequest;
    /**
     * Assigned only in loadBannerAd, so it is null before that runs and each lifecycle method
     * checks it first.
     */
    public h adView;
    public FrameLayout adViewContainer;
    public LinearLayout adViews;
    public ImageView fullscreenIcon;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so super.onKeyDown never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!interstitialShown) {
                showInterstitialAd();
            }
            // Finishing happens right after the interstitial attempt, whether an ad was shown or a
            // load was only started.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Null until onCreate assigns it; the same check guards onDestroy.
        if (null != player) {
            player.V(false);
        }
        if (null != adView) {
            adView.c();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadInterstitialAd builds its ad object from MyApplication.currentActivity, so this
        // keeps that reference on this activity after returning from another screen.
        MyApplication.currentActivity = this;
        if (null != adView) {
            adView.d();
        }
    }

    /**
     * Sizes a banner to the container width in density-independent units, puts it in
     * ad_view_container and requests an ad; the load callbacks decide whether both ad views become
     * visible.
     */
    public final void loadBannerAd() {
        adViews = findViewById(R.id.adViews);
        adViewContainer = findViewById(R.id.ad_view_container);
        // A visible container is read as an already shown banner, since only the load callback
        // below sets it visible; a second call then leaves the existing banner in place.
        if (null != adViewContainer && adViewContainer.getVisibility() == View.VISIBLE) {
            Log.i("StartServiceActivity", "StartServiceActivity return ads already shown");
            return;
        }
        adViews.setVisibility(View.GONE);
        adView = new h(this);
        adView.setAdUnitId(getString(R.string.banner_home_footer));
        adViewContainer.removeAllViews();
        adViewContainer.addView(adView);
// Determine the ad width from the container width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // When called from onCreate the container has usually not been laid out, so getWidth
        // returns 0 and the screen width is used instead.
        float adWidthPixels = adViewContainer.getWidth();
// If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Pixels are divided by density and truncated; for example a 1080-pixel width at density
        // 2.75 gives 392.
        int adWidth = (int) (adWidthPixels / density);
        f adSize = f.a(VideoPlayerActivityNew.this, adWidth);
        adView.setAdSize(adSize);
        adView.setAdListener(new c() {
            @Override
            public void r(m_2 loadAdError) {
// Code to be executed when an ad request fails.
                Log.i("StartServiceActivity", "StartServiceActivity onAdFailedToLoad Google" + loadAdError.toString());
                // Failure hides both views, so a later loadBannerAd call does not take the early
                // return.
                adViewContainer.setVisibility(View.GONE);
                adViews.setVisibility(View.GONE);
            }

            @Override
            public void E() {
                // Making the container visible here is what makes the next loadBannerAd call
                // return early.
                adViews.setVisibility(View.VISIBLE);
                adViewContainer.setVisibility(View.VISIBLE);
                Log.i("StartServiceActivity", "StartServiceActivity onAdLoaded ");
// Code to be executed when an ad finishes loading.
            }

        });

// Create an ad request.
        e.a adBuilder = new e.a();
        e adRequest = new e(adBuilder);
// Start loading the ad in the background.
        adView.b(adRequest);
    }

    /**
     * With showAfterLoad true the callback shows the ad only when interstitialAd.a() is true; with
     * false the ad is kept for showInterstitialAd to show later.
     */
    public final void loadInterstitialAd(final boolean showAfterLoad) {
        e.a adBuilder = new e.a();
        adRequest = new e(adBuilder);
        // Uses the shared currentActivity rather than this; onCreate sets it to this before
        // calling here.
        interstitialAd = new l_2(MyApplication.currentActivity);
        interstitialAd.d(getResources().getString(R.string.interstitial_full_screen));
        interstitialAd.b(adRequest);
        interstitialAd.c(new c() {
            @Override
            public void E() {
                if (interstitialAd.a()) {
                    if (showAfterLoad) {
                        interstitialAd.f();
                    }
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_video_player_new);
        // The window flag and the player view's keep-screen-on both keep the display awake during
        // playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);

        MyApplication.currentActivity = this;
        Bundle extras = getIntent().getExtras();
        // Without extras the cover view keeps its layout visibility and videoFileName stays null.
        if (extras != null) {
            videoFileName = extras.getString("videofilename");
            boolean isAudio = extras.getBoolean("isAudio", false);
            String videoThumbLink = extras.getString("videoCoverSrc", "");

            final ImageView coverView = findViewById(R.id.imageView);
            // Audio gets a cover image in place of video frames; for video the cover is hidden so
            // the player surface shows through.
            if (isAudio) {
                coverView.setVisibility(View.VISIBLE);
                RequestBuilder<Bitmap> glideRequest = Glide.with(this).asBitmap();
                glideRequest.load(videoThumbLink);
                RequestOptions requestOptions = new RequestOptions().optionalCenterInside();
                glideRequest.apply(requestOptions).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Drawable drawable) {
                        // The fallback icon is set inside a try, so any failure simply leaves the
                        // cover empty.
                        try {
                            coverView.setImageResource(R.drawable.ic_volume_download);
                        } catch (Exception e) {
                            // the placeholder cover is optional
                        }
                    }


                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        coverView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable drawable) {
                    }
                });

            } else {
                coverView.setVisibility(View.GONE);
            }
            Log.i("VideoPlayerActivity", "filepath = " + videoFileName);
        }
        playerView = findViewById(R.id.player_view);
        // The icon is part of the player view's controller layout, so it is found through
        // playerView rather than the activity.
        fullscreenIcon = playerView.findViewById(R.id.exo_fullscreen_icon);
        fullscreenIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches set width and height to MATCH_PARENT, so the toggle changes only
                // the icon and the requested orientation.
                if (isFullscreen) {
                    fullscreenIcon.setImageResource(R.drawable.ic_fullscreen_black);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerView.getLayoutParams();
                    params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                    playerView.setLayoutParams(params);
                    isFullscreen = false;
                } else {
                    fullscreenIcon.setImageResource(com.mopub.mobileads.R.drawable.ic_fullscreen_exit);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerView.getLayoutParams();
                    params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                    playerView.setLayoutParams(params);
                    isFullscreen = true;
                }
            }
        });

        // These components go into the player built next; the media source for the file is built
        // later with its own data source factory that carries the user agent.
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(VideoPlayerActivityNew.this);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory, extractorsFactory);

// Build the player and attach it to the view
        player = new m1(this, renderersFactory, trackSelector, mediaSourceFactory, loadControl,
                DefaultBandwidthMeter.getSingletonInstance(this), new AnalyticsCollector(Clock.DEFAULT), true,
                Clock.DEFAULT, Util.getCurrentOrMainLooper());
        // Every later step reaches into the player's members directly, so these assignments must
        // come first.
        playerView.setPlayer(player);
        playerView.setKeepScreenOn(true);

        // User agent: app name and version, platform release and player library
        Context applicationContext = getApplicationContext();
        String app = applicationContext.getString(R.string.app_name);
        // Stays "?" when the package lookup throws NameNotFoundException.
        String versionName = "?";
        try {
            String packageName = applicationContext.getPackageName();
            versionName = applicationContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            // keep the placeholder version
        }
        String release = Build.VERSION.RELEASE;
        // Format is app name, slash, version name, the platform release in parentheses, then the
        // fixed library tag.
        String userAgent = app + "/" + versionName + " (Linux;Android " + release + ") " + "ExoPlayerLib/2.12.0";
// MediaSource contains dataSourceFactory & Extractor
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(applicationContext, userAgent);
        DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();

        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();

        Uri uri = Uri.parse(videoFileName);
        Collections.emptyList();
        Collections.emptyMap();
        List emptyKeys = Collections.emptyList();
        List emptyExtras = Collections.emptyList();
        Assertions.checkState(true);
        r0.d sourceProperties;
        String sourceId;
        // When uri is null both values stay null and the requireNonNull on sourceId throws before
        // any media item is built.
        if (uri != null) {
            sourceProperties = new r0.d(uri, null, null, emptyKeys, null, emptyExtras, null, null, null);
            sourceId = uri.toString();
        } else {
            sourceId = null;
            sourceProperties = null;
        }
        Objects.requireNonNull(sourceId);
        r0.b_2 sourceOptions = new r0.b_2(0L, Long.MIN_VALUE, false, false, false, null);
        s0 sourceDetails = new s0(null, null);
        r0 mediaItem = new r0(sourceId, sourceOptions, sourceProperties, sourceDetails, null);
        Objects.requireNonNull(sourceProperties);
        // The properties are read back through the built item, and its c field chooses the session
        // manager below.
        r0.d itemProperties = mediaItem.b_4;
        Object itemTag = itemProperties.h;
        r0.c drmConfig = itemProperties.c;
        // Session manager for protected content, used only when a configuration is present
        u drmSessionManager;
        // The protected-content branch needs a configuration with a non-null b field, whose string
        // form becomes the server URI, and SDK 18 or above; otherwise the default u.a_4 is used.
        if (drmConfig != null && drmConfig.b != null && Util.SDK_INT >= 18) {
            String defaultUserAgent = ExoPlayerLibraryInfo.DEFAULT_USER_AGENT;
            DefaultHttpDataSourceFactory licenseSourceFactory = new DefaultHttpDataSourceFactory(defaultUserAgent, null);
            String serverUri = drmConfig.b.toString();
            boolean forceServerUri = drmConfig.f;
            b0 drmCallback = new b0(serverUri, forceServerUri, licenseSourceFactory);
            // Each configured header pair is copied into drmCallback.d under that map's lock; a
            // null key or value throws before anything is stored.
            for (Map.Entry<String, String> entry : drmConfig.c.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                Objects.requireNonNull(key);
                Objects.requireNonNull(value);
                synchronized (drmCallback.d) {
                    drmCallback.d.put(key, value);
                }
            }
            HashMap requestProperties = new HashMap<>();
            UUID defaultSchemeUuid = C.WIDEVINE_UUID;
            DefaultLoadErrorHandlingPolicy drmSessionPolicy = new DefaultLoadErrorHandlingPolicy();
            UUID schemeUuid = drmConfig.a;
            ExoMediaDrm.Provider drmProvider = FrameworkMediaDrm.DEFAULT_PROVIDER;
            Objects.requireNonNull(schemeUuid);
            boolean multiSession = drmConfig.d;
            boolean playClear = drmConfig.e;
            int[] trackTypes = Ints.toArray(drmConfig.g);
            int length = trackTypes.length;
            // Every track type must be 1 or 2, otherwise checkArgument throws
            // IllegalArgumentException and setup stops.
            for (int index = 0; index < length; index++) {
                int trackType = trackTypes[index];
                Assertions.checkArgument(trackType == 2 || trackType == 1);
            }
            // A copy is handed over so the session manager does not share the array built from the
            // configuration.
            int[] trackTypesCopy = trackTypes.clone();
            b.e.b.c.v1.q sessionManager = new b.e.b.c.v1.q(schemeUuid, drmProvider, drmCallback, requestProperties,
                    multiSession, trackTypesCopy, playClear, drmSessionPolicy, 300000L, null);
            byte[] keyData = drmConfig.h;
            // Key data is copied before it is stored, or stays null when the configuration has
            // none.
            byte[] keyDataCopy = keyData != null ? Arrays.copyOf(keyData, keyData.length) : null;
            // checkState throws IllegalStateException unless sessionManager.m is empty before its
            // mode and key data are set.
            Assertions.checkState(sessionManager.m.isEmpty());
            sessionManager.v_2 = 0;
            sessionManager.w = keyDataCopy;
            drmSessionManager = sessionManager;
        } else {
            drmSessionManager = u.a_4;
        }
        // Combines the item, the user-agent data source factory, the extractors, the chosen
        // session manager, the error policy and the library's default loading-check interval.
        c0 mediaSource = new c0(mediaItem,
                defaultDataSourceFactory,
                defaultExtractorsFactory,
                drmSessionManager,
                loadErrorHandlingPolicy,
                ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES);
// Prepare the player with the source.
        player.x();
        // The following steps make this one source the whole playlist by working on player.c_3
        // directly; each element is null-checked first.
        List<x> sources = Collections.singletonList(mediaSource);
        player.x();
        Objects.requireNonNull(player.l_3);
        l0 playerImpl = player.c_3;
        Objects.requireNonNull(playerImpl);
        sources.size();
        for (int index = 0; index < sources.size(); index++) {
            Objects.requireNonNull(sources.get(index));
        }
        playerImpl.j();
        playerImpl.h();
        playerImpl.t++;
        // Drop whatever the playlist held before
        if (!playerImpl.l_3.isEmpty()) {
            // Entries are removed from the end so the remaining indices do not shift; with three
            // old entries indices 2, 1, 0 go and x.b(0, 3) drops the same range from x.
            int removedCount = playerImpl.l_3.size();
            for (int index = removedCount - 1; index >= 0; index--) {
                playerImpl.l_3.remove(index);
            }
            playerImpl.x = playerImpl.x.b(0, removedCount);
            playerImpl.l_3.isEmpty();
        }
        ArrayList<x0.c> holders = new ArrayList<>();
        for (int index = 0; index < sources.size(); index++) {
            x source = sources.get(index);
            // Each holder takes the implementation's m setting, and a matching l0.a entry is
            // inserted at the same index so l_3 stays aligned with holders.
            boolean useLazyPreparation = playerImpl.m;
            x0.c holder = new x0.c(source, useLazyPreparation);
            holders.add(holder);
            playerImpl.l_3.add(index, new l0.a(holder.b, holder.a.n));
        }
        b.e.b.c.z1.h0 shuffleOrder = playerImpl.x = playerImpl.x.d(0, holders.size());
        f1 timeline = new f1(playerImpl.l_3, shuffleOrder);
        // A timeline for which q() is false yet e is zero or less makes the code throw q0 with
        // index 0 and an unset time.
        if (!timeline.q() && timeline.e <= 0) {
            throw new q0(timeline, 0, C.TIME_UNSET);
        }
        z0 playbackInfo = playerImpl.m(playerImpl.y, timeline, playerImpl.k(timeline, 0, C.TIME_UNSET));
        int playbackState = playbackInfo.d;
        // State 1 is kept; any other state becomes 2 when the timeline has entries (q() false and
        // e above 0), else 4, so one source with e of 1 gives 2.
        if (playbackState != 1) {
            if (!timeline.q() && timeline.e > 0) {
                playbackState = 2;
            } else {
                playbackState = 4;
            }
        }
        z0 updatedInfo = playbackInfo.g(playbackState);
        n0 internalPlayer = playerImpl.g;
        // C.msToUs returns TIME_UNSET unchanged, so message 17 carries an unset start position
        // together with the holders and the shuffle order.
        long startPosition = C.msToUs(C.TIME_UNSET);
        b.e.b.c.z1.h0 currentShuffleOrder = playerImpl.x;
        internalPlayer.i.b(17, new n0.a(holders, currentShuffleOrder, 0, startPosition, null)).sendToTarget();
        playerImpl.r(updatedInfo, false, 4, 0, 1, false);
        // Start preparing playback
        player.x();
        // The current play-when-ready value and the result of player.n.d for it are passed to
        // player.w together with m1.n's value derived from both.
        boolean playWhenReady = player.a0();
        int focusResult = player.n.d(playWhenReady, 2);
        player.w(playWhenReady, focusResult, m1.n(playWhenReady, focusResult));
        l0 preparedImpl = player.c_3;
        z0 currentInfo = preparedImpl.y;
        // The prepare step runs only from state 1: it clears the e value, picks 4 for an empty
        // timeline or 2 otherwise, increments t and posts message 0 before publishing the new
        // info.
        if (currentInfo.d == 1) {
            z0 clearedInfo = currentInfo.e(null);
            z0 preparingInfo = clearedInfo.g(clearedInfo.a.q() ? 4 : 2);
            preparedImpl.t++;
            preparedImpl.g.i.a.obtainMessage(0).sendToTarget();
            preparedImpl.r(preparingInfo, false, 4, 1, 1, false);
        }
        playerView.requestFocus();
        // V(true) is the counterpart of the V(false) in onPause; the interstitial is loaded
        // without showing so the back key can show it, and the banner request comes last.
        player.V(true);
        player.h0(new VideoPlayerListener(VideoPlayerActivityNew.this));
        loadInterstitialAd(false);
        loadBannerAd();
    }


    @Override
    public void onDestroy() {

        if (player != null) {
            // Release the player and everything it holds
            player.x();
            // The receiver is unregistered only while o.i is false, and o.i is then set, so a
            // repeated release does not unregister twice.
            player.m.a(false);
            if (!player.o.i) {
                player.o.a_4.unregisterReceiver(player.o.e);
                player.o.i = true;
            }
            player.p.d = false;
            player.p.a();
            player.q_2.d = false;
            player.q_2.a();
            player.n.c = null;
            player.n.a();
            l0 playerImpl = player.c_3;
            Objects.requireNonNull(playerImpl);
            // The hex identity hash identifies this instance in the release log line.
            String instanceId = Integer.toHexString(System.identityHashCode(playerImpl));
            String deviceInfo = Util.DEVICE_DEBUG_INFO;
            String defaultUserAgent = ExoPlayerLibraryInfo.DEFAULT_USER_AGENT;
            String registeredModules;
            synchronized (ExoPlayerLibraryInfo.class) {
                registeredModules = ExoPlayerLibraryInfo.registeredModules();
            }
            Log.i("ExoPlayerImpl", "Release " + instanceId + " [" + "ExoPlayerLib/2.12.0" + "] [" + deviceInfo
                    + "] [" + registeredModules + "]");
            n0 internalPlayer = playerImpl.g;
            boolean released;
            // Under the internal player's monitor, message 7 is sent only if y is false and j is
            // alive; the loop then waits until another thread sets y and notifies.
            synchronized (internalPlayer) {
                if (!internalPlayer.y && internalPlayer.j.isAlive()) {
                    internalPlayer.i.c(7);
                    boolean wasInterrupted = false;
                    // Wait until the playback thread has released
                    while (!internalPlayer.y) {
                        try {
                            internalPlayer.wait();
                        } catch (InterruptedException ex) {
                            // An interrupt is only recorded so the wait continues, and the
                            // thread's interrupt status is restored after the loop.
                            wasInterrupted = true;
                        }
                    }
                    if (wasInterrupted) {
                        Thread.currentThread().interrupt();
                    }
                    released = internalPlayer.y;
                } else {
                    released = true;
                }
            }
            if (!released) {
                playerImpl.n(b.e.b.c.c.a);
            }
            // A null token removes every pending callback and message on playerImpl.e.
            playerImpl.e.removeCallbacksAndMessages(null);
            AnalyticsCollector analyticsListener = playerImpl.o;
            if (analyticsListener != null) {
                playerImpl.q.removeEventListener(analyticsListener);
            }
            // The stored info is moved to state 1, rebuilt from its b_4 value, then its n field
            // takes p's value and o is zeroed.
            z0 idleInfo = playerImpl.y.g(1);
            playerImpl.y = idleInfo;
            z0 resetInfo = idleInfo.a(idleInfo.b_4);
            playerImpl.y = resetInfo;
            resetInfo.n = resetInfo.p;
            playerImpl.y.o = 0L;
            player.p();
            Surface surface = player.r;
            if (surface != null) {
                // The surface is released only when player.s is set, but the reference is cleared
                // either way.
                if (player.s) {
                    surface.release();
                }
                player.r = null;
            }
            if (player.G) {
                throw new NullPointerException();
            }
            player.C = Collections.emptyList();
        }
        if (null != adView) {
            // The banner is released after the player tear-down and before super.onDestroy.
            adView.a();
        }
        super.onDestroy();
    }

    /**
     * Each view is checked separately, so any subset of them can be hidden; exceptions are printed
     * rather than rethrown.
     */
    public final void hideNativeAds() {
        try {
            if (nativeAdContainer != null)
                nativeAdContainer.setVisibility(View.GONE);
            if (nativeTemplateView != null)
                nativeTemplateView.setVisibility(View.GONE);
            if (nativeAdImage != null)
                nativeAdImage.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showInterstitialAd() {
        // Set before the check, so a failed or pending load still counts as the one attempt.
        interstitialShown = true;
        if (null != interstitialAd && interstitialAd.a()) {
            interstitialAd.f();
        } else {
            // With no ready ad a new load starts and shows on completion, replacing
            // interstitialAd.
            loadInterstitialAd(true);
        }
    }

}
