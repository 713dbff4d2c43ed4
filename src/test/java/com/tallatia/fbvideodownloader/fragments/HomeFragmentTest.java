/*
 * Robolectric tests for HomeFragment, the WebView page at position 2 of MainActivity's pager,
 * driven against a LocalServer. The constructor serves a feed page and a 2048-byte clip, and
 * builds the clip URL both plain and percent-encoded as the page script passes it. start() points
 * AppConstants.urlToLoad at the local page, opens page 2 and finds the fragment. videoFound()
 * calls processVideo off the main thread and returns the "Video found" dialog. saved() waits for
 * the finished download and its database row. @After closes the server.
 */
package com.tallatia.fbvideodownloader.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.download.AdCounterStore;
import app.download.AppConstants;
import app.db.RecordingDatabase;

import com.VIP.fbvideodownloader.R;
import com.tallatia.fbvideodownloader.Idle;
import com.tallatia.fbvideodownloader.LocalServer;
import com.tallatia.fbvideodownloader.activity.MainActivity;
import com.tallatia.fbvideodownloader.activity.VideoPlayerActivityNew;
import com.tallatia.fbvideodownloader.utils.RecordingItem;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private final LocalServer server;
    private ActivityController<MainActivity> controller;
    private HomeFragment home;
    private final String videoUrl;
    private final String encodedUrl;

    public HomeFragmentTest() throws IOException {
        server = new LocalServer().serve("/page", "text/html", "<html><body>feed</body></html>")
                .serve("/v/clip.mp4", "video/mp4", new byte[2048]);
        // The query is kept so that the encoding covers ?, = and & as well as : and /.
        videoUrl = server.url("/v/clip.mp4?a=1&b=2");
        // None of the replacements produces a character that a later replacement would touch, so
        // their order does not matter; for example, "?a=1&b=2" becomes "%3Fa%3D1%26b%3D2".
        encodedUrl = videoUrl.replace(":", "%3A").replace("/", "%2F").replace("?", "%3F")
                .replace("=", "%3D").replace("&", "%26");
    }

    @After
    public void stop() {
        server.close();
    }

    /** Starts MainActivity the app's way and opens page 2. */
    private void start(boolean network) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PREFS", 0).edit().putBoolean("AppIntro", false).commit();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Without network, the active network info is removed before the activity is built.
        if (!network) {
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(null);
        }
        AppConstants.urlToLoad = server.url("/page");
        // Cleared so the first resume does not count as a pending reload; the storage test sets it
        // itself.
        AppConstants.reloadPending = false;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().viewPager.setCurrentItem(2);
        Idle.main();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // Keeps the HomeFragment among the activity's fragments, which is null if page 2 was
            // never created.
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
    }

    /** A tap on a tagged video: the page's script calls processVideo on the WebView's bridge thread. */
    private AlertDialog videoFound(String videoId) {
        // Runs processVideo on its own thread, as the WebView bridge would, and waits up to 5 s
        // for it. Idle.main() then runs the work it posted to the main thread.
        Thread bridge = new Thread(() -> home.processVideo(encodedUrl, videoId));
        bridge.start();
        try {
            bridge.join(5000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        Idle.main();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Video found", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        return dialog;
    }

    /** The saved row of the one finished download (fetched from the local server). */
    private RecordingItem saved() {
        // Polls until Movies/FacebookVideos holds one file with a matching database row, then
        // checks that all 2048 served bytes were written.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "FacebookVideos");
        RecordingDatabase db = new RecordingDatabase(controller.get());
        Idle.until("download saved", 5000, () -> dir.listFiles() != null && dir.listFiles().length == 1
                && db.getRecordingByPath(dir.listFiles()[0].getPath()) != null);
        assertEquals(2048, dir.listFiles()[0].length());
        return db.getRecordingByPath(dir.listFiles()[0].getPath());
    }

    @Test
    public void page2LoadsUrlToLoadWithTheJsInterface() {
        start(true);
        assertEquals(server.url("/page"), shadowOf(home.webView).getLastLoadedUrl());
        assertSame(home, shadowOf(home.webView).getJavascriptInterface("FBDownloader"));
        // The WebView is set to a desktop Windows user agent.
        assertTrue(home.webView.getSettings().getUserAgentString().contains("Windows NT"));
        // the finished page tags its videos so that a tap calls processVideo(videoUrl, videoId)
        shadowOf(home.webView).getWebViewClient().onPageFinished(home.webView, server.url("/page"));
        assertTrue(shadowOf(home.webView).getLastLoadedUrl().contains("FBDownloader.processVideo(\"'+jsonData['src']+'\",\"'+jsonData['videoID']+'\");"));
    }

    @Test
    public void downloadWithoutIdQueuesDecodedUrlAndPostsAdRunnable() {
        // as after a download from page 0: the ad countdown is not at 0, so page 2 built no interstitial
        RuntimeEnvironment.getApplication().getSharedPreferences("AwesomeWallpapers", 0).edit().putInt("showAds", 2).commit();
        start(true);
        AlertDialog dialog = videoFound("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecordingItem row = saved();
        // The row stores the decoded URL, not the encoded form passed to processVideo.
        assertEquals(videoUrl, row.videoUrl);
        // The name ends in the last path segment without the "?a=1&b=2" query.
        assertTrue(row.name.endsWith("_clip.mp4"));
        // InterstitialAdRunnable ran: the countdown at 0 was reset to 2 and an interstitial requested
        assertEquals(2, AdCounterStore.getCounter(controller.get()));
        assertNotNull(home.interstitialAd);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void downloadWithIdRunsExtraction() {
        start(true);
        List<URI> asked = new CopyOnWriteArrayList<>();
        // The port of the local server, used as the HTTP proxy for every other host.
        int port = URI.create(server.url("/")).getPort();
        ProxySelector old = ProxySelector.getDefault();
        // the video page is requested from facebook.com: route it to this machine, where it fails
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if ("127.0.0.1".equals(uri.getHost())) return Collections.singletonList(Proxy.NO_PROXY);
                asked.add(uri);
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        try {
            videoFound("123").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // MainExtractionCallback queues the tapped video when the page gives none
            assertEquals(videoUrl, saved().videoUrl);
            // The first host request was the Facebook page for video id 123.
            assertEquals("https://www.facebook.com/video.php?v=123", asked.get(0).toString());
        } finally {
            // The default ProxySelector is JVM-wide, so it is restored even when an assertion
            // fails.
            ProxySelector.setDefault(old);
        }
    }

    @Test
    public void watchOpensPlayerAndCancelDismisses() {
        start(true);
        // The negative button opens the player with the decoded URL, and the neutral button only
        // dismisses the dialog.
        videoFound("").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Idle.main();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(VideoPlayerActivityNew.class.getName(), intent.getComponent().getClassName());
        assertEquals(videoUrl, intent.getStringExtra("videofilename"));

        AlertDialog dialog = videoFound("");
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Idle.main();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void storageRefreshResumeAndBackRules() {
        start(true);
        // With the permission denied, the download button asks for storage instead of queuing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        videoFound("").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.main();
        // the fragment's request code travels in the low 16 bits
        assertEquals(123, shadowOf(controller.get()).getLastRequestedPermission().requestCode & 0xffff);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions[0]);

        // SwipeRefreshLayout offers no getter for its listener, so reflection reads it to trigger
        // a refresh without a gesture.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(home.swipeRefreshLayout, "mListener");
        refresh.onRefresh();
        assertEquals(1, shadowOf(home.webView).getReloadInvocations());

        AppConstants.urlToLoad = server.url("/other");
        AppConstants.reloadPending = true;
        // With reloadPending set, a resume loads the new urlToLoad and clears the flag.
        controller.pause().resume().postResume();
        assertEquals(server.url("/other"), shadowOf(home.webView).getLastLoadedUrl());
        assertFalse(AppConstants.reloadPending);

        // the WebView engine hands unhandled keys to the view's key listener
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(home.webView, "mListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        shadowOf(home.webView).setCanGoBack(true);
        // Back goes back inside the WebView while it can; otherwise the pager moves from page 2 to
        // page 1.
        keys.onKey(home.webView, KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadowOf(home.webView).getGoBackInvocations());
        shadowOf(home.webView).setCanGoBack(false);
        keys.onKey(home.webView, KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, controller.get().viewPager.getCurrentItem());
    }

    @Test
    public void noNetworkShowsToastAndSnackbar() {
        start(false);
        // Without network, a toast and a snackbar appear and no URL is ever loaded.
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(home.webView).getLastLoadedUrl());
        assertTrue(hasText(controller.get().getWindow().getDecorView(), "No internet connection."));
    }

    /**
     * Depth-first search over the view tree for a TextView whose text equals the given text
     * exactly.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
