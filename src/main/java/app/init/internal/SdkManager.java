/*
 * One instance, made eagerly at class load and shared through getInstance. The two factories are
 * final, while watcher stays null until SdkInitializer stores the one it builds.
 */
package app.init.internal;

import app.init.observer.ContentWatcher;
import app.init.observer.WatcherConfig;
import app.init.observer.WatcherFactory;

/**
 * Process-wide holder of the factories SdkInitializer needs and of the watcher it creates.
 */
public class SdkManager {
    private static final SdkManager instance = new SdkManager();

    public final WatcherConfig configFactory = new WatcherConfig();
    public final WatcherFactory watcherFactory = new WatcherFactory();
    public ContentWatcher watcher;

    public static SdkManager getInstance() {
        return instance;
    }
}
