/*
 * Shows the site named by AppConstants.urlToLoad in a WebView, tags inline video elements on each
 * page so a tap calls back into Java, and then offers to download or play the tapped video.
 * onCreateView sets up the WebView, injects a tagging script from onPageFinished and
 * onLoadResource, and registers the fragment itself under the name FBDownloader. The page's script
 * then calls processVideo, which opens a dialog. From there a download goes either through
 * MainExtractionCallback or straight to DownloadUtils.downloadFile, and watching opens
 * VideoPlayerActivityNew. Storage permission is requested with codes 101 and 123, or through the
 * settings screen with 102. MyApplication.currentActivity is the shared context for nearly every
 * call.
 */
package com.tallatia.fbvideodownloader.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import b.e.b.d.a.l_2;
import app.ads.MainExtractionCallback;
import app.ui.files.PermissionRequestListener;
import app.ui.files.PermissionDeniedDialog;
import app.ui.files.InterstitialAdRunnable;
import app.download.AdCounterStore;
import app.download.AppConstants;
import app.download.DownloadUtils;
import app.db.RecordingDatabase;

import com.VIP.fbvideodownloader.R;
import com.google.android.material.snackbar.Snackbar;
import com.tallatia.fbvideodownloader.activity.MainActivity;
import com.tallatia.fbvideodownloader.activity.VideoPlayerActivityNew;
import com.tallatia.fbvideodownloader.app.MyApplication;
import com.tallatia.fbvideodownloader.utils.FacebookFile;


/**
 * Every dialog, toast, permission check and runOnUiThread call goes through the static
 * MyApplication.currentActivity, so these only work while that field points at a live activity.
 */
public class HomeFragment extends Fragment {
    public WebView webView;
    public ProgressBar progressBar;
    public View rootView;
    /**
     * Set to 1 when the last load attempt found a network and 0 when it did not; homePostCreate
     * reads it to show the no-connection snackbar.
     */
    public int check = 1;
    public SwipeRefreshLayout swipeRefreshLayout;
    public static final int NO_FLAG;
    /**
     * The dialog most recently opened by processVideo. It is kept so a second tap while it is
     * still showing is ignored.
     */
    public AlertDialog dialog;
    public l_2 interstitialAd;

    static {
        NO_FLAG = 0;
    }

    public HomeFragment() {
    }

