/*
 * Runnable that puts a request into the dispatcher's d by a call that can throw
 * InterruptedException; on interruption it restores the thread's interrupt flag rather than
 * dropping it.
 */
package app.dispatch;

import com.mopub.volley.CacheDispatcher;
import com.mopub.volley.Request;

public class CachePutTask implements Runnable{
    public final CacheDispatcher dispatcher;
    public final Request request;

    public CachePutTask(CacheDispatcher dispatcher, Request request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            dispatcher.d.put(request);
        } catch (InterruptedException ignore) {
            Thread.currentThread().interrupt();
        }
    }
}
