/*
 * Runs the app's start path in one Robolectric run. It grants storage, puts an optional link on
 * the clipboard and launches MainActivity from the launcher intent. It walks through IntroActivity
 * when the app goes there, and passes a shared link through the resolved share activity into the
 * running MainActivity. It then lets the looper and real time run for about five seconds before
 * dumping the visible texts and a PNG of the window. Each stage works on the activity the stage
 * before left in shown and main, so the order is fixed.
 */
package com.tallatia.fbvideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.tallatia.fbvideodownloader.activity.IntroActivity;
import com.tallatia.fbvideodownloader.activity.MainActivity;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, not a test (Surefire's default run leaves it out): does the host's part only.
 * Launches the manifest's launcher activity as a device would, follows the activities the app
 * starts (a first run goes through IntroActivity, whose button the user presses), optionally hands
 * the app a link (-Dlink=URL, -Dvia=clipboard|share; a share goes as ACTION_SEND text/plain to
 * the activity the manifest names for it), then prints the texts on screen and writes
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted before launch so the activity's setup finds them already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        String link = System.getProperty("link");
        boolean share = "share".equals(System.getProperty("via"));
        // Without via=share the link goes on the clipboard before launch, so it is already there
        // when MainActivity starts.
        if (link != null && !share) {
            ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("link", link));
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        Activity shown = main.get();
        idle();
        // The first intent the launched activity started shows whether it moved on; only a move to
        // IntroActivity is followed, anything else is ignored.
        Intent next = shadowOf(shown).getNextStartedActivity();
        if (next != null && IntroActivity.class.getName().equals(next.getComponent().getClassName())) {
            Activity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
            print("IntroActivity", intro);
            // Pressing introDone makes the intro start its next activity, and that intent is
            // reused as is to build the new main.
            intro.findViewById(com.VIP.fbvideodownloader.R.id.introDone).performClick();
            idle();
            main = Robolectric.buildActivity(MainActivity.class, shadowOf(intro).getNextStartedActivity()).setup();
            shown = main.get();
        }
        if (link != null && share) {
            // as a user's share: ACTION_SEND text/plain to the app's share target, whose intent
            // then reaches the running MainActivity
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
            // The receiving class comes from the manifest through resolveActivity and is built by
            // reflection, so the run follows whatever activity handles text/plain sends.
            String target = app.getPackageManager().resolveActivity(send, 0).activityInfo.name;
            Activity receiver = Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), send).setup().get();
            System.out.println("== shared to " + target + (receiver.isFinishing() ? " (finished)" : "") + " ==");
            // The intent the receiver starts goes to the existing MainActivity as a new intent
            // instead of building a second activity, as it would reach an app that is already
            // running.
            main.newIntent(shadowOf(receiver).getNextStartedActivity());
        }
        // Focus is signalled by hand so that code waiting for window focus gets to run before the
        // dump.
        shown.onWindowFocusChanged(true);
        // Fifty rounds of an idle plus a 100 ms sleep, about five seconds, let background work
        // post its results to the main thread before the texts are read.
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(100);
        }
        print(shown.getClass().getSimpleName(), shown);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print("dialog", dialog.getWindow().getDecorView());
        }
        View root = shown.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes draw
        // render real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(String title, Activity activity) {
        print(title, activity.getWindow().getDecorView());
    }

    private static void print(String title, View root) {
        System.out.println("== " + title + " ==");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Hidden subtrees are skipped whole and empty TextViews are not printed, so the output
        // lists only text on visible views.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
