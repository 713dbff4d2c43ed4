/*
 * Mutable static fields, so they last for the whole process and return to these initial values
 * when it restarts; no locking guards them.
 */
package app.download;

/**
 * Flags shared between pages: the page the browser page (page 2) loads, the site's front page
 * until a link is handed to it, which it loads in onResume when reloadPending is set, and a note
 * that the saved list changed while no list was shown.
 */
public class AppConstants {
    public static String urlToLoad = "https://www.facebook.com/";
    public static boolean reloadPending = false;
    public static boolean recordingsChanged = false;
}
