package app.init.observer;

/**
 * Marks that ContentWatchers may be made; SdkInitializer builds them directly.
 */
public class WatcherFactory {
}
