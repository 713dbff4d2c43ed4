package app.ads;

/**
 * Common superclass of MainActivity and FullScreenShow: the app's AppCompat activity.
 */
public class BaseActivity extends l.b.c.j {
}
