/*
 * Pairs a value with the uptime in milliseconds taken at construction.
 */
package app.overlay;

import android.os.SystemClock;

public class TimedValue<T> {
    public final T value;
    public long timestamp;

    public TimedValue(T value) {
        this.value = value;
        timestamp = SystemClock.uptimeMillis();
    }
}
