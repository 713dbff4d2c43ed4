/*
 * The static fields stay null and zero until SdkInitializer assigns them.
 */
package app.init.display;

import android.view.WindowManager;

/**
 * Display values published by SdkInitializer.
 */
public class DisplayState {
    public static WindowManager windowManager;
    public static float density;
}
