/*
 * An AtomicInteger, so threads can read and change it without locks.
 */
package app.download;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared id counter; ExtractionCallback reads it when an extraction starts.
 */
public class IdCounter {
    public static final AtomicInteger counter = new AtomicInteger(0);
}
