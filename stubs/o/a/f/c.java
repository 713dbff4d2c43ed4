// Stands in for jsoup's HttpConnection under its obfuscated name o.a.f.c, with its request a_4
// (b_2 = HttpConnection.Base, c_2 = HttpConnection.Request); hands on to the real org.jsoup.Connection.
package o.a.f;

import org.jsoup.Connection;

import java.io.IOException;

import o.a.h.f;

public class c {
    public final Connection connection;
    public final b_2 a_4;

    public c(Connection connection) {
        this.connection = connection;
        this.a_4 = new c_2(connection.request());
    }

    // get(): the timeout and body limit written into the request fields apply here
    public f b() throws IOException {
        c_2 request = (c_2) a_4;
        request.a.timeout(request.e);
        request.a.maxBodySize(request.f);
        return new f(connection.get());
    }

    public static class b_2 {
        public final Connection.Request a;

        public b_2(Connection.Request request) {
            this.a = request;
        }

        // header(name, value)
        public b_2 f(String name, String value) {
            a.header(name, value);
            return this;
        }
    }

    public static class c_2 extends b_2 {
        // timeoutMilliseconds and maxBodySizeBytes
        public int e;
        public int f;

        public c_2(Connection.Request request) {
            super(request);
            this.e = request.timeout();
            this.f = request.maxBodySize();
        }
    }
}
