/*
 * Robolectric tests for MainActivity: the intro on first run, the tabs and drawer toggle, drawer
 * rows, the rating dialog, the order of back presses, routing by intent extras,
 * clipboard-triggered extraction, and the storage-permission flow. reset() clears the static
 * clipboard memory and serves a one-line HTML page from a path containing "facebook.com", and
 * stop() closes that server after each test. start() skips the intro, captures the loader that
 * exists just after create, and brings the activity to visible. text(), dialogs() and
 * extractions() find views and dialogs by their exact text. settle() and row() drive the drawer
 * and its list without real layout passes or frames.
 */
package com.tallatia.fbvideodownloader.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.*;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.download.AppConstants;
import app.ui.files.PasteLinkFragment;
import b.e.b.d.f.a.mj2;
import com.VIP.fbvideodownloader.R;
import com.google.android.material.tabs.TabLayout;
import com.tallatia.fbvideodownloader.Idle;
import com.tallatia.fbvideodownloader.LocalServer;
import com.tallatia.fbvideodownloader.fragments.HomeFragment;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The same Application instance is shared with the activities each test builds.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalServer server;
    /**
     * Filled by start(); the back-press test uses it to make that loader deliver.
     */
    private mj2.Loader mainLoader;

    @Before
    public void reset() throws Exception {
        // lastClipboardText is static, so text seen in one test would otherwise carry into the
        // next test in the same JVM.
        MainActivity.lastClipboardText = "";
        // The path contains "facebook.com", so a local URL counts as a link while still being
        // served from this machine.
        server = new LocalServer().serve("/facebook.com/v", "text/html", "<html><head><title>T</title></head></html>");
    }

    @After
    public void stop() { server.close(); }

    private MainActivity start() {
        app.getSharedPreferences("PREFS", 0).edit().putBoolean("AppIntro", false).commit();
        // Only create runs here, so mainLoader is read before the remaining lifecycle steps.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, launcher()).create();
        mainLoader = mj2.Loader.last; // before the pager's pages ask for native ads of their own
        // Runs the lifecycle steps that setup() would have run after create. Idle.main() then
        // flushes the work they posted.
        MainActivity a = c.start().postCreate(null).resume().visible().get();
        Idle.main();
        return a;
    }

    /**
     * The launcher intent, as when the app icon is tapped.
     */
    private Intent launcher() { return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()); }

    /**
     * Depth-first search for a TextView whose text equals s character for character, which also
     * matches styled text. It returns the first match or null.
     */
    private static TextView text(View v, CharSequence s) {
        if (v instanceof TextView && s.toString().contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = text(((ViewGroup) v).getChildAt(i), s);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Keeps only the shown dialogs whose window contains a TextView with exactly that text.
     */
    private static List<Dialog> dialogs(CharSequence s) {
        List<Dialog> found = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (text(d.getWindow().getDecorView(), s) != null) found.add(d);
        return found;
    }

    /**
     * Counts the "checking URL" dialogs shown so far and waits up to 20 s for all of them to
     * close. With none shown, the wait ends at once and 0 is returned.
     */
    private int extractions(MainActivity a) {
        List<Dialog> shown = dialogs(a.getString(R.string.checking_url));
        Idle.until("extraction end", 20000, () -> shown.stream().noneMatch(Dialog::isShowing));
        return shown.size();
    }

    /**
     * Steps the main looper in 16 ms frames and calls computeScroll so the drawer's slide moves
     * forward, giving at most 200 frames (3.2 s) before asserting that done holds.
     */
    private static void settle(DrawerLayout dl, BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            dl.computeScroll();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Measures and lays out the drawer list at a fixed 800×3000 size so that every row has a bound
     * view holder; an unbound position would give null.
     */
    private static View row(MainActivity a, int position) {
        RecyclerView rv = a.drawerResult.a.G;
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, 1 << 30), View.MeasureSpec.makeMeasureSpec(3000, 1 << 30));
        rv.layout(0, 0, 800, 3000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void firstRunShowsIntroThenMainScreenWhoseHomeTabLoadsTheFrontPage() throws Exception {
        // a new process: urlToLoad as the class file starts it (tests in this JVM change it)
        try (URLClassLoader fresh = new URLClassLoader(new URL[]{new File("target/classes").toURI().toURL()}, null)) {
            // The loader's parent is null, so AppConstants is loaded afresh from target/classes
            // and its static initializer yields the starting urlToLoad. HomeFragmentTest
            // overwrites that static in this JVM.
            AppConstants.urlToLoad = (String) fresh.loadClass(AppConstants.class.getName()).getField("urlToLoad").get(null);
        }
        MainActivity first = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        // With AppIntro unset, the first MainActivity hands off to IntroActivity and finishes.
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        intro.findViewById(R.id.introDone).performClick();
        // Tapping introDone stores AppIntro as false.
        assertFalse(app.getSharedPreferences("PREFS", 0).getBoolean("AppIntro", true));
        // The intent started by IntroActivity opens a main screen that stays open.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        assertFalse(main.isFinishing());
        assertEquals(3, main.tabLayout.getTabCount());
        main.tabLayout.getTabAt(2).select();
        Idle.main();
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // finds the Home page at position 2.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":2");
        assertEquals("https://www.facebook.com/", shadowOf(home.webView).getLastLoadedUrl());
    }

    @Test
    public void mainScreenShowsToolbarTabsPastePageAndToggleDrivesDrawer() {
        MainActivity a = start();
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Paste link/Video list/Home", tabs.getTabAt(0).getText() + "/" + tabs.getTabAt(1).getText() + "/" + tabs.getTabAt(2).getText());
        // instantiateItem returns the existing page 0 fragment, so its input field can be checked.
        PasteLinkFragment page = (PasteLinkFragment) a.pagerAdapter.instantiateItem(a.viewPager, 0);
        assertTrue(page.linkInput.isShown());
        // Nine rows in the drawer list; the next test clicks positions 2 to 8.
        assertEquals(9, a.drawerResult.a.G.getAdapter().getItemCount());

        l.b.c.c toggle = a.drawerResult.a.s;
        DrawerLayout dl = a.drawerResult.a.j;
        assertSame(toggle.c, a.toolbar.getNavigationIcon());
        assertEquals(0f, toggle.c.getProgress(), 0f);
        // Clicks the toolbar ImageButton whose drawable is the toggle's icon, as a tap on the
        // navigation icon would.
        for (int i = 0; i < a.toolbar.getChildCount(); i++) {
            View v = a.toolbar.getChildAt(i);
            if (v instanceof ImageButton && ((ImageButton) v).getDrawable() == toggle.c) v.performClick();
        }
        settle(dl, () -> dl.isDrawerOpen(8388611));
        // The icon's progress follows the drawer: 1 when open and 0 once back closes it.
        assertEquals(1f, toggle.c.getProgress(), 0f);
        a.onBackPressed();
        settle(dl, () -> !dl.isDrawerOpen(8388611));
        assertEquals(0f, toggle.c.getProgress(), 0f);
    }

    @Test
    public void drawerItemsReachTheirResults() {
        MainActivity a = start();
        // Each drawer row leads to its own result: row 2 the list page, 3 the intro, 4 a share
        // text with the store id, 5 the rating dialog, 6 a mail chooser carrying device details, 7
        // the privacy page, and 8 finishing the activity.
        row(a, 2).performClick();
        assertEquals(1, a.viewPager.getCurrentItem());
        row(a, 3).performClick();
        assertEquals(IntroActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        row(a, 4).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + a.getPackageName()));
        row(a, 5).performClick();
        Idle.main();
        // The rating dialog fragment is added with an empty tag; rate() below finds it the same
        // way.
        assertTrue(((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("")).getDialog().isShowing());
        row(a, 6).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Device :"));
        row(a, 7).performClick();
        Idle.main();
        Dialog privacy = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("policy")).getDialog();
        WebView web = privacy.findViewById(R.id.privacyWebView);
        assertEquals(a.getString(R.string.privacy_link), shadowOf(web).getLastLoadedUrl());
        row(a, 8).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * Opens the rating dialog, sets the stars and presses a dialog button. A button of 0 presses
     * nothing and leaves the dialog open.
     */
    private b.b.a.a rate(MainActivity a, int stars, int button) {
        a.showRatingDialog();
        Idle.main();
        b.b.a.a r = (b.b.a.a) a.getSupportFragmentManager().findFragmentByTag("");
        r.ratingBar.setRating(stars);
        if (button != 0) ((AlertDialog) r.getDialog()).getButton(button).performClick();
        Idle.main();
        return r;
    }

    private boolean flag(MainActivity a) {
        // Reads the prompt flag, which defaults to true when never written.
        return a.getSharedPreferences("AwesomeWallpapers", 0).getBoolean("showRateDialog", true);
    }

    @Test
    public void ratingButtonsSetThePromptFlag() {
        MainActivity a = start();
        b.b.a.a r = rate(a, 3, 0);
        View content = r.getDialog().getWindow().getDecorView();
        assertNotNull(text(content, a.getString(R.string.submit) + " " + a.getString(R.string.app_name)));
        assertNotNull(text(content, a.getString(R.string.rate_desc)));
        assertEquals(5, r.ratingBar.getNumStars());
        assertEquals(View.VISIBLE, r.comment.getVisibility());
        r.getDialog().dismiss();

        // Negative and positive clear the flag, while neutral sets it back to true.
        rate(a, 5, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(flag(a));
        rate(a, 5, DialogInterface.BUTTON_NEUTRAL);
        assertTrue(flag(a));
        rate(a, 5, DialogInterface.BUTTON_POSITIVE);
        assertFalse(flag(a));
        // Five stars with positive opens the store page for this package.
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
        // Sets the flag back to true before the low-rating case.
        a.getSharedPreferences("AwesomeWallpapers", 0).edit().putBoolean("showRateDialog", true).commit();
        rate(a, 2, DialogInterface.BUTTON_POSITIVE);
        assertFalse(flag(a));
        // Two stars with positive clears the flag as well but opens a chooser instead of the
        // store.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void backWalksExitSheetDrawerPageDefault() {
        MainActivity a = start();
        DrawerLayout dl = a.drawerResult.a.j;
        a.viewPager.setCurrentItem(1);
        // Back presses are undone in order: first the open drawer, then page 1 back to page 0, and
        // only then the exit sheet or finishing.
        dl.openDrawer(8388611, false);
        a.onBackPressed();
        settle(dl, () -> !dl.isDrawerOpen(8388611));
        assertEquals(1, a.viewPager.getCurrentItem());
        a.onBackPressed();
        assertEquals(0, a.viewPager.getCurrentItem());
        // Once the loader captured in start() delivers, back on page 0 opens the "exit_app" sheet
        // rather than finishing.
        mainLoader.deliverLoaded();
        Idle.main();
        a.onBackPressed();
        Idle.main();
        DialogFragment sheet = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("exit_app");
        assertFalse(a.isFinishing());
        sheet.getView().findViewById(R.id.pressToExit).performClick();
        assertTrue(a.isFinishing());

        // A second activity, whose captured loader never delivers, finishes on its first back
        // press.
        MainActivity plain = start();
        plain.onBackPressed();
        assertTrue(plain.isFinishing());
    }

    @Test
    public void intentExtrasRoute() {
        MainActivity a = start();
        a.onNewIntent(new Intent().putExtra("fromNotification", true));
        assertEquals(1, a.viewPager.getCurrentItem());
        // Cleared by hand before the next intent so that each route is checked on its own.
        a.fromNotification = false;
        a.onNewIntent(new Intent().putExtra("fromClipboard", true).putExtra("url", "https://fb.watch/x"));
        assertEquals(0, a.viewPager.getCurrentItem());
        // A clipboard route opens page 0 and keeps the URL in the url field.
        assertEquals("https://fb.watch/x", a.url);
        a.fromClipboard = false;
        a.viewPager.setCurrentItem(1);
        // A shared Facebook link is copied to the clipboard, sets fromFacebook and moves the pager
        // from 1 to 0.
        a.onNewIntent(new Intent().putExtra("fromShareActivity", "https://www.facebook.com/watch/?v=2"));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.facebook.com/watch/?v=2", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(a.fromFacebook);
        assertEquals(0, a.viewPager.getCurrentItem());
        // Shared text that is not a link shows a message dialog with an OK button instead.
        a.onNewIntent(new Intent().putExtra("fromShareActivity", "hello world"));
        Idle.main();
        View root = a.getWindow().getDecorView();
        assertNotNull(text(root, a.getString(R.string.only_twiiter_link)));
        assertNotNull(text(root, a.getString(R.string.ok)));
    }

    @Test
    public void clipboardLinkStartsExtractionOnce() {
        MainActivity a = start();
        // The storage permission is granted up front so that a link goes straight to extraction.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        PasteLinkFragment page = (PasteLinkFragment) a.pagerAdapter.instantiateItem(a.viewPager, 0);
        // Gaining focus with no link on the clipboard must not start anything.
        a.onWindowFocusChanged(true);
        cm.setPrimaryClip(ClipData.newPlainText("x", "just some text"));
        a.onWindowFocusChanged(true);
        Idle.main();
        assertEquals(0, extractions(a));
        assertEquals("", page.linkInput.getText().toString());

        String link = server.url("/facebook.com/v");
        cm.setPrimaryClip(ClipData.newPlainText("x", link));
        a.onWindowFocusChanged(true);
        // Focus arrives twice with the same link, yet only one extraction runs and the link fills
        // the input.
        a.onWindowFocusChanged(true);
        Idle.main();
        assertEquals(link, page.linkInput.getText().toString());
        assertEquals(1, extractions(a));
    }

    @Test
    public void storagePermissionRationaleRequestRetryAndSettings() {
        MainActivity a = start();
        ShadowActivity shadow = shadowOf(a);
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PasteLinkFragment page = (PasteLinkFragment) a.pagerAdapter.instantiateItem(a.viewPager, 0);
        String link = server.url("/facebook.com/v");
        page.linkInput.setText(link);
        ShadowActivity.PermissionsRequest before = shadow.getLastRequestedPermission();
        // With a rationale requested, the download tap shows an explanation dialog and makes no
        // request, so the last request stays the same object.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(perms[0], true);
        page.getView().findViewById(R.id.downloadLink).performClick();
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(text(rationale.getWindow().getDecorView(), a.getString(R.string.Permission_necessary)));
        assertSame(before, shadow.getLastRequestedPermission());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.main();
        // The positive button then requests the permission with code 123.
        assertEquals(123, shadow.getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(perms);
        // A granted result for code 123 continues the pending download and runs one extraction.
        a.onRequestPermissionsResult(123, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        Idle.main();
        assertEquals(1, extractions(a));

        shadowOf(app).denyPermissions(perms);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(perms[0], false);
        // A denial with no rationale shown points the user to the settings screen.
        a.onRequestPermissionsResult(123, perms, new int[]{PackageManager.PERMISSION_DENIED});
        Idle.main();
        assertTrue(dialogs(a.getString(R.string.grant_storage_access_click_on_setting)).get(0).isShowing());
    }
}
