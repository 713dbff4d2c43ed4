/*
 * Persists a few integer counters and one boolean flag in the "AwesomeWallpapers" shared
 * preferences file through static getters and setters. Reads and most writes fall back to
 * MyApplication.currentActivity when given a null context, and a key not yet written reads as 0.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.tallatia.fbvideodownloader.app.MyApplication;

public class AdCounterStore {
    /**
     * Every read goes through here, so a null context uses the current activity instead; if that
     * is null too, the call throws. Mode 0 is Context.MODE_PRIVATE.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        if (context == null) {
            context = MyApplication.currentActivity;
        }
        return context.getSharedPreferences("AwesomeWallpapers", 0);
    }

    public static int getShowAds(Context context) {
        return getSharedPreferences(context).getInt("showAds", 0);
    }

    public static void setShowRateDialog(Context context, boolean showRateDialog) {
        // Unlike the other setters, this one has no null-context fallback, so context must not be
        // null.
        SharedPreferences.Editor edit = context.getSharedPreferences("AwesomeWallpapers", 0).edit();
        edit.putBoolean("showRateDialog", showRateDialog);
        // apply() updates the in-memory values at once and writes to disk in the background,
        // without reporting a failure.
        edit.apply();
    }

    public static int getShowAdsForDelete(Context context) {
        return getSharedPreferences(context).getInt("showAdsForDelete", 0);
    }

    public static void setShowAdsForDelete(Context context, int showAds) {
        if (context == null) {
            context = MyApplication.currentActivity;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences("AwesomeWallpapers", 0).edit();
        edit.putInt("showAdsForDelete", showAds);
        edit.apply();
    }

    public static void setShowAds(Context context, int showAds) {
        if (context == null) {
            context = MyApplication.currentActivity;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences("AwesomeWallpapers", 0).edit();
        edit.putInt("showAds", showAds);
        edit.apply();
    }

    public static void setShowAdsForShare(Context context, int showAds) {
        if (context == null) {
            context = MyApplication.currentActivity;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences("AwesomeWallpapers", 0).edit();
        edit.putInt("showAdsForShare", showAds);
        edit.apply();
    }

    /**
     * Reads the "showAdsForShare" key, the one setShowAdsForShare writes.
     */
    public static int getAdCounter(Context context) {
        return getSharedPreferences(context).getInt("showAdsForShare", 0);
    }

    /**
     * getCounter and setCounter are the "showAdsForDelete" counter under a second name.
     */
    public static int getCounter(Context context) {
        return getShowAdsForDelete(context);
    }

    public static void setCounter(Context context, int counter) {
        setShowAdsForDelete(context, counter);
    }
}
