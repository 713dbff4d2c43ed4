// Replacement for MoPub's MoPubRequestQueue: a request queue with its delayed-request table (l).
package com.mopub.network;

import com.mopub.volley.Request;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class MoPubRequestQueue {
    /** delayed requests waiting to be added */
    public final Map<Request, c> l = new HashMap<>();
    public final Queue<Request> queue = new LinkedBlockingQueue<>();

    public Request add(Request request) {
        queue.add(request);
        return request;
    }

    /** DelayedRequestHelper: the queue a delayed request goes back to. */
    public static class c {
        public final MoPubRequestQueue this$0;

        public c(MoPubRequestQueue queue) {
            this.this$0 = queue;
        }
    }
}
