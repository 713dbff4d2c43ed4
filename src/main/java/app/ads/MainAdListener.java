/*
 * Holds the main activity and overrides nothing, so every callback of its superclass keeps its
 * inherited behavior.
 */
package app.ads;

import com.tallatia.fbvideodownloader.activity.MainActivity;

/**
 * Ad listener of the main screen's native ad loader. The loaded ad itself goes to
 * NativeAdLoadedListener, so no callback needs handling here.
 */
public class MainAdListener extends b.e.b.d.a.c {
    public final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }
}
