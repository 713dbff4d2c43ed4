/*
 * Provides the shared fixtures for the list tests: addRecording puts a file and its database row
 * in place, and openList launches MainActivity on the list tab. It also tests the list's order,
 * its native ad slot and its paging. Recordings added before openList appear in the first load.
 * Later additions only appear after AppConstants.recordingsChanged is set and the tab is left and
 * selected again. shownNames and scrollDown read and move the RecyclerView as a user would see it.
 */
package app.ui.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.db.RecordingDatabase;
import app.download.AppConstants;
import app.download.adapter.DownloadListAdapter;

import com.VIP.fbvideodownloader.R;
import com.tallatia.fbvideodownloader.Idle;
import com.tallatia.fbvideodownloader.activity.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    /**
     * addRecording appends the recording's name to this, so a row named clip points at POST +
     * clip, which the visit-site test checks.
     */
    public static final String POST = "http://127.0.0.1/facebook.com/watch/";

    /** Writes the file under Movies/FacebookVideos and its row through insertRecording, a millisecond apart. */
    public static String addRecording(String name, String file, boolean audio, boolean image) throws Exception {
        // Each file is 2048 zero bytes, so it exists with a non-zero length, and that length is
        // stored as the record's size.
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "FacebookVideos/" + file);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[2048]);
        // Spins until the wall clock ticks, so consecutive calls are at least a millisecond apart;
        // the newest-first checks rely on rows never sharing a time.
        long t = System.currentTimeMillis();
        while (System.currentTimeMillis() == t) {
            Thread.onSpinWait();
        }
        // The audio and image flags decide how a tap opens the row, as the saved-file tests show.
        new RecordingDatabase(RuntimeEnvironment.getApplication()).insertRecording(name, f.getPath(), f.length(),
                "by " + name, 65000, POST + name, "http://127.0.0.1/" + file, "", audio, image);
        return f.getPath();
    }

    /** Starts the app as the launcher does (intro done, storage granted) and opens the Video list tab. */
    public static RecordingsFragment openList() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // AppIntro false makes the launch skip the intro; commit writes synchronously, so the
        // value is in place before the activity starts.
        app.getSharedPreferences("PREFS", 0).edit().putBoolean("AppIntro", false).commit();
        // These static AppConstants fields keep their values between tests, so they are reset to
        // stop one test's pending URL, reload or change flag from reaching the next.
        AppConstants.urlToLoad = "";
        AppConstants.reloadPending = false;
        AppConstants.recordingsChanged = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabLayout.getTabAt(1).select();
        Idle.main();
        // The pager adapter's list fragment is returned because the tests read its adapter,
        // recyclerView and paging fields directly.
        return main.pagerAdapter.listFragment;
    }

    /**
     * For each row currently attached to the RecyclerView, takes the file name, else the label
     * text, else "ad"; rows that are scrolled away are not listed, so scrolling changes the
     * result.
     */
    private static List<String> shownNames(RecordingsFragment list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
            View row = list.recyclerView.getChildAt(i);
            TextView name = row.findViewById(R.id.file_name_text);
            TextView label = row.findViewById(R.id.textLabel);
            names.add(name != null ? name.getText().toString() : label != null ? label.getText().toString() : "ad");
        }
        return names;
    }

    private static void scrollDown(RecordingsFragment list) {
        // Scrolls far past the end so the list sees the bottom, then advances the looper clock 500
        // ms so that page-load work queued on the main looper runs.
        list.recyclerView.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Twelve recordings: the rows start with the completed header, then clip12 and clip11. The
     * native ad that loads takes adapter position 2. Two scrolls load the second page, giving 14
     * items (header, ad and 12 recordings) with clip01 last.
     */
    @Test
    public void listShowsNewestFirstAndScrollLoadsTheNextPage() throws Exception {
        for (int i = 1; i <= 12; i++) {
            addRecording(String.format("clip%02d", i), String.format("video_%02d.mp4", i), false, false);
        }
        RecordingsFragment list = openList();
        assertEquals(View.GONE, list.emptyView.getVisibility());
        assertEquals(Arrays.asList(list.getString(R.string.completed), "clip12", "clip11"), shownNames(list).subList(0, 3));
        // a native ad that loads goes in as the third row
        b.e.b.d.f.a.mj2.Loader.last.deliverLoaded();
        Idle.main();
        assertTrue(list.recyclerView.findViewHolderForAdapterPosition(2) instanceof DownloadListAdapter.NativeAdHolder);
        scrollDown(list);
        scrollDown(list);
        List<String> shown = shownNames(list);
        assertEquals(14, list.adapter.items.size());
        assertEquals(Arrays.asList("clip03", "clip02", "clip01"), shown.subList(shown.size() - 3, shown.size()));
    }

    /**
     * Eleven recordings first give 11 items, the header plus a page of 10. The next page adds the
     * one remaining row for 12 items, and since it is short it marks the last page.
     */
    @Test
    public void pagingAndReloadRules() throws Exception {
        // no rows: the empty view shows and paging is not marked as ended
        RecordingsFragment list = openList();
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        assertEquals(0, list.adapter.items.size());
        assertFalse(list.isLastPage);
        // rows saved meanwhile appear when the list page comes back
        for (int i = 1; i <= 11; i++) {
            addRecording("clip" + i, "video_" + i + ".mp4", false, false);
        }
        AppConstants.recordingsChanged = true;
        MainActivity main = (MainActivity) list.getActivity();
        main.viewPager.setCurrentItem(0);
        Idle.main();
        main.viewPager.setCurrentItem(1);
        Idle.main();
        assertFalse(AppConstants.recordingsChanged);
        assertEquals(11, list.adapter.items.size());
        // a full first page leaves paging open; scrolls while a page is pending start no second load
        assertFalse(list.isLastPage);
        // The first scroll starts a page load and sets isLoading. The scroll back and the next
        // scroll while that load is pending must not start another one, which currentPage stopping
        // at 1 confirms.
        list.recyclerView.scrollBy(0, 100000);
        assertTrue(list.isLoading);
        list.recyclerView.scrollBy(0, -50);
        scrollDown(list);
        // page 1 skips 10 rows; a short page ends paging, and later scrolls load nothing
        assertEquals(12, list.adapter.items.size());
        assertEquals(1, list.currentPage);
        assertTrue(list.isLastPage);
        list.recyclerView.scrollBy(0, -200);
        scrollDown(list);
        assertEquals(1, list.currentPage);
        assertFalse(list.isLoading);
    }
}
