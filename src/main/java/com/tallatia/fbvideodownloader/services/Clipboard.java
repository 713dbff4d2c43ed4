/*
 * Declares no work of its own. onBind returns null, so clients cannot bind to it; it can only be
 * started.
 */
package com.tallatia.fbvideodownloader.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Clipboard watcher service. MainActivity only asks whether it is running; while it runs, a shared
 * link is left to it instead of switching to the paste page.
 */
public class Clipboard extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
