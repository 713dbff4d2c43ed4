/*
 * Drives the saved-files list end to end under Robolectric. Each test seeds recordings with
 * VideoListTest.addRecording, then calls open(), which stores the fragment and its MainActivity in
 * the list and main fields. It finds a row's holder with row() and acts on the row's card, long
 * press or popup menu through pressMenu. It answers any dialog with press() and reads the activity
 * the app started through next(). The helpers idle the main looper after acting, because clicks,
 * menu items and dialog buttons do their work there and assertions would otherwise see the old
 * state. open() must run before row(), next() or runningDownload, since they all read list or
 * main.
 */
package app.download.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.db.RecordingDatabase;
import app.download.AdCounterStore;
import app.download.DownloadUtils;
import app.ui.files.RecordingsFragment;
import app.ui.files.VideoListTest;

import com.VIP.fbvideodownloader.R;
import com.tallatia.fbvideodownloader.Idle;
import com.tallatia.fbvideodownloader.LocalServer;
import com.tallatia.fbvideodownloader.activity.FullScreenShow;
import com.tallatia.fbvideodownloader.activity.MainActivity;
import com.tallatia.fbvideodownloader.activity.VideoPlayerActivityNew;
import com.tallatia.fbvideodownloader.fragments.HomeFragment;
import com.tallatia.fbvideodownloader.utils.FacebookFile;
import com.tallatia.fbvideodownloader.utils.RecordingItem;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SavedFileActionsTest {
    /**
     * Alias for the dialog's positive button, passed to press() to confirm a rename, delete or
     * parse-again prompt.
     */
    private static final int OK = AlertDialog.BUTTON_POSITIVE;
    /**
     * Set only by open(); row(), next() and runningDownload read these fields, so they are null
     * until a test has called open().
     */
    private RecordingsFragment list;
    private MainActivity main;

    /**
     * Returns the adapter so ad tests can reach its interstitialAd directly.
     */
    private DownloadListAdapter open() {
        list = VideoListTest.openList();
        main = (MainActivity) list.getActivity();
        return list.adapter;
    }

    /**
     * Idles first so pending list updates land, then scans the adapter's items for the
     * RecordingItem with exactly this path and returns the holder at that position. It returns
     * null when no row has the path, which the delete test uses to prove a row is gone. A matching
     * row that is not laid out also yields null, because findViewHolderForAdapterPosition only
     * returns bound holders.
     */
    private DownloadListAdapter.RecordingHolder row(String path) {
        Idle.main();
        for (int i = 0; i < list.adapter.items.size(); i++) {
            Object item = list.adapter.items.get(i);
            // The items list also holds entries that are not RecordingItem, such as header
            // strings, so the instanceof check skips them before the cast.
            if (item instanceof RecordingItem && ((RecordingItem) item).filePath.equals(path)) {
                return (DownloadListAdapter.RecordingHolder) list.recyclerView.findViewHolderForAdapterPosition(i);
            }
        }
        return null;
    }

    /**
     * Takes the oldest activity start the shadow recorded and not yet handed out, or null when
     * there is none; each call consumes one, so tests read it right after the action that should
     * start something.
     */
    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Depth-first search from view for the first view of the given type whose text equals text, or
     * of that type alone when text is null. A non-null text requires the type to be a TextView or
     * subclass, since the match is cast to TextView. The loop stops at the first child subtree
     * that yields a match.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        T found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), type, text);
        }
        return found;
    }

    /** Opens a row's popup menu with its more button and presses the item with the given id. */
    private static void pressMenu(View moreButton, int itemId) {
        moreButton.performClick();
        Idle.main();
        // The popup is the latest popup window the shadow application tracked, and its content
        // holds a ListView of MenuItem entries, so the item is found by id rather than by position
        // in the menu.
        ListView menu = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class, null);
        for (int i = 0; i < menu.getCount(); i++) {
            if (((MenuItem) menu.getItemAtPosition(i)).getItemId() == itemId) {
                // A null view is passed, with position i doubling as the row id; every entry with
                // a matching id is clicked.
                menu.performItemClick(null, i, i);
            }
        }
        Idle.main();
    }

    /**
     * The latest dialog may be a platform AlertDialog or an androidx.appcompat one, so the cast
     * follows its runtime class; any other dialog type throws ClassCastException here.
     */
    private static void press(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)).performClick();
        Idle.main();
    }

    /**
     * Checks for a chooser wrapping a send intent whose EXTRA_STREAM is the file Uri of path and
     * whose package is toPackage; a null toPackage means the send is not tied to one app.
     */
    private static void assertShares(Intent chooser, String path, String toPackage) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(toPackage, send.getPackage());
    }

    /**
     * A video row starts VideoPlayerActivityNew with isAudio false. An audio row sends the same
     * videofilename extra with isAudio true. An image row starts FullScreenShow with the
     * RecordingItem parcelled under facebookFile.
     */
    @Test
    public void tapPlaysVideoOrAudioAndShowsImageFullScreen() throws Exception {
        String video = VideoListTest.addRecording("clip", "video_1.mp4", false, false);
        String audio = VideoListTest.addRecording("song", "audio_1.mp3", true, false);
        String image = VideoListTest.addRecording("photo", "image_1.jpg", false, true);
        open();
        row(video).cardView.performClick();
        Intent play = next();
        assertEquals(VideoPlayerActivityNew.class.getName(), play.getComponent().getClassName());
        assertEquals(video, play.getStringExtra("videofilename"));
        assertFalse(play.getBooleanExtra("isAudio", false));
        row(audio).cardView.performClick();
        play = next();
        assertEquals(audio, play.getStringExtra("videofilename"));
        assertTrue(play.getBooleanExtra("isAudio", false));
        row(image).cardView.performClick();
        Intent show = next();
        assertEquals(FullScreenShow.class.getName(), show.getComponent().getClassName());
        assertEquals(image, ((RecordingItem) show.getParcelableExtra("facebookFile")).filePath);
    }

    /**
     * With an interstitial already loaded, share shows it and starts nothing. The chooser is only
     * seen after the ad reports closed and the looper has run.
     */
    @Test
    public void shareWaitsForTheAdThenOffersTheFile() throws Exception {
        String video = VideoListTest.addRecording("clip", "video_1.mp4", false, false);
        DownloadListAdapter adapter = open();
        adapter.interstitialAd.deliverLoaded();
        pressMenu(row(video).moreButton, R.id.share);
        assertEquals(1, adapter.interstitialAd.shows);
        assertNull(next());
        adapter.interstitialAd.deliverClosed();
        Idle.main();
        assertShares(next(), video, null);
    }

    /**
     * A long press opens a list dialog whose item 1 and item 2 each send the file to a different
     * fixed package; a fresh long press gives a new latest dialog for the second choice.
     */
    @Test
    public void repostOffersTheFileToFacebookOrInstagram() throws Exception {
        String video = VideoListTest.addRecording("clip", "video_1.mp4", false, false);
        open();
        // the long press is consumed, so the row's own click does not open the file as well
        assertTrue(row(video).cardView.performLongClick());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertShares(next(), video, "com.facebook.katana");
        row(video).cardView.performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertShares(next(), video, "com.instagram.android");
    }

    /**
     * The first attempt collides with a directory named taken.mp4, which shows the typed name gets
     * the file's extension appended. The second attempt renames both the file and its database
     * record: the record stores holiday.mp4 while the row shows the bare name holiday.
     */
    @Test
    public void renameRenamesTheFileAndItsRow() throws Exception {
        String video = VideoListTest.addRecording("clip", "video_1.mp4", false, false);
        open();
        // a folder already has the new name: the file is not moved, so its row and record stay
        assertTrue(new File(new File(video).getParentFile(), "taken.mp4").mkdir());
        pressMenu(row(video).moreButton, R.id.rename);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, null).setText("taken");
        press(OK);
        assertTrue(new File(video).exists());
        assertNotNull(new RecordingDatabase(main).getRecordingByPath(video));
        assertNotNull(row(video));

        pressMenu(row(video).moreButton, R.id.rename);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, null).setText("holiday");
        press(OK);
        File renamed = new File(new File(video).getParentFile(), "holiday.mp4");
        assertTrue(renamed.exists());
        assertFalse(new File(video).exists());
        assertEquals("holiday.mp4", new RecordingDatabase(main).getRecordingByPath(renamed.getPath()).name);
        assertEquals("holiday", row(renamed.getPath()).fileNameText.getText().toString());
    }

    /**
     * The confirm dialog guards the delete, so the file still exists before OK. After OK the file,
     * its record and its row are gone, the loaded interstitial has shown once, and the delete
     * counter reads 4.
     */
    @Test
    public void deleteAfterConfirmRemovesFileAndRowThroughTheAdGate() throws Exception {
        String video = VideoListTest.addRecording("clip", "video_1.mp4", false, false);
        DownloadListAdapter adapter = open();
        adapter.interstitialAd.deliverLoaded();
        pressMenu(row(video).moreButton, R.id.delete);
        assertTrue(new File(video).exists());
        press(OK);
        assertFalse(new File(video).exists());
        assertNull(new RecordingDatabase(main).getRecordingByPath(video));
        assertNull(row(video));
        assertEquals(1, adapter.interstitialAd.shows);
        assertEquals(4, AdCounterStore.getShowAdsForDelete(main));
    }

    /**
     * The post URL stored with the recording is POST plus its name. The page-2 fragment is looked
     * up by the tag FragmentPagerAdapter gives it, android:switcher:<pager id>:<position>.
     */
    @Test
    public void visitSiteOpensThePostInTheBrowserTab() throws Exception {
        String video = VideoListTest.addRecording("clip", "video_1.mp4", false, false);
        open();
        pressMenu(row(video).moreButton, R.id.visit_site);
        assertEquals(2, main.viewPager.getCurrentItem());
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":2");
        assertEquals(VideoListTest.POST + "clip", shadowOf(home.webView).getLastLoadedUrl());
    }

    /** Queues a download the app's way from a server that never answers, so its row stays running. */
    private DownloadListAdapter.DownloadHolder runningDownload(ServerSocket silent, String postUrl) {
        FacebookFile file = new FacebookFile();
        // The socket is bound and never accepted, so the connection waits in its backlog and the
        // request gets no response, which keeps the download in progress.
        file.videoUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/v.mp4";
        file.pageUrl = postUrl;
        file.title = "clip";
        DownloadUtils.downloadFile(file);
        // Waits up to 5 seconds for two items: the downloading header string at position 0 and the
        // download row at 1, which is why position 1 is returned.
        Idle.until("download row", 5000, () -> list.adapter.items.size() == 2);
        assertEquals(main.getString(R.string.downloading_), list.adapter.items.get(0));
        return (DownloadListAdapter.DownloadHolder) list.recyclerView.findViewHolderForAdapterPosition(1);
    }

    /**
     * Confirming parse again on a running download copies its page URL to the clipboard and opens
     * a dialog showing checking_url. The old download row is then dropped, and the dialog closes
     * once the link check finishes.
     */
    @Test
    public void parseAgainCopiesTheLinkAndChecksItAgain() throws Exception {
        // Two servers: the silent socket keeps the download running, while LocalServer answers the
        // post URL with an empty HTML page for the check.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
             LocalServer server = new LocalServer().serve("/facebook.com/watch", "text/html", "<html></html>")) {
            open();
            String post = server.url("/facebook.com/watch");
            pressMenu(runningDownload(silent, post).moreButton, R.id.parse_again);
            press(OK);
            assertEquals(post, main.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
            // The checking dialog is captured before waiting, so the isShowing poll below watches
            // that dialog even if another one opens later.
            Dialog checking = ShadowDialog.getLatestDialog();
            assertNotNull(find(checking.getWindow().getDecorView(), TextView.class, main.getString(R.string.checking_url)));
            Idle.until("old row removed", 5000, () -> list.adapter.items.size() < 2);
            Idle.until("link checked", 10000, () -> !checking.isShowing());
        }
    }

    /**
     * On a running download, view picture starts an activity carrying the FacebookFile with its
     * page URL, and delete after confirmation removes the row.
     */
    @Test
    public void runningDownloadMenuShowsPictureAndDeletes() throws Exception {
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            open();
            DownloadListAdapter.DownloadHolder row = runningDownload(silent, VideoListTest.POST);
            pressMenu(row.moreButton, R.id.view_picture);
            assertEquals(VideoListTest.POST, ((FacebookFile) next().getParcelableExtra("facebookFile")).pageUrl);
            pressMenu(row.moreButton, R.id.delete);
            press(OK);
            Idle.until("row removed", 5000, () -> list.adapter.items.size() < 2);
        }
    }

    @Test
    public void shareAndDeleteCounterRules() throws Exception {
        String first = VideoListTest.addRecording("one", "video_1.mp4", false, false);
        String second = VideoListTest.addRecording("two", "video_2.mp4", false, false);
        DownloadListAdapter adapter = open();
        // share: 2 -> 1 -> 0 with no ad; at 0 it resets to 2 and, with no ad loaded, shares at once
        AdCounterStore.setShowAdsForShare(main, 2);
        // The count is set through setShowAdsForShare but read back through getAdCounter, so the
        // test expects both to address one stored value; each round must still start the chooser.
        for (int expected : new int[] {1, 0, 2}) {
            pressMenu(row(second).moreButton, R.id.share);
            assertEquals(expected, AdCounterStore.getAdCounter(main));
            assertShares(next(), second, null);
        }
        // delete: a count reaching 0 requests a new interstitial (while the share count is at 0)
        AdCounterStore.setShowAdsForShare(main, 0);
        AdCounterStore.setShowAdsForDelete(main, 1);
        // Keeps the current ad object so the assertNotSame below can show that the delete reaching
        // 0 replaced it with a new one.
        b.e.b.d.a.l_2 before = adapter.interstitialAd;
        pressMenu(row(second).moreButton, R.id.delete);
        press(OK);
        assertEquals(0, AdCounterStore.getShowAdsForDelete(main));
        assertNotSame(before, adapter.interstitialAd);
        // at 0 with nothing loaded: back to 4, and the new ad shows as soon as it loads
        pressMenu(row(first).moreButton, R.id.delete);
        press(OK);
        assertEquals(4, AdCounterStore.getShowAdsForDelete(main));
        // Delivering the load to the replacement ad makes it show once with no further user
        // action.
        adapter.interstitialAd.deliverLoaded();
        Idle.main();
        assertEquals(1, adapter.interstitialAd.shows);
    }
}
