// Replacement for mopub-volley's CacheDispatcher: only the network queue it hands requests to (d).
package com.mopub.volley;

import java.util.concurrent.BlockingQueue;

public class CacheDispatcher {
    /** the network queue */
    public final BlockingQueue<Request> d;

    public CacheDispatcher(BlockingQueue<Request> networkQueue) {
        this.d = networkQueue;
    }
}
