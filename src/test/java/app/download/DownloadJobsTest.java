/*
 * Robolectric tests that run real Fetch downloads against a local JDK HttpServer and check what
 * the download list shows at each stage. serveSlowly registers a path that streams a body in timed
 * pieces, so a download stays running long enough for its row to be inspected; a held body also
 * waits on the shared release latch. Each test calls openApp to start MainActivity on the list tab
 * and keep its RecordingsFragment in list, starts downloads through DownloadUtils.downloadFile,
 * then polls with Idle.until on the adapter's items and on the shown row's texts and button
 * listener. The server, its thread pool and the latch belong to one test instance, and stop closes
 * the app-wide Fetch instance and the server after every test.
 */
package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.db.RecordingDatabase;
import app.download.adapter.CancelClickListener;
import app.download.adapter.DownloadListAdapter;
import app.download.adapter.DownloadListAdapter.DownloadHolder;
import app.download.adapter.DownloadListAdapter.DownloadItem;
import app.download.adapter.PauseClickListener;
import app.download.adapter.ResumeClickListener;
import app.ui.files.RecordingsFragment;

import com.VIP.fbvideodownloader.R;
import com.sun.net.httpserver.HttpServer;
import com.tallatia.fbvideodownloader.Idle;
import com.tallatia.fbvideodownloader.activity.MainActivity;
import com.tallatia.fbvideodownloader.app.MyApplication;
import com.tallatia.fbvideodownloader.utils.FacebookFile;
import com.tallatia.fbvideodownloader.utils.RecordingItem;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.Extras;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {
    /**
     * A cached pool gives each exchange its own thread, so a handler blocked on release or
     * sleeping between pieces never delays another download's response.
     */
    private final ExecutorService serverThreads = Executors.newCachedThreadPool();
    private final HttpServer server;
    /**
     * Counted down once and never reset, so after countDown every held body and any later held
     * context streams straight through.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private RecordingsFragment list;

    public DownloadJobsTest() throws Exception {
        // Port 0 lets the system pick a free port, which serveSlowly and the late URL read back
        // through getAddress().getPort(); backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(serverThreads);
        server.start();
    }

    /** Serves body at path in 1 KB pieces, 20 ms apart; a held body stops halfway until release opens. */
    private String serveSlowly(String path, byte[] body, boolean held) {
        server.createContext(path, exchange -> {
            // The length goes out up front so the client knows the total before any bytes arrive;
            // 100 * 1024 = 102400 bytes is what the first test expects to see as 102.40KB.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = 0; i < body.length; i += 1024) {
                    // The halfway stop only fires when body.length / 2 is a multiple of 1024: for
                    // 100 KB, i reaches 51200 after 50 pieces and blocks there until release
                    // opens.
                    if (held && i == body.length / 2) {
                        release.await();
                    }
                    out.write(body, i, Math.min(1024, body.length - i));
                    out.flush();
                    // At 20 ms per KB, a 2 MB body takes about 2048 × 20 ms ≈ 41 s, longer than
                    // any wait in these tests, so such downloads are still running whenever a test
                    // acts on them.
                    Thread.sleep(20);
                }
            } catch (Exception e) {
                // An interrupted sleep or await, or a failed write after the client drops the
                // connection, ends here and closes the exchange.
                exchange.close();
            }
        });
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @After
    public void stop() {
        // Closing the app-wide Fetch instance first keeps its downloads and callbacks from running
        // on into the next test.
        MyApplication.getFetch().close();
        server.stop(0);
        // shutdownNow interrupts handler threads still sleeping or waiting on release, which sends
        // them to the catch in serveSlowly.
        serverThreads.shutdownNow();
    }

    private void openApp() {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions and the AppIntro flag are set before the activity is built, so
        // MainActivity starts on its tabs as the launcher would.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        app.getSharedPreferences("PREFS", 0).edit().putBoolean("AppIntro", false).commit();
        // A static flag outlives a single test, so it is reset here instead of keeping a value set
        // by an earlier one.
        AppConstants.recordingsChanged = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting tab 1 brings up the list fragment; Idle.main runs the queued main-thread work
        // before pagerAdapter.listFragment is read.
        main.tabLayout.getTabAt(1).select();
        Idle.main();
        list = main.pagerAdapter.listFragment;
    }

    private static FacebookFile file(String url, String title) {
        FacebookFile file = new FacebookFile();
        file.videoUrl = url;
        file.title = title;
        file.author = "Someone";
        // 0.1 MB is 102.4 KB, the same size as the first test's 100 KB body, so the shown total is
        // 102.40KB whether it comes from this extra or from the server's length.
        file.fileSize = "0.1";
        return file;
    }

    /** The shown row of the first download in the list, or null. */
    private DownloadHolder row() {
        List<Object> items = list.adapter.items;
        // Only the first DownloadItem counts. Its holder is null while that position has not been
        // laid out, so callers poll until it appears.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof DownloadItem) {
                RecyclerView.ViewHolder holder = list.recyclerView.findViewHolderForAdapterPosition(i);
                return holder instanceof DownloadHolder ? (DownloadHolder) holder : null;
            }
        }
        return null;
    }

    private String status() {
        DownloadHolder row = row();
        // Returns null instead of throwing while no row is bound, so waitForStatus can poll
        // through layout.
        return row == null ? null : row.statusText.getText().toString();
    }

    private void waitForStatus(String text) {
        // Passing the expected text as the receiver keeps equals safe when status() is still null;
        // the wait gives up after 10 s.
        Idle.until("row status " + text, 10000, () -> text.equals(status()));
    }

    private View.OnClickListener action() {
        // Rebinding swaps the listener on actionButton, so tests read its class to tell which
        // state the row was last bound for; this needs row() to be non-null.
        return shadowOf(row().actionButton).getOnClickListener();
    }

    @Test
    public void downloadShowsProgressThenSavedRowAndNotification() throws Exception {
        byte[] body = new byte[100 * 1024];
        // A fixed seed gives random but repeatable contents, so the byte comparison below proves
        // the saved file is the served body and not zeros.
        new Random(4).nextBytes(body);
        // Held, so the download stops at 50 KB with the row still showing Downloading while the
        // test reads it.
        String url = serveSlowly("/clip.mp4", body, true);
        openApp();

        DownloadUtils.downloadFile(file(url, "My clip"));
        Idle.until("progress on the row", 10000, () -> row() != null && row().progressBar.getProgress() > 0);
        DownloadHolder row = row();
        assertEquals("Downloading", row.statusText.getText().toString());
        // The remaining text is bytes done, with two decimals, over the 102.40KB total.
        assertTrue(row.remainingText.getText().toString().matches("\\d+\\.\\d\\dKB/102\\.40KB"));
        assertTrue(row.speedText.getText().toString().endsWith("B/s"));
        // Without this the held handler never finishes and the 20 s wait for the saved row times
        // out.
        release.countDown();

        // On completion the download row is replaced by a RecordingItem, which the next assertion
        // confirms by finding no DownloadItem left.
        Idle.until("saved row", 20000, () -> list.adapter.items.stream().anyMatch(o -> o instanceof RecordingItem));
        assertFalse(list.adapter.items.stream().anyMatch(o -> o instanceof DownloadItem));
        RecordingItem saved = (RecordingItem) list.adapter.items.get(1);
        File done = new File(saved.filePath);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "FacebookVideos"),
                done.getParentFile());
        assertArrayEquals(body, Files.readAllBytes(done.toPath()));
        // The stored name is the file's base name, an underscore and the title, while the row
        // below shows only the title.
        String name = done.getName().replace(".mp4", "") + "_My clip";
        try (Cursor c = new RecordingDatabase(list.getContext()).getReadableDatabase()
                .rawQuery("SELECT recording_name FROM saved_recordings WHERE file_path = ?", new String[]{saved.filePath})) {
            assertTrue(c.moveToFirst());
            assertEquals(name, c.getString(0));
        }
        // Lets pending binds run so a holder exists at position 1 before its view is read.
        Idle.main();
        TextView shownName = list.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.file_name_text);
        assertEquals("My clip", shownName.getText().toString());

        NotificationManager nm = (NotificationManager) list.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Download completed", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The notification's tap intent must reopen MainActivity and carry fromNotification set to
        // true.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertTrue(tap.getBooleanExtra("fromNotification", false));
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void pauseResumeCancelRemoveAndRetryFollowTheRowButtons() throws Exception {
        // An unheld 2 MB body of zeros takes about 41 s to serve, so the download keeps running
        // through pause, resume and cancel.
        String url = serveSlowly("/long.mp4", new byte[2048 * 1024], false);
        openApp();

        DownloadUtils.downloadFile(file(url, "Long"));
        waitForStatus("Downloading");
        String path = ((DownloadItem) list.adapter.items.get(1)).download.getFile();
        // Waiting for bytes on disk lets the test show, after pausing, that the partial file is
        // kept.
        Idle.until("bytes on disk", 10000, () -> new File(path).length() > 0);
        // While the row is Downloading its button carries a ResumeClickListener, and clicking it
        // pauses the download.
        assertTrue(action() instanceof ResumeClickListener);
        row().actionButton.performClick();
        waitForStatus("Paused");
        assertTrue(action() instanceof PauseClickListener);
        assertTrue(new File(path).length() > 0);

        row().actionButton.performClick();
        waitForStatus("Downloading");
        // The cancel button is what the adapter's payload bind gives a running row; it pauses.
        DownloadItem item = (DownloadItem) list.adapter.items.get(1);
        // The item itself is the payload of this bind.
        list.adapter.onBindViewHolder(row(), 1, Collections.singletonList(item));
        assertTrue(action() instanceof CancelClickListener);
        row().actionButton.performClick();
        waitForStatus("Paused");

        // A long press opens a confirm dialog; its positive button removes the download and
        // deletes the partial file, as checked below.
        row().itemView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Idle.until("row removed", 10000, () -> list.adapter.items.isEmpty());
        assertFalse(new File(path).exists());

        // No context is registered for this path yet, so the request fails and the new row shows
        // Error.
        String late = "http://127.0.0.1:" + server.getAddress().getPort() + "/late.mp4";
        DownloadUtils.downloadFile(file(late, "Late"));
        waitForStatus("Error");
        // The path is registered only now, so the retry click from the Error row can succeed.
        serveSlowly("/late.mp4", new byte[1024 * 1024], false);
        row().actionButton.performClick();
        waitForStatus("Downloading");
        assertTrue(action() instanceof ResumeClickListener);
    }

    @Test
    public void twoDownloadsDeletedTogetherLeaveAnEmptyList() throws Exception {
        String url = serveSlowly("/pair.mp4", new byte[2048 * 1024], false);
        openApp();
        DownloadUtils.downloadFile(file(url, "One"));
        // A query string makes a second, distinct download URL; HttpServer matches contexts by
        // path, so the same slow handler serves both.
        DownloadUtils.downloadFile(file(url + "?two", "Two"));
        Idle.until("two rows", 10000, () -> list.adapter.items.stream().filter(o -> o instanceof DownloadItem).count() == 2);
        // both deletions reach the list before either of its emptiness checks answers
        for (Object item : new ArrayList<>(list.adapter.items)) {
            if (item instanceof DownloadItem) MyApplication.getFetch().delete(((DownloadItem) item).id);
        }
        Idle.until("empty list", 10000, () -> list.adapter.items.isEmpty());
    }

    @Test
    public void statusSpeedAndSizeTexts() {
        openApp();
        DownloadListAdapter adapter = list.adapter;
        TextView text = new TextView(list.getContext());
        List<String> shown = new ArrayList<>();
        // The status values are read in declaration order: ten entries, and the last two both show
        // Unknown.
        for (Status status : Status.values()) {
            adapter.setStatusText(status, text);
            shown.add(text.getText().toString());
        }
        assertEquals("[Not queued, Waiting, Downloading, Paused, Done, Cancelled, Error, Removed, Unknown, Unknown]",
                shown.toString());

        Context c = list.getContext();
        // Speeds use decimal units: 2_500_000 B/s is 2.5 MB/s, 999 stays in bytes, and a negative
        // speed gives empty text.
        assertEquals("2.5 MB/s", DownloadUtils.formatSpeed(c, 2_500_000));
        assertEquals("999 B/s", DownloadUtils.formatSpeed(c, 999));
        assertEquals("", DownloadUtils.formatSpeed(c, -1));

        // Size text: done/total, with the fileSize extra (MB) as the total when it is set.
        String[] withExtra = sizeText("a.mp4", "2.5", 512 * 1024, 4 << 20, 1500);
        assertEquals("512.00KB/2.50MB", withExtra[0]);
        assertEquals("1.5 kB/s", withExtra[1]);
        assertEquals("100.00KB/512.00KB", sizeText("b.mp4", "0.5", 100 * 1024, 4 << 20, 1500)[0]);
        // An extra of "0" counts as unset, so the total falls back to 3 << 20 = 3.00MB; done is 3
        // << 19 = 1.50MB, and speed 0 gives empty text.
        String[] noExtra = sizeText("c.mp4", "0", 3 << 19, 3 << 20, 0);
        assertEquals("1.50MB/3.00MB", noExtra[0]);
        assertEquals("", noExtra[1]);
    }

    /** Shows one downloading row with the given extra, byte counts and speed; returns its size and speed texts. */
    private String[] sizeText(String name, String fileSize, long done, long total, long speed) {
        // Builds the Download object directly, so no network is involved; only the extras and byte
        // counts drive the texts.
        Request request = new Request("http://127.0.0.1/" + name, "/tmp/" + name);
        request.setExtras(new Extras(Map.of("fileSize", fileSize)));
        Download download = new Download(request);
        download.setStatus(Status.DOWNLOADING);
        download.setDownloaded(done);
        download.setTotal(total);
        // The list is emptied and notified first, so row() finds this download and no earlier one.
        list.adapter.items.clear();
        list.adapter.notifyDataSetChanged();
        list.adapter.addDownload(download);
        // The second argument is -1 in every call; only the speed varies between cases.
        list.adapter.updateProgress(download, -1, speed);
        Idle.main();
        DownloadHolder row = row();
        return new String[]{row.remainingText.getText().toString(), row.speedText.getText().toString()};
    }
}
