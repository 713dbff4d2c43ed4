/*
 * Runnable that removes a request from l on the queue reached through owner.this$0, then adds it
 * back through that queue's add, in that order.
 */
package app.queue;

import com.mopub.network.MoPubRequestQueue;
import com.mopub.volley.Request;

public class RequeueTask implements Runnable {
    public final MoPubRequestQueue.c owner;
    public final Request request;

    public RequeueTask(MoPubRequestQueue.c owner, MoPubRequestQueue queue, Request request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        owner.this$0.l.remove(request);
        owner.this$0.add(request);
    }
}
