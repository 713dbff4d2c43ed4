// Stands in for Fetch2's Fetch client interface; Fetch.Impl.getInstance(configuration) gives the instance.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.Func;

import java.util.List;

public interface Fetch {

    boolean isClosed();

    void enqueue(Request request, Func<Request> func, Func<Error> errorFunc);

    /** Forgets the download and keeps its file. */
    void remove(int id);

    /** Forgets the download and deletes its file. */
    void delete(int id);

    /** The callback gets the group's downloads on the main thread. */
    void getDownloadsInGroup(int groupId, Func<List<Download>> func);

    void pause(int id);

    /** Also restarts failed downloads. */
    void resume(int id);

    void retry(int id);

    void addListener(FetchListener listener);

    void removeListener(FetchListener listener);

    void removeAllWithStatus(Status status);

    void close();

    final class Impl {
        private Impl() {
        }

        public static Fetch getInstance(FetchConfiguration configuration) {
            return new FetchImpl(configuration);
        }
    }
}
