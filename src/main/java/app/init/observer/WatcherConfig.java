package app.init.observer;

/**
 * Settings of a ContentWatcher; it has none of its own yet.
 */
public class WatcherConfig {
}
