/*
 * Robolectric tests that start MainActivity, deliver ad events by hand and assert on the views and
 * on the counters kept in AdCounterStore. Every test calls start first. The countdown tests set a
 * counter, call the screen's static entry point and check both the new counter value and how many
 * times each ad object was shown. The ad fields can point to a new object after a call, so the
 * tests read them again instead of reusing one they hold.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import app.dialog.ExitDialog;
import app.download.AdCounterStore;
import app.download.adapter.DownloadListAdapter;
import b.e.b.d.a.l_2;
import b.e.b.d.f.a.mj2;
import com.VIP.fbvideodownloader.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.tallatia.fbvideodownloader.Idle;
import com.tallatia.fbvideodownloader.activity.MainActivity;
import com.tallatia.fbvideodownloader.fragments.HomeFragment;
import com.tallatia.fbvideodownloader.utils.RecordingItem;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The screens' ad branches and the countdown rules, with a test driving the ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    /**
     * Filled by start; the first test uses it to deliver the main screen's native ad.
     */
    private mj2.Loader mainLoader;

    private MainActivity start() {
        // commit writes synchronously, so the flag is stored before the activity is built, and
        // MainActivity stays instead of opening the intro.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", 0).edit().putBoolean("AppIntro", false).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // Taken before the pager builds its pages, whose list page asks for a native ad of its own.
        mainLoader = mj2.Loader.last;
        // Drives the rest of the lifecycle up to a resumed, visible activity.
        MainActivity activity = controller.start().postCreate(null).resume().visible().get();
        Idle.main();
        return activity;
    }

    @Test
    public void bannerShowsOrHidesItsContainerAndNativeAdFillsTheExitSheet() {
        MainActivity a = start();
        // The banner must sit inside the container the listener toggles.
        assertSame(a.adContainer, a.adView.getParent());
        // Failure first, then load, checks both directions: GONE, then VISIBLE again.
        a.adView.deliverFailure(3);
        Idle.main();
        assertEquals(View.GONE, a.adContainer.getVisibility());
        a.adView.deliverLoaded();
        Idle.main();
        assertEquals(View.VISIBLE, a.adContainer.getVisibility());

        // The ad handed back by the loader must end up both in exitListener and in the template of
        // the sheet that back opens under "exit_app".
        b.e.b.d.a.u.i ad = mainLoader.deliverLoaded();
        Idle.main();
        assertSame(ad, a.exitListener);
        a.onBackPressed();
        Idle.main();
        ExitDialog sheet = (ExitDialog) a.getSupportFragmentManager().findFragmentByTag("exit_app");
        assertSame(ad, ((TemplateView) sheet.getView().findViewById(R.id.my_template)).nativeAd);
    }

    @Test
    public void showAdOrRateCountsTwoOneRatingThenTheAd() {
        MainActivity a = start();
        // Countdown from 2: each call lowers the stored value by one, and reaching 0 shows the
        // fragment tagged "" instead of an ad.
        AdCounterStore.setShowAds(a, 2);
        MainActivity.showAdOrRate(a);
        assertEquals(1, AdCounterStore.getShowAds(a));
        MainActivity.showAdOrRate(a);
        assertEquals(0, AdCounterStore.getShowAds(a));
        Idle.main();
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("") instanceof b.b.a.a);
        l_2 preloaded = a.interstitialAd;
        // An ad that loads while the counter sits at 0 waits, with shows still 0, until the next
        // call shows it and resets the counter to 2.
        preloaded.deliverLoaded();
        Idle.main();
        assertEquals(0, preloaded.shows);
        MainActivity.showAdOrRate(a);
        assertEquals(1, preloaded.shows);
        assertEquals(2, AdCounterStore.getShowAds(a));

        // At 0 with no ad ready, one is loaded to show on arrival; a failure shows nothing.
        AdCounterStore.setShowAds(a, 0);
        MainActivity.showAdOrRate(a);
        l_2 onArrival = a.interstitialAd;
        // The call has replaced the field with a new ad object.
        assertNotSame(preloaded, onArrival);
        onArrival.deliverFailure(3);
        Idle.main();
        assertEquals(0, onArrival.shows);
        onArrival.deliverLoaded();
        Idle.main();
        assertEquals(1, onArrival.shows);
    }

    @Test
    public void shareAndDeleteGatesCountDownToTheirAds() throws Exception {
        MainActivity a = start();
        DownloadListAdapter adapter = a.pagerAdapter.listFragment.adapter;
        RecordingItem item = new RecordingItem();
        item.filePath = new File(a.getFilesDir(), "clip.mp4").getPath();
        // Clears activities started during setup, so the checks below see only the share intents.
        shadowOf(a).clearNextStartedActivities();

        // Share: 0 shows a ready ad and shares once it closes, then 2, 1 share at once.
        l_2 shareAd = adapter.interstitialAd;
        shareAd.deliverLoaded();
        Idle.main();
        DownloadListAdapter.shareRecording(adapter, item);
        assertEquals(2, AdCounterStore.getAdCounter(a));
        assertEquals(1, shareAd.shows);
        assertNull(shadowOf(a).getNextStartedActivity());
        shareAd.deliverClosed();
        Idle.main();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        DownloadListAdapter.shareRecording(adapter, item);
        DownloadListAdapter.shareRecording(adapter, item);
        assertEquals(0, AdCounterStore.getAdCounter(a));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        // The shown share ad has been replaced, so the delete checks below read the field again.
        assertNotSame(shareAd, adapter.interstitialAd);

        // Delete: 1 becomes 0; 0 shows a ready ad and resets to 4; with none ready one loads and shows.
        AdCounterStore.setShowAdsForDelete(a, 1);
        // The file is created first, so its absence afterwards proves that the confirmed delete
        // ran.
        assertTrue(new File(item.filePath).createNewFile());
        confirmDelete(adapter, a, item);
        assertFalse(new File(item.filePath).exists());
        assertEquals(0, AdCounterStore.getShowAdsForDelete(a));
        l_2 deleteAd = adapter.interstitialAd;
        deleteAd.deliverLoaded();
        Idle.main();
        confirmDelete(adapter, a, item);
        // Showing the ready ad resets the delete counter to 4, while share and showAdOrRate reset
        // theirs to 2.
        assertEquals(4, AdCounterStore.getShowAdsForDelete(a));
        assertEquals(1, deleteAd.shows);
        AdCounterStore.setShowAdsForDelete(a, 0);
        confirmDelete(adapter, a, item);
        assertNotSame(deleteAd, adapter.interstitialAd);
        adapter.interstitialAd.deliverLoaded();
        Idle.main();
        assertEquals(1, adapter.interstitialAd.shows);
    }

    private static void confirmDelete(DownloadListAdapter adapter, MainActivity a, RecordingItem item) {
        // Shared by the delete steps: opens the dialog for row 0 and confirms it through its
        // positive button, as a user tap would.
        DownloadListAdapter.showDeleteDialog(adapter, a, 0, item);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.main();
    }

    @Test
    public void homeRunnableCountsDownToItsAd() {
        MainActivity a = start();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so this
        // finds the page at position 2.
        HomeFragment home = (HomeFragment) a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":2");
        l_2 first = home.interstitialAd;
        AdCounterStore.setCounter(a, 1);
        // From 1, the counter drops to 0 and the fragment creates a new ad object right away.
        HomeFragment.postRefresh(home);
        assertEquals(0, AdCounterStore.getCounter(a));
        l_2 preloaded = home.interstitialAd;
        assertNotSame(first, preloaded);
        preloaded.deliverLoaded();
        Idle.main();
        assertEquals(0, preloaded.shows);
        HomeFragment.postRefresh(home);
        // At 0 with the ad loaded, the ad is shown once and the counter resets to 2.
        assertEquals(2, AdCounterStore.getCounter(a));
        assertEquals(1, preloaded.shows);

        AdCounterStore.setCounter(a, 0);
        HomeFragment.postRefresh(home);
        l_2 onArrival = home.interstitialAd;
        // Same rule as showAdOrRate: a failed load shows nothing, and a later load still shows the
        // ad once.
        onArrival.deliverFailure(3);
        Idle.main();
        assertEquals(0, onArrival.shows);
        onArrival.deliverLoaded();
        Idle.main();
        assertEquals(1, onArrival.shows);
    }
}
