/*
 * Static, so it stays null until SdkInitializer assigns it.
 */
package app.init.internal.provider;

import android.content.Context;

/**
 * The application context published by SdkInitializer.
 */
public class ContextProvider {
    public static Context appContext;
}
