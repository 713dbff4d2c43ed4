/*
 * Calls in one test the public methods of several app classes and checks each against its stated
 * behaviour. The steps cover attaching a LoadingOverlay, SDK start-up state, TimedValue's
 * timestamp, the cache and requeue tasks, the image listeners, and an ad reaching a destroyed
 * player. The steps share only the application context. Order matters only where static fields are
 * involved: SdkInitializer.helper is set before initialize, and ContextProvider.appContext is
 * cleared to show that a second initialize leaves it alone.
 */
package app.overlay;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import app.ads.VideoAdListener2;
import app.dispatch.CachePutTask;
import app.image.ImageErrorListener;
import app.image.ImageResponseListener;
import app.init.InitState;
import app.init.SdkInitializer;
import app.init.display.DisplayState;
import app.init.internal.provider.ContextProvider;
import app.init.internal.registry.ContextRegistry;
import app.queue.RequeueTask;
import com.mopub.network.MoPubRequestQueue;
import com.mopub.volley.CacheDispatcher;
import com.mopub.volley.Request;
import com.mopub.volley.VolleyError;
import com.mopub.volley.toolbox.ImageLoader;
import com.tallatia.fbvideodownloader.activity.VideoPlayerActivityNew;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The public calls of the classes nothing in the app calls yet. */
@RunWith(RobolectricTestRunner.class)
public class OrphansTest {

    @Test
    public void orphansDoWhatTheirCommentsSay() throws Exception {
        Context app = RuntimeEnvironment.getApplication();

        FrameLayout root = new FrameLayout(app);
        View child = new View(app);
        root.addView(child);
        // The assertions expect showOver to attach the overlay to the target's parent and make it
        // visible. For a view with no parent it returns false and the overlay stays detached.
        LoadingOverlay overlay = new LoadingOverlay(app);
        assertTrue(overlay.showOver(child));
        assertSame(root, overlay.getParent());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        LoadingOverlay unused = new LoadingOverlay(app);
        assertFalse(unused.showOver(new View(app)));
        assertNull(unused.getParent());

        SdkInitializer.helper = new InitState();
        SdkInitializer.initialize(app);
        assertSame(app, ContextProvider.appContext);
        assertSame(app, ContextRegistry.context);
        assertEquals(app.getResources().getDisplayMetrics().density, DisplayState.density, 0f);
        assertTrue(DisplayState.windowManager != null);
        ContextProvider.appContext = null;
        // After one initialize with this helper, a second call leaves ContextProvider.appContext
        // null, so only the first call writes it.
        SdkInitializer.initialize(app);
        assertNull(ContextProvider.appContext);

        // The equality holds because Robolectric's simulated SystemClock does not advance on its
        // own between construction and this read.
        assertEquals(SystemClock.uptimeMillis(), new TimedValue<>("v").timestamp);

        // A queue of capacity 1. The first CachePutTask fills it. With the thread's interrupt flag
        // set, the second request does not get in, and the flag is still set afterwards.
        // Thread.interrupted both checks the flag and clears it, so it does not leak into later
        // steps.
        ArrayBlockingQueue<Request> network = new ArrayBlockingQueue<>(1);
        Request first = new Request("http://127.0.0.1/a");
        new CachePutTask(new CacheDispatcher(network), first).run();
        assertSame(first, network.peek());
        Thread.currentThread().interrupt();
        new CachePutTask(new CacheDispatcher(network), new Request("http://127.0.0.1/b")).run();
        assertTrue(Thread.interrupted());
        assertEquals(1, network.size());

        // RequeueTask is expected to drop the request's entry from queue.l and place the request
        // in queue.queue.
        MoPubRequestQueue queue = new MoPubRequestQueue();
        MoPubRequestQueue.c delayed = new MoPubRequestQueue.c(queue);
        queue.l.put(first, delayed);
        new RequeueTask(delayed, queue, first).run();
        assertFalse(queue.l.containsKey(first));
        assertTrue(queue.queue.contains(first));

        // Bitmaps go into the map through cache::put. Per key, only the first response or error
        // reaches the listeners registered in loader.d, so delivered holds one bitmap and one
        // error. The cache still ends with the later bitmap, and an error caches nothing.
        Map<String, Bitmap> cache = new HashMap<>();
        ImageLoader loader = new ImageLoader(cache::put);
        List<Object> delivered = new ArrayList<>();
        loader.d.put("img", new ImageLoader.c(delivered::add, delivered::add));
        loader.d.put("bad", new ImageLoader.c(delivered::add, delivered::add));
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Bitmap again = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        new ImageResponseListener(loader, "img").onResponse(bitmap);
        new ImageResponseListener(loader, "img").onResponse(again);
        VolleyError error = new VolleyError("gone");
        new ImageErrorListener(loader, "bad").onErrorResponse(error);
        new ImageErrorListener(loader, "bad").onErrorResponse(new VolleyError());
        assertSame(again, cache.get("img"));
        assertFalse(cache.containsKey("bad"));
        assertEquals(Arrays.asList(bitmap, error), delivered);

        // The player is built for a file that does not exist and taken all the way through destroy
        // before lateAd reaches the listener built on it; the assertion expects lateAd destroyed.
        Intent play = new Intent(app, VideoPlayerActivityNew.class)
                .putExtra("videofilename", new File(app.getFilesDir(), "none.mp4").getPath());
        ActivityController<VideoPlayerActivityNew> player = Robolectric.buildActivity(VideoPlayerActivityNew.class, play).setup();
        player.pause().stop().destroy();
        b.e.b.d.a.u.i lateAd = new b.e.b.d.a.u.i();
        new VideoAdListener2(player.get()).e(lateAd);
        assertTrue(lateAd.destroyed);
    }
}
