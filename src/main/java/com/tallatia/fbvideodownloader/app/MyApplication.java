/*
 * Sets up process-wide state at startup and keeps it in static fields that other classes read,
 * such as currentActivity, which the download list's popup uses to start the viewer. onCreate
 * stores the application context before initFetch runs, because the Fetch configuration and
 * notification manager are built from it. getFetch and initFetch together keep one shared Fetch
 * instance, rebuilding it when it is absent or closed.
 */
package com.tallatia.fbvideodownloader.app;

import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDexApplication;

import b.e.b.d.a.p;
import app.db.RecordingDatabase;
import com.bumptech.glide.Glide;
import com.videodownloader.core.utils.AppDownloader;
import com.videodownloader.core.utils.DownloadEventListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tonyodev.fetch2.DefaultFetchNotificationManager;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.Status;

import java.util.ArrayList;

public class MyApplication extends MultiDexApplication {

    public static Context appContext;
    /**
     * Stays null if the database constructor throws, since that failure is only logged.
     */
    public static RecordingDatabase downloadHelper;
    public static Fetch fetch;
    public static DefaultFetchNotificationManager fetchProvider;
    /**
     * The popup menu reads this to start the full-screen viewer; nothing in this class assigns it.
     */
    public static AppCompatActivity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        l.u.b.a.w0.a.G(this, new b.e.b.d.a.x.c() {
            @Override
            public void a(b.e.b.d.a.x.b_2 onMobileAds) {
            }
        });

        try {
            downloadHelper = new RecordingDatabase(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayList<String> testDeviceIds = new ArrayList<>();
        l.u.b.a.w0.a.I(new p(-1, -1, null, testDeviceIds, null));

        // Obtain the Firebase Analytics instance.
        FirebaseAnalytics.getInstance(this);

        // An empty builder gives a VM policy with no checks or penalties, and it replaces any
        // policy set earlier.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());
        //---------Fetch Download library
        initFetch();
    }

    public static Fetch getFetch() {
        // A new instance is built and stored when fetch is null or its isClosed() returns true.
        // Otherwise the existing one is reused.
        if (MyApplication.fetch != null) {
            if (!fetch.isClosed())
                return fetch;
        }
        // Each rebuild also makes a new notification manager and attaches a new event listener.
        initFetch();
        return fetch;
    }

    public static void initFetch() {
        // The manager ignores the namespace and returns the shared instance through getFetch,
        // which may rebuild it.
        fetchProvider = new DefaultFetchNotificationManager(appContext) {
            @Override
            public Fetch getFetchInstanceForNamespace(String namespace) {
                Log.i("Fetch", "getFetchInstanceForNamespace " + namespace);
                return getFetch();
            }
        };
        AppDownloader fetchDownloader = new AppDownloader();
        FetchConfiguration.Builder builder = new FetchConfiguration.Builder(appContext);
        // At most two downloads run at once, failed ones are retried when the network returns, and
        // progress is reported every 100 ms through the custom HTTP downloader.
        builder.setDownloadConcurrentLimit(2);
        builder.enableRetryOnNetworkGain(true);
        builder.enableLogging(true);
        builder.setHttpDownloader(fetchDownloader);
        builder.setProgressReportingInterval(100L);
        builder.setNotificationManager(fetchProvider);
        FetchConfiguration fetchConfiguration = builder.build();
        Fetch impl = Fetch.Impl.getInstance(fetchConfiguration);
        // Completed downloads are removed from Fetch's records each time an instance is built, so
        // they do not carry over into the new instance.
        impl.removeAllWithStatus(Status.COMPLETED);
        MyApplication.fetch = impl;
        impl.addListener(new DownloadEventListener());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Only Glide's in-memory cache is cleared, not its disk cache.
        Glide.get(this).clearMemory();
    }
}
