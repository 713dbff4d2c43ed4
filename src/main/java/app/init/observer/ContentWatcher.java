/*
 * Keeps its context, settings and the shared manager for later use. The handler given to the
 * constructor decides which thread onChange runs on; with null it runs on a binder thread.
 */
package app.init.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import app.init.internal.SdkManager;

/**
 * A content observer created once by SdkInitializer, with the context and settings it was made
 * with. It is not registered here.
 */
public class ContentWatcher extends ContentObserver {
    public final Context context;
    public final WatcherConfig config;
    public final SdkManager manager;

    public ContentWatcher(Handler handler, Context context, WatcherConfig config, SdkManager manager) {
        super(handler);
        this.context = context;
        this.config = config;
        this.manager = manager;
    }
}
