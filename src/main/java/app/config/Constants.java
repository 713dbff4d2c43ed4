/*
 * A single constant, so every queueing site uses the same group id.
 */
package app.config;

public class Constants {
    /** The group every download of the app is queued in. */
    public static final int FETCH_FOREGROUND_GROUP_ID = -1246295935;
}
