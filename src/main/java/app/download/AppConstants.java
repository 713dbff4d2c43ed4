package app.download;

/**
 * Flags shared between pages: a link handed to the browser page (page 2), which loads it in
 * onResume when reloadPending is set, and a note that the saved list changed while no list was shown.
 */
public class AppConstants {
    public static String urlToLoad = "";
    public static boolean reloadPending = false;
    public static boolean recordingsChanged = false;
}
