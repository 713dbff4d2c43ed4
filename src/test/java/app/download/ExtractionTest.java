/*
 * Robolectric tests of the path from a pasted or shared page link to the quality sheet, the tips
 * dialog, a download or the player. A LocalServer serves three media bodies from construction, and
 * each test adds HTML pages built to match the patterns ExtractionCallback reads. paste starts
 * MainActivity through start, types the URL on page 0's PasteLinkFragment, presses its download
 * button and waits in sheetOrTips for the sheet or the tips dialog; share sends the link through
 * ShareActivity into the running activity instead. The last two tests call ExtractionCallback
 * directly, without the UI, and stop closes the server after each test.
 */
package app.download;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import app.db.RecordingDatabase;
import app.dialog.QualityBottomSheet;
import app.ui.files.PasteLinkFragment;
import com.VIP.fbvideodownloader.R;
import com.tallatia.fbvideodownloader.Idle;
import com.tallatia.fbvideodownloader.LocalServer;
import com.tallatia.fbvideodownloader.activity.MainActivity;
import com.tallatia.fbvideodownloader.activity.ShareActivity;
import com.tallatia.fbvideodownloader.activity.VideoPlayerActivityNew;
import com.tallatia.fbvideodownloader.fragments.HomeFragment;
import com.tallatia.fbvideodownloader.utils.FacebookFile;
import com.tallatia.fbvideodownloader.utils.RecordingItem;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class ExtractionTest {
    /**
     * Body sizes match the texts asserted later: 2097152 bytes is 2.00MB, 1048576 is shown as
     * 1024.00KB, since a size only becomes MB once it passes 1024 KB, and 512000 / 1024 is
     * 500.00KB.
     */
    private final LocalServer server = new LocalServer()
            .serve("/hd.mp4", "video/mp4", new byte[2097152])
            .serve("/sd.mp4", "video/mp4", new byte[1048576])
            .serve("/audio.mp4", "audio/mp4", new byte[512000]);
    private MainActivity main;

    public ExtractionTest() throws Exception {
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Every page gets the same og:image and og:title; the title's &amp; entity should reach the
     * sheet's description decoded, as a plain &.
     */
    private static String head(String title, String ogVideo) {
        return "<html><head><title>" + title + "</title>" + ogVideo
                + "<meta property=\"og:image\" content=\"http://127.0.0.1:1/none.jpg\" />"
                + "<meta property=\"og:title\" content=\"Jane &amp; Co\" /></head>";
    }

    /** Starts the app as the launcher does (intro done, storage granted). */
    private void start(ActivityController<MainActivity> controller) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PREFS", 0).edit().putBoolean("AppIntro", false).commit();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        main = controller.setup().get();
        Idle.main();
    }

    /** Starts the app, pastes the link on page 0 and presses its download button. */
    private QualityBottomSheet paste(String path) {
        start(Robolectric.buildActivity(MainActivity.class));
        // The tag is the one FragmentPagerAdapter gives the fragment at page 0 of the view pager.
        PasteLinkFragment page = (PasteLinkFragment) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        page.linkInput.setText(server.url(path));
        page.getView().findViewById(R.id.downloadLink).performClick();
        return sheetOrTips();
    }

    private QualityBottomSheet sheetOrTips() {
        QualityBottomSheet[] sheet = new QualityBottomSheet[1];
        // Polls up to 20 s. It returns once the sheet is attached with a view, or once the latest
        // dialog is an AlertDialog titled with the tips string; in the second case it returns
        // null.
        Idle.until("quality sheet or tips", 20000, () -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("select_quality");
            sheet[0] = f == null || f.getView() == null ? null : (QualityBottomSheet) f;
            return sheet[0] != null || ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && text(ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).equals(main.getString(R.string.tips));
        });
        return sheet[0];
    }

    private static String text(View v) {
        // Missing views read as empty text, so polls can compare them before the sheet has
        // inflated them.
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    @Test
    public void bareFormSheetShowsSizesAndTapQueuesHd() {
        // The page escapes this query's & as &amp;, so the saved record's URL matches only if
        // extraction decodes it.
        String hd = server.url("/hd.mp4?a=1&b=2");
        // The script uses unquoted keys, and its audio sits in a list of objects, which is one of
        // the page forms extraction reads.
        server.serve("/facebook.com/watch", "text/html", head("Cat video - Jane Doe - Jane | Facebook",
                "<meta property=\"og:video:url\" content=\"" + server.url("/sd.mp4") + "\" />")
                + "<body><script>x={hd_src:\"" + hd.replace("&", "&amp;") + "\",sd_src:\"" + server.url("/sd.mp4")
                + "\",hd_tag:\"h\",sd_tag:\"s\"};y={audio:[{url:\"" + server.url("/audio.mp4") + "\",start:0}]}"
                + "</script></body></html>");
        View v = paste("/facebook.com/watch").getView();
        // The site suffix after | and the last " - " part of the title are both removed.
        assertEquals("Cat video - Jane Doe", text(v.findViewById(R.id.file_name_text)));
        assertEquals("Jane & Co", text(v.findViewById(R.id.desc)));
        // Sizes arrive after the sheet shows, so they are polled rather than read at once.
        Idle.until("sizes", 10000, () -> text(v.findViewById(R.id.sizeAudio)).equals("500.00KB")
                && text(v.findViewById(R.id.size1)).equals("2.00MB")
                && text(v.findViewById(R.id.size2)).equals("1024.00KB"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.llMedium).getVisibility());

        // Tapping the HD row queues the HD URL; the test then waits for a file in the movies
        // folder and its database record.
        v.findViewById(R.id.llFirstHD).performClick();
        // the download manager fetches the HD file and the app records it
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "FacebookVideos");
        RecordingItem[] row = new RecordingItem[1];
        Idle.until("download saved", 10000, () -> {
            File[] files = dir.listFiles();
            row[0] = files == null || files.length == 0 ? null : new RecordingDatabase(main).getRecordingByPath(files[0].getPath());
            return row[0] != null;
        });
        assertEquals(hd, row[0].videoUrl);
        assertEquals(2097152, new File(row[0].filePath).length());
        // After queuing, the pager has moved to the list page.
        assertEquals(1, main.viewPager.getCurrentItem());
    }

    /**
     * Shares the text from another app: resolved through the manifest's filter, then the intent
     * ShareActivity starts reaches the running MainActivity.
     */
    private static void share(ActivityController<MainActivity> running, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // Checks that the manifest's filter sends plain-text shares to ShareActivity before
        // building it.
        assertEquals(ShareActivity.class.getName(), running.get().getPackageManager().resolveActivity(send, 0).activityInfo.name);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, send).setup().get();
        // ShareActivity finishes as soon as it has forwarded the text.
        assertTrue(share.isFinishing());
        // The forwarded intent goes to the already-running MainActivity as a new intent, as a real
        // share would.
        running.newIntent(shadowOf(share).getNextStartedActivity());
        Idle.main();
    }

    @Test
    public void sharedLinkReachesTheRunningAppThroughShareActivity() {
        String link = server.url("/facebook.com/shared");
        server.serve("/facebook.com/shared", "text/html", head("Shared clip",
                "<meta property=\"og:video:url\" content=\"" + server.url("/sd.mp4") + "\" />") + "<body></body></html>");
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class);
        start(running);
        main.viewPager.setCurrentItem(1);
        // Text that is not a link is rejected with a snackbar showing the only_twiiter_link
        // string.
        share(running, "hello world");
        TextView snackbar = main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(main.getString(R.string.only_twiiter_link), text(snackbar));

        // A link is put on the clipboard and the pager moves to page 0.
        share(running, link);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(0, main.viewPager.getCurrentItem());
        // Regaining window focus is the step after which the paste page's input holds the
        // clipboard link, and that starts extraction.
        main.onWindowFocusChanged(true);
        PasteLinkFragment page = (PasteLinkFragment) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        assertEquals(link, page.linkInput.getText().toString());
        assertEquals("Shared clip", text(sheetOrTips().getView().findViewById(R.id.file_name_text)));
    }

    @Test
    public void quotedFormWatchStartsPlayerWithHd() {
        String hd = server.url("/hd.mp4");
        // the audio entry as the page's script data escapes it: from "https:" to \u003C\/BaseURL>\u003CSegmentBase
        String audio = "https://127.0.0.1:1/audio.mp4";
        // Keys are quoted here, a different form from the first test's page, and the audio is
        // found in an escaped string.
        server.serve("/facebook.com/q", "text/html", head("Clip | Facebook", "<meta property=\"og:video:url\" content=\"" + hd + "\" />")
                + "<body><script>x={\"hd_src\":\"" + hd + "\",\"sd_src\":\"" + server.url("/sd.mp4")
                + "\",\"hd_tag\":\"h\",\"sd_tag\":\"s\"};m='audio_channel_configuration:2011\\\"" + audio
                + "\\u003C\\/BaseURL>\\u003CSegmentBase'</script></body></html>");
        QualityBottomSheet sheet = paste("/facebook.com/q");
        assertEquals(server.url("/sd.mp4"), sheet.fileInfo.sdUrl);
        assertEquals(audio, sheet.fileInfo.audioUrl);
        // Cutting at | keeps the space before it, so the title ends in a space.
        assertEquals("Clip ", text(sheet.getView().findViewById(R.id.file_name_text)));
        assertEquals(View.VISIBLE, sheet.getView().findViewById(R.id.llAudio).getVisibility());

        // Watch opens the player with the HD URL under the videofilename extra.
        sheet.getView().findViewById(R.id.llWatch).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivityNew.class.getName(), started.getComponent().getClassName());
        assertEquals(hd, started.getStringExtra("videofilename"));
    }

    @Test
    public void sheetThatCannotShowStillReleasesTheWakeLock() {
        server.serve("/facebook.com/away", "text/html", head("Away",
                "<meta property=\"og:video:url\" content=\"" + server.url("/sd.mp4") + "\" />") + "<body></body></html>");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        start(controller);
        PasteLinkFragment page = (PasteLinkFragment) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        page.linkInput.setText(server.url("/facebook.com/away"));
        // the user has left the app when the result arrives: the sheet's commit throws
        controller.pause().stop();
        page.getView().findViewById(R.id.downloadLink).performClick();
        // The click takes a wake lock; the test waits until it is released even though the sheet's
        // commit fails, and confirms no sheet was added.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertNotNull(lock);
        Idle.until("wake lock released", 20000, () -> !lock.isHeld());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("select_quality"));
    }

    @Test
    public void pageWithoutVideoGivesTipsWhoseOkOpensPage2() {
        // No og:video and no source keys, so extraction finds nothing and the tips dialog appears
        // instead of the sheet.
        server.serve("/facebook.com/none", "text/html", "<html><head><title>Nothing</title></head><body>x</body></html>");
        assertNull(paste("/facebook.com/none"));
        AlertDialog tips = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.tips_desc), text(tips.findViewById(android.R.id.message)));
        // OK closes the dialog, switches to page 2 and loads the pasted URL in HomeFragment's
        // WebView.
        tips.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.main();
        assertFalse(tips.isShowing());
        assertEquals(2, main.viewPager.getCurrentItem());
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":2");
        assertEquals(server.url("/facebook.com/none"), shadowOf(home.webView).getLastLoadedUrl());
    }

    @Test
    public void sanitizeTextDecodesOnlyAmp() {
        // Decoding runs a single pass: "&amp;amp;" becomes "&amp;", and other entities and
        // surrogate pairs pass through untouched.
        assertEquals("a&b", ExtractionCallback.sanitizeText("a&amp;b"));
        assertEquals("&amp;", ExtractionCallback.sanitizeText("&amp;amp;"));
        assertEquals("&quot;x\uD83D\uDE00", ExtractionCallback.sanitizeText("&quot;x\uD83D\uDE00"));
    }

    @Test
    public void fetchVideoInfoTitleTrimmingAndFallbacks() {
        int[] results = new int[1];
        // The stub counts showResult calls; fetchVideoInfo returns its result without calling it,
        // so the count stays 0.
        ExtractionCallback callback = new ExtractionCallback() {
            @Override public void onVideoFound(FacebookFile f) { }
            @Override public void showMessage(String s) { }
            @Override public void showResult(FacebookFile f) { results[0]++; }
        };
        String og = "<meta property=\"og:video\" content=\"http://v/1.mp4?a=1&amp;b=2\" />";
        String[][] titles = {{"Foo - Bar - Baz | Facebook", "Foo - Bar"}, {"Foo - Bar | X", "Foo"},
                {"Plain | Facebook", "Plain "}, {"&quot;Q&quot; - A - B", "Q - A"}};
        for (String[] t : titles) {
            // The expected title's hashCode gives each case its own path.
            server.serve("/t" + t[1].hashCode(), "text/html", og + "<title id=\"pageTitle\">" + t[0] + "</title>");
            // The suffix after | goes, then the last " - " part; with no dash, as in "Plain ",
            // only the cut at | applies, and quote entities are gone from the result.
            assertEquals(t[1], callback.fetchVideoInfo(server.url("/t" + t[1].hashCode())).title);
        }
        // Without a pageTitle the og:title is used; hd_src and sd_src are read from unquoted keys,
        // and the author is left empty.
        server.serve("/bare", "text/html", og + "<meta property=\"og:title\" content=\"Au\" />hd_src:\"H\",sd_src:\"S\"");
        FacebookFile f = callback.fetchVideoInfo(server.url("/bare"));
        assertEquals("http://v/1.mp4?a=1&b=2", f.videoUrl);
        assertEquals("H", f.hdUrl);
        assertEquals("S", f.sdUrl);
        assertEquals("Au", f.title);
        assertEquals("", f.author);
        // With only og:video, the SD URL falls back to the video URL, HD stays null and the title
        // becomes N/A.
        server.serve("/nosd", "text/html", og);
        f = callback.fetchVideoInfo(server.url("/nosd"));
        assertEquals(f.videoUrl, f.sdUrl);
        assertNull(f.hdUrl);
        assertEquals("N/A", f.title);
        // A login prompt clears videoUrl but keeps the page URL in pageUrl.
        server.serve("/login", "text/html", og + "You must log in to continue.");
        f = callback.fetchVideoInfo(server.url("/login"));
        assertNull(f.videoUrl);
        assertEquals(server.url("/login"), f.pageUrl);
        server.serve("/novideo", "text/html", "<title id=\"pageTitle\">T</title>");
        // A page with no video at all gives null rather than an empty file.
        assertNull(callback.fetchVideoInfo(server.url("/novideo")));
        // an unreachable page gives null, reported once by the caller
        assertNull(callback.fetchVideoInfo("http://127.0.0.1:1/x"));
        assertEquals(0, results[0]);
    }
}