    /**
     * Runs after onCreateView, so check already reflects the first load attempt. When
     * write-storage permission is missing it takes one of three routes. If the system will show a
     * rationale, a dialog offers to request write and read access with code 101. If the permission
     * has never been asked for, it is requested directly. Otherwise the user is sent to the app's
     * settings page with code 102.
     */
    private void homePostCreate() {
        // The preference key is the permission string itself. Its true value means the permission
        // has been asked for at least once.
        final SharedPreferences sharedPreference = MyApplication.currentActivity.getSharedPreferences("permissionStatus", 0);
        if( check == 0){
            Snackbar.make(
                    getView(),getString(R.string.no_connection),0).show();
        }
        if (ContextCompat.checkSelfPermission(MyApplication.currentActivity,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (shouldShowRequestPermissionRationale(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity);
                builder.setTitle(getString(R.string.Permission_necessary));
                builder.setMessage(getString(R.string.per_desc));
                builder.setPositiveButton(getString(R.string.allow), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        requestPermissions(
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE}, 101);

                    }
                });
                builder.setNegativeButton(getString(R.string.dialog_action_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                    }
                });
                builder.show();
            } else {

                // A false flag means this is the first request, so the system prompt is shown
                // directly instead of an explanation.
                if (!sharedPreference.getBoolean(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, false)) {
                    requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity);
                    builder.setTitle(getString(R.string.Permission_necessary));
                    builder.setMessage(getString(R.string.per_desc));
                    builder.setPositiveButton(getString(R.string.allow), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // Open the app's system settings page so storage access can be granted there
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", MyApplication.currentActivity.getPackageName(), null));
                            // Code 102 is checked in onActivityResult, which confirms with a toast
                            // when the user returns from settings with the permission granted.
                            startActivityForResult(intent, 102);
                            Toast.makeText(MyApplication.currentActivity,
                                    "Go to Permissions and Grant Storage Permissions", Toast.LENGTH_LONG).show();

                        }
                    });
                    builder.setNegativeButton(getString(R.string.dialog_action_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    builder.show();

                }
            }

            // The flag is written on every call that finds the permission missing, whichever
            // branch ran. After the first call, the direct-request branch is never taken again.
            SharedPreferences.Editor editor = sharedPreference.edit();
            editor.putBoolean(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
            editor.apply();
        }

    }

    /**
     * Builds an ad request only when AdCounterStore.getShowAds returns zero or less. It passes
     * that request and the R.string.interstitial_full_screen id to a new l_2 kept in
     * interstitialAd. For any positive count it does nothing, and interstitialAd keeps its
     * previous value.
     */
    public final void loadInterstitialAd() {
        if (AdCounterStore.getShowAds(MyApplication.currentActivity) <= 0) {

        b.e.b.d.a.e.a builder = new b.e.b.d.a.e.a();
        b.e.b.d.a.e adRequest = new b.e.b.d.a.e(builder);

        interstitialAd = new l_2(MyApplication.currentActivity);
        interstitialAd.d(getResources().getString(R.string.interstitial_full_screen));
        interstitialAd.b(adRequest);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        homePostCreate();
    }

    /**
     * Only code 123 is handled, which is the code processVideo uses. Denials of the 101 requests
     * made by homePostCreate fall through to default and are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 123:
                // This path runs when nothing was granted or the first permission was denied. A
                // grant leaves the user free to tap the video again.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    try {
                        boolean run = false;
                        // PERMISSION_GRANTED is 0, so any non-zero entry marks at least one
                        // denial.
                        for (int i : grantResults) {
                            if (i != 0) {
                                run = true;
                            }
                        }
                        if (run) {
                            try {
                                boolean showRationale = true;
                                // showRationale ends up true only if every permission that is
                                // still missing would show a rationale. A single permission
                                // without one turns it false for good, since the true branch needs
                                // it to be true already. For example, WRITE denied with no
                                // rationale gives false, and the dialog opens.
                                for (String permission : permissions) {

                                    if(ContextCompat.checkSelfPermission(MyApplication.currentActivity, permission) != PackageManager.PERMISSION_GRANTED){
                                        if(showRationale && shouldShowRequestPermissionRationale(permission)){
                                            showRationale = true;
                                        }else{
                                            showRationale = false;
                                        }
                                    }
                                }
                                // No rationale after a denial means the system will not prompt
                                // again, so the only way left is the settings page, reached
                                // through PermissionDeniedDialog.
                                if (!showRationale) {
                                    final Activity activity = MyApplication.currentActivity;
                                    final String str = activity.getString(R.string.grant_storage_access_click_on_setting);

                                    MyApplication.currentActivity.runOnUiThread(new PermissionDeniedDialog(HomeFragment.this,str,activity));
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        return;
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                return;
            default:
                return;

        }

    }

    @JavascriptInterface
    @Keep
    public void processVideo(final String videoUrl, final String videoId) {
        // Rapid taps or repeated onClick handlers would otherwise stack several dialogs. While one
        // is showing, further calls return at once.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        Log.e("WEBVIEWJS0", "RUN");
        Log.e("WEBVIEWJS1", "video url = " + videoUrl);
        Log.e("WEBVIEWJS2", " video id = " + videoId);
        AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity);
        builder.setTitle(R.string.video_found);
        builder.setMessage(R.string.download_video);
        builder.setPositiveButton(R.string.download, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        // Below API 23 storage permission is granted at install, so
                        // permissionGranted stays true. On newer versions a missing permission
                        // stops this download, and the user has to tap the video again after
                        // granting.
                        boolean permissionGranted = true;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(MyApplication.currentActivity,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                    PackageManager.PERMISSION_GRANTED) {
                                permissionGranted = false;
                                if (shouldShowRequestPermissionRationale(
                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(MyApplication.currentActivity);
                                    builder1.setCancelable(true);
                                    builder1.setTitle(R.string.Permission_necessary);
                                    builder1.setMessage(R.string.per_desc);
                                    builder1.setPositiveButton(android.R.string.yes,
                                                    new PermissionRequestListener(HomeFragment.this));
                                    builder1.create().show();
                                } else {
                                    // Code 123 sends the result to onRequestPermissionsResult,
                                    // which shows the settings dialog if the user has blocked
                                    // further prompts.
                                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            123);
                                }
                            }
                        }
                        if (permissionGranted) {
                            if (DownloadUtils.isNetworkConnected(MyApplication.currentActivity)) {
                                {
                                    final String finalURL = videoUrl.replaceAll("%3A", ":")
                                            .replaceAll("%2F", "/")
                                            .replaceAll("%3F", "?")
                                            .replaceAll("%3D", "=")
                                            .replaceAll("%26", "&");


                                    final FacebookFile file = new FacebookFile();
                                    file.videoUrl = finalURL;
                                    file.title = Uri.parse(finalURL).getLastPathSegment();
                                    file.author = "Video Downloader for facebook";
                                    file.completed = false;
                                    try {
                                        // The WebView may only be read on the UI thread, so
                                        // pageUrl and the branching that follows run in this
                                        // runnable instead of on the bridge thread.
                                        MyApplication.currentActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                file.pageUrl = webView.getUrl();
                                                // With a non-blank video id and MainActivity in
                                                // front, the download goes through
                                                // MainExtractionCallback using a page URL built from
                                                // the id. That route returns early, so
                                                // saveFacebookFile and postRefresh are skipped.
                                                if (videoId != null && !videoId.trim().equalsIgnoreCase("")) {
                                                    String url = " https://www.facebook.com/video.php?v=" + videoId;

                                                    if (MyApplication.currentActivity instanceof MainActivity) {
                                                        final MainActivity mainActivity = (MainActivity) MyApplication.currentActivity;
                                                        Log.i("txt", "txt clicked with link");
                                                        try {
                                                            new MainExtractionCallback(mainActivity, url, file).extract(mainActivity, url);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        return;
                                                    }
                                                }
                                                saveFacebookFile(file);
                                                postRefresh(HomeFragment.this);


                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();

                                        // This fallback posts the same work again if the first
                                        // runOnUiThread call threw.
                                        MyApplication.currentActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                file.pageUrl = webView.getUrl();
                                                if (videoId != null && !videoId.trim().equalsIgnoreCase("")) {
                                                    String url = " https://www.facebook.com/video.php?v=" + videoId;

                                                    if (MyApplication.currentActivity instanceof MainActivity) {
                                                        final MainActivity mainActivity = (MainActivity) MyApplication.currentActivity;
                                                        Log.i("txt", "txt clicked with link");
                                                        try {
                                                            new MainExtractionCallback(mainActivity, url, file).extract(mainActivity, url);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        return;
                                                    }
                                                }
                                                saveFacebookFile(file);
                                                postRefresh(HomeFragment.this);


                                            }
                                        });
                                    }
                                }
                            } else {
                                Toast.makeText(MyApplication.currentActivity, getString(R.string.no_connection), Toast.LENGTH_LONG).show();
                            }


                        }


                    }
                });
        builder.setNegativeButton(R.string.watch, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        if (DownloadUtils.isNetworkConnected(MyApplication.currentActivity)) {
                            // Uses the same five-escape decoding as the download path. The result
                            // is a remote URL, passed to the player under the "videofilename"
                            // extra.
                            final String finalURLLowQuality = videoUrl.replaceAll("%3A", ":")
                                    .replaceAll("%2F", "/")
                                    .replaceAll("%3F", "?")
                                    .replaceAll("%3D", "=")
                                    .replaceAll("%26", "&");


                            Intent intent = new Intent(MyApplication.currentActivity,
                                    VideoPlayerActivityNew.class);
                            intent.putExtra("videofilename", finalURLLowQuality);
                            startActivity(intent);


                        } else {
                            Toast.makeText(MyApplication.currentActivity, getString(R.string.no_connection), Toast.LENGTH_LONG).show();
                        }

                    }
                });
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                    }
                };
        // Neutral "cancel" button
        builder.setNeutralButton(R.string.cancel, cancelListener);

        // The page's script calls this on the WebView's bridge thread; the dialog needs the UI thread.
        MyApplication.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog = builder.create();

                dialog.show();
            }
        });
    }

    /**
     * Downloads only when the current activity is a MainActivity, and does nothing otherwise. Any
     * exception from DownloadUtils.downloadFile is printed and swallowed, so the caller cannot
     * tell whether it failed.
     */
    public final void saveFacebookFile(final FacebookFile file) {
        if (MyApplication.currentActivity instanceof MainActivity) {
            try {
                DownloadUtils.downloadFile(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static, and takes the fragment explicitly. It posts an InterstitialAdRunnable built around
     * that fragment onto the UI thread, whatever thread the caller is on.
     */
    public static void postRefresh(HomeFragment fragment) {
        MyApplication.currentActivity.runOnUiThread(new InterstitialAdRunnable(fragment));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 is the code used when opening the settings page from homePostCreate. Returning
        // without granting shows nothing.
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(MyApplication.currentActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(MyApplication.currentActivity, "Permissions Granted", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            new RecordingDatabase(MyApplication.appContext);
            rootView = inflater.inflate(R.layout.m_fragment_home, container, false);
            // Keeps this fragment instance across configuration changes, so its fields, including
            // webView, survive an activity recreation.
            setRetainInstance(true);
            swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeContainer);
            AppCompatActivity activity = MyApplication.currentActivity;

            loadInterstitialAd();

            progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
            progressBar.setProgress(0);
            progressBar.setMax(100);
            webView = (WebView) rootView.findViewById(R.id.webView);
            // Initialize the webview
            WebSettings webSettings = webView.getSettings();
            // JavaScript is required because both the tagging script and the FBDownloader bridge
            // depend on it. File-URL pages are kept from reading other files or other origins,
            // while plain file and content access stays on.
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAppCacheEnabled(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setMediaPlaybackRequiresUserGesture(true);
            webSettings.setUseWideViewPort(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets a secure page load some insecure sub-resources, such as
                // images and media, on API 21 and above.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            // A fixed desktop browser user-agent string, so the site sees every request as coming
            // from a desktop browser.
            String desktopUserAgent = "Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/40.0.2214.115 Safari/537.36";

            webSettings.setUserAgentString(desktopUserAgent);
            CookieSyncManager.createInstance(MyApplication.currentActivity);
            final CookieManager cookieManager = CookieManager.getInstance();

            // Cookies are accepted so that a session set by the site is sent again on later loads
            // in this WebView.
            cookieManager.setAcceptCookie(true);
            CookieSyncManager.getInstance().startSync();

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url){
                    // The bar and the swipe spinner are hidden only when progress has reached 100.
                    // A page that finishes earlier keeps the bar visible until onProgressChanged
                    // reports 100 and the next finish arrives.
                    if(progressBar.getProgress()==100){
                        progressBar.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    // The injected script finds div elements with a data-sigil that contains
                    // "inlineVideo" and deletes that attribute, so the next pass skips them. It
                    // then parses the element's data-store JSON and sets an onClick that calls
                    // FBDownloader.processVideo with its src and videoID. Running it again after
                    // each page finishes catches videos added since the last pass.
                    webView.loadUrl("javascript:(function() { " +
                            "var el = document.querySelectorAll('div[data-sigil]');" +
                            "for(var i=0;i<el.length; i++){"+
                            "var sigil = el[i].dataset.sigil;" +
                            "if(sigil.indexOf('inlineVideo') > -1){"+
                            "delete el[i].dataset.sigil;" +
                            "var jsonData = JSON.parse(el[i].dataset.store);"+
                            "el[i].setAttribute('onClick', 'FBDownloader.processVideo(\"'+jsonData['src']+'\",\"'+jsonData['videoID']+'\");');"+
                            "}"+
                            "}"+
                            "})()");

                }

                // Tags inline video elements so a tap passes their source and id to processVideo
                @Override
                public void onLoadResource(WebView view, String url) {
                    Log.i("UrlToLoad", "onLoadResource Constants.urlToLoad = " + AppConstants.urlToLoad);
                    // Runs the same tagging pass on every resource load, so elements added while
                    // the page is still loading get a handler without waiting for onPageFinished.
                    webView.loadUrl("javascript:(function prepareVideo() { " +
                            "var el = document.querySelectorAll('div[data-sigil]');" +
                            "for(var i=0;i<el.length; i++){"+
                            "var sigil = el[i].dataset.sigil;" +
                            "if(sigil.indexOf('inlineVideo') > -1){"+
                            "delete el[i].dataset.sigil;" +
                            "console.log(i);" +
                            "var jsonData = JSON.parse(el[i].dataset.store);"+
                            "el[i].setAttribute('onClick', 'FBDownloader.processVideo(\"'+jsonData['src']+'\",\"'+jsonData['videoID']+'\");');"+
                            "}"+
                            "}"+
                            "})()");
                    // Sent as a separate javascript: URL after the tagging pass, assigning
                    // prepareVideo to window.onload so the pass can run again when the window
                    // finishes loading.
                    webView.loadUrl("javascript:( window.onload=prepareVideo;)()");
                }

            });

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    super.onProgressChanged(view,progress);
                    try {

                        // While a load is under way on a URL containing
                        // "/stories.php?aftercursorr", the bar is made visible again and the view
                        // jumps to the top.
                        if (progressBar.getProgress() < 100 ) {
                            String url= webView.getUrl();
                            if (url != null && url.contains("/stories.php?aftercursorr")) {
                                progressBar.setVisibility(View.VISIBLE);
                                webView.scrollTo(0, 0);
                            }
                        }
                       progressBar.setProgress(progress);
                        if (MyApplication.currentActivity != null){
                            // The WebView reports 0 to 100, while the activity's window progress
                            // runs from 0 to 10000, so the value is scaled by 100. For example, 42
                            // becomes 4200.
                            MyApplication.currentActivity.setProgress(progress * 100);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            // The name "FBDownloader" must match the object named in the injected onClick strings,
            // or taps will call nothing.
            webView.addJavascriptInterface(this, "FBDownloader");
            // check is set here, before onActivityCreated, so homePostCreate sees the result of
            // this first attempt.
            if (DownloadUtils.isNetworkConnected(MyApplication.currentActivity)) {
                check = 1;
                Log.i("UrlToLoad", "Constants.urlToLoad = " + AppConstants.urlToLoad);
                webView.loadUrl(AppConstants.urlToLoad);
            } else {
                check = 0;
                Toast.makeText(MyApplication.currentActivity, getString(R.string.no_connection), Toast.LENGTH_LONG).show();
            }


            // Setup refresh listener which triggers new data loading
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    webView.reload();
                    // The spinner is cleared at once. Load progress for the reload is then shown
                    // by progressBar and onPageFinished.
                    swipeRefreshLayout.setRefreshing(false);
                }
            });


            webView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Acts only on ACTION_UP so one back press is handled once, not for both the
                    // down and up events.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            try {
                                if (MyApplication.currentActivity != null) {
                                    // With no history left, back switches the MainActivity pager
                                    // to page 1. A ClassCastException from a different activity is
                                    // caught below.
                                    MainActivity activity = (MainActivity) MyApplication.currentActivity;
                                    activity.viewPager.setCurrentItem(1);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }


                    }
                    // Returns true for every key, so the WebView consumes all key events delivered
                    // to it, not just back.
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during setup ends here. rootView is returned as it stands, which is null
            // if inflation itself failed.
            Toast.makeText(MyApplication.currentActivity, "Sorry, try again later!!!", Toast.LENGTH_LONG).show();
        }
        return rootView;
    }

    @Override
    public void onPause() {
        if (webView != null) {
            // Loading is stopped only when the WebView is on screen. A hidden WebView is left
            // running.
            if (webView.isShown()){

                webView.stopLoading();
            webView.stopLoading();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The flag is cleared before the load, so each time it is set causes one reload.
            // Exceptions, such as progressBar being null after a failed setup, are caught and
            // printed.
            if (AppConstants.reloadPending) {
                AppConstants.reloadPending = false;
                progressBar.setVisibility(View.VISIBLE);
                if (DownloadUtils.isNetworkConnected(MyApplication.currentActivity)) {
                    check = 1;
                    Log.i("UrlToLoad", "onResume Constants.urlToLoad = " + AppConstants.urlToLoad);
                    webView.loadUrl(AppConstants.urlToLoad);
                } else {
                    check = 0;
                    Toast.makeText(MyApplication.currentActivity, getString(R.string.no_connection), Toast.LENGTH_LONG).show();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
