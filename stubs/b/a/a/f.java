// Stands in for Fetch2's Fetch client interface (obfuscated b.a.a.f); f.a.a.a(configuration) gives
// the instance (Fetch.Impl.getInstance).
package b.a.a;

import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.Request;

import fetch.core.Func;

public interface f {
    /** Default group id. */
    int a_4 = 0;

    /** isClosed */
    boolean k();

    void enqueue(Request request, Func func, Func errorFunc);

    /** Forgets the download and keeps its file. */
    void remove(int id);

    /** Forgets the download and deletes its file. */
    void l(int id);

    /** getDownloadsInGroup: the callback gets a List of Download on the main thread. */
    void n(int groupId, b.a.b.j func);

    /** pause */
    void m(int id);

    /** resume; also restarts failed downloads */
    void p(int id);

    /** retry */
    void j(int id);

    /** addListener */
    void d(FetchListener listener);

    /** removeListener */
    void f(FetchListener listener);

    /** removeAllWithStatus */
    void t(t status);

    void close();

    final class a {
        public static final a a = new a();

        public f a(g configuration) {
            return new b.a.a.a.d(configuration);
        }
    }
}
