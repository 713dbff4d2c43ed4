/*
 * Robolectric tests for the full-screen image viewer, covering a tap that toggles the bars, close,
 * share and repost intents, download progress, download failure with retry, and a saved item that
 * has no source URL. open() launches the main screen first, then starts FullScreenShow with the
 * item passed as an extra and waits until the loaded bitmap is on screen. Every test builds its
 * input with png(), served() or savedItem(). Served images come from a LocalServer that the test
 * closes when it is done, and saved ones from a file in the app's files directory.
 */
package com.tallatia.fbvideodownloader.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;
import com.VIP.fbvideodownloader.R;
import com.tallatia.fbvideodownloader.Idle;
import com.tallatia.fbvideodownloader.LocalServer;
import com.tallatia.fbvideodownloader.app.MyApplication;
import com.tallatia.fbvideodownloader.utils.FacebookFile;
import com.tallatia.fbvideodownloader.utils.RecordingItem;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FullScreenShowTest {

    /**
     * Encodes a blank 12×9 bitmap as a PNG at quality 100. PlayerTest reuses it as a cover and
     * checks the width of 12.
     */
    static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(12, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The app starts at its launcher; the list then opens the viewer from the activity in front. */
    static FullScreenShow open(boolean isRecordingItem, Parcelable item) {
        // With AppIntro left unset, MainActivity starts IntroActivity and finishes, as
        // MainScreenTest's first test shows, so the flag is cleared before launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", 0).edit().putBoolean("AppIntro", false).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The viewer intent takes its context from MyApplication.currentActivity, so an activity
        // has to be set up and in front before the intent is built.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = new Intent(MyApplication.currentActivity, FullScreenShow.class)
                .putExtra("isRecordingItem", isRecordingItem).putExtra("facebookFile", item);
        // Writing the intent to a Parcel and reading it back makes the viewer receive a copy
        // rebuilt by the item's Parcelable code, not the test's own object.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        FullScreenShow a = Robolectric.buildActivity(FullScreenShow.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        // Safe to recycle here because createFromParcel has already built the intent the activity
        // holds.
        parcel.recycle();
        // The image loads asynchronously, so this polls for up to 5000 ms until a BitmapDrawable
        // is shown.
        Idle.until("image shown", 5000, () -> a.fullImageView.getDrawable() instanceof BitmapDrawable);
        // Compares by identity: the shown bitmap must be the very object kept in loadedBitmap.
        assertTrue(((BitmapDrawable) a.fullImageView.getDrawable()).getBitmap() == a.loadedBitmap);
        return a;
    }

    /**
     * Builds the content URI of one MediaStore image row; for example, row 2 gives
     * EXTERNAL_CONTENT_URI followed by "/2".
     */
    static Uri stored(int row) {
        return Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + row);
    }

    /**
     * Both URLs name the same path, so the server returns the PNG whichever one the viewer
     * fetches.
     */
    static FacebookFile served(LocalServer server) {
        FacebookFile file = new FacebookFile();
        file.videoUrl = server.url("/img.png");
        file.thumbnailUrl = server.url("/img.png");
        file.title = "pic";
        file.isImage = true;
        return file;
    }

    /**
     * Writes PNG bytes under a .jpg name into the files directory and points a RecordingItem at
     * that file.
     */
    static RecordingItem savedItem() throws Exception {
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "image_1.jpg");
        Files.write(saved.toPath(), png());
        RecordingItem item = new RecordingItem();
        item.filePath = saved.getPath();
        item.name = "image_1";
        // The last test relies on this description giving the viewer no URL to download from.
        item.description = "[\"\",null,false,true]";
        return item;
    }

    @Test
    public void savedRecordingShownTapTogglesBarsCloseFinishes() throws Exception {
        FullScreenShow a = open(true, savedItem());
        // The first tap hides the app bar at once, while the floating button only hides later, so
        // the button is polled.
        a.fullImageView.performClick();
        assertEquals(View.GONE, a.appBar.getVisibility());
        Idle.until("button hidden", 2000, () -> a.floatingButton.getVisibility() != View.VISIBLE);
        a.fullImageView.performClick();
        Idle.main();
        assertEquals(View.VISIBLE, a.appBar.getVisibility());
        assertEquals(View.VISIBLE, a.floatingButton.getVisibility());

        // Keeps the ad object held before close, so the check below can prove that close replaced
        // the field.
        b.e.b.d.a.l_2 preloaded = a.interstitialAd;
        a.findViewById(R.id.close).performClick();
        assertTrue(a.isFinishing());
        assertTrue(a.interstitialAd != preloaded);
    }

    @Test
    public void servedImageSharedAndReposted() throws Exception {
        // The try-with-resources block closes the server even if an assertion fails.
        try (LocalServer server = new LocalServer().serve("/img.png", "image/png", png())) {
            FullScreenShow a = open(false, served(server));
            // The media store: rows 1, 2, 3 take the JPEGs the three taps insert
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // Each of the three taps below inserts a JPEG. All three row URIs write into one
            // shared buffer, so a non-empty buffer after the first tap shows that bytes were
            // written.
            for (int row = 1; row <= 3; row++) {
                shadowOf(a.getContentResolver()).registerOutputStreamSupplier(stored(row), () -> jpeg);
            }

            a.shareButton.performClick();
            // getNextStartedActivity removes the intent it returns, so successive calls read the
            // started intents in order.
            Intent chooser = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/*", send.getType());
            // The share tap made the first insert (row 1), so the first repost lands in row 2.
            assertEquals(stored(1), send.getParcelableExtra(Intent.EXTRA_STREAM));
            assertTrue(jpeg.size() > 0);

            a.repostButton.performClick();
            send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("com.facebook.katana", send.getPackage());
            assertEquals(stored(2), send.getParcelableExtra(Intent.EXTRA_STREAM));

            // Nothing can take the intent (no FB app here): the user is told
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            // After checkActivities(true), an intent with no matching activity fails to start, and
            // the viewer answers with a long "File not found." toast.
            a.repostButton.performClick();
            assertEquals("File not found.", ShadowToast.getTextOfLatestToast());
            assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        }
    }

    @Test
    public void downloadQueuesAndFollowsEvents() throws Exception {
        byte[] image = png();
        try (LocalServer server = new LocalServer().serve("/img.png", "image/png", image)) {
            FullScreenShow a = open(false, served(server));
            a.floatingButton.performClick();
            assertEquals(View.VISIBLE, a.downloadingLayout.getVisibility());
            // The queued download keeps the served URL as its videoUrl.
            assertEquals(server.url("/img.png"), a.downloadFile.videoUrl);
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "FacebookVideos");
            // Needs both the file in Movies/FacebookVideos and its database row, so a file that is
            // still being written does not count as done.
            Idle.until("download completed", 5000, () -> {
                File[] files = dir.listFiles();
                return files != null && files.length == 1 && MyApplication.downloadHelper.getRecordingByPath(files[0].getPath()) != null;
            });
            File saved = dir.listFiles()[0];
            assertTrue(saved.getName().startsWith("image_"));
            // The saved bytes must match the served PNG exactly.
            assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
            // The completed event hides the progress a second later
            assertEquals(View.VISIBLE, a.downloadingLayout.getVisibility());
            // Advances the main looper clock by one second so that the delayed hide runs.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(View.GONE, a.downloadingLayout.getVisibility());
        }
    }

    @Test
    public void failedDownloadOffersRetryAndSavedItemWithoutUrlIsNotFound() throws Exception {
        LocalServer server = new LocalServer().serve("/img.png", "image/png", png());
        FullScreenShow a = open(false, served(server));
        // With the server closed before the tap, the download has to fail.
        server.close();
        a.floatingButton.performClick();
        Idle.until("error shown", 5000, () -> a.statusButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.progressBar.getVisibility());
        assertEquals(R.drawable.ic_retry_download, shadowOf(a.statusButton.getDrawable()).getCreatedFromResId());
        // Keeps the current retry listener. After it runs, a second failure installs a new
        // listener, which is what the wait below detects.
        View.OnClickListener retry = shadowOf(a.statusButton).getOnClickListener();
        retry.onClick(a.statusButton);
        Idle.until("failed again", 5000, () -> shadowOf(a.statusButton).getOnClickListener() != retry);
        assertEquals(View.VISIBLE, a.statusButton.getVisibility());

        // A saved recording whose metadata holds no URL cannot be downloaded again
        FullScreenShow saved = open(true, savedItem());
        saved.floatingButton.performClick();
        assertEquals(View.GONE, saved.downloadingLayout.getVisibility());
        assertEquals("File not found.", ShadowToast.getTextOfLatestToast());
    }
}
