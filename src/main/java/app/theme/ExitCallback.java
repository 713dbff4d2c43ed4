package app.theme;

/**
 * Marker for the object ExitDialog uses to close the app when "press to exit" is tapped.
 */
public interface ExitCallback {
}
