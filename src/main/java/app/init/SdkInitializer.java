/*
 * Performs one-time SDK setup. The first call creates a content watcher on the SdkManager
 * singleton and stores the application context, screen density and window manager in static
 * holders. The shared InitState's activated flag makes every later call do nothing.
 */
package app.init;

import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;

import app.init.display.DisplayState;
import app.init.internal.SdkManager;
import app.init.internal.provider.ContextProvider;
import app.init.internal.registry.ContextRegistry;
import app.init.observer.ContentWatcher;
import app.init.observer.WatcherConfig;
import app.init.observer.WatcherFactory;

import com.google.common.base.Preconditions;

import java.util.Objects;

public final class SdkInitializer {

    public static InitState helper = new InitState();

    public static void initialize(Context context) {

        InitState helper = SdkInitializer.helper;
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext, "Application Context cannot be null");
        // Only the first call does the setup.
        if (!helper.activated) {
            // The flag is set before the setup steps, so later calls skip setup even if a step
            // below throws.
            helper.activated = true;

            SdkManager manager = SdkManager.getInstance();

            Objects.requireNonNull(manager.configFactory);
            WatcherConfig config = new WatcherConfig();
            WatcherFactory executor = manager.watcherFactory;
            // The no-argument Handler binds to the calling thread's Looper, so initialize must run
            // on a thread that has one, such as the main thread.
            Handler workHandler = new Handler();
            Objects.requireNonNull(executor);

            manager.watcher = new ContentWatcher(workHandler, applicationContext, config, manager);

            ContextProvider.appContext = applicationContext.getApplicationContext();

            WindowManager previousWindowManager = DisplayState.windowManager;
            DisplayState.density = applicationContext.getResources().getDisplayMetrics().density;
            DisplayState.windowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);

            ContextRegistry.context = applicationContext.getApplicationContext();
        }
    }
}
