/*
 * Null until SdkInitializer assigns it; it then lives as long as the process.
 */
package app.init.internal.registry;

import android.content.Context;

/**
 * The application context published by SdkInitializer.
 */
public class ContextRegistry {
    public static Context context;
}
