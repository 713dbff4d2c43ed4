/*
 * Wraps the JDK HttpServer on a loopback port chosen at start. The constructor starts the server,
 * and serve registers a fixed response per path and returns this for chaining. url builds links to
 * the bound port, and close stops the server at once, so try-with-resources ends it with the test.
 */
package com.tallatia.fbvideodownloader;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Serves fixed bytes per path on 127.0.0.1 and a free port, for tests and the start command. */
public class LocalServer implements AutoCloseable {
    private final HttpServer server;

    public LocalServer() throws IOException {
        // Port 0 lets the system pick a free port; url reads the real one back from the bound
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool()); // a client that reads only the headers must not hold up the others
        server.start();
    }

    public LocalServer serve(String path, String contentType, byte[] body) {
        // HttpServer matches contexts by path prefix, so requests for deeper paths under this one
        // get the same body.
        server.createContext(path, exchange -> {
            exchange.getResponseHeaders().add("Content-Type", contentType);
            // HEAD gets the headers with an explicit Content-Length and no body, since -1 in
            // sendResponseHeaders means no body follows. Other methods send the body with its
            // exact length.
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            if (head) {
                exchange.getResponseHeaders().add("Content-Length", String.valueOf(body.length));
            }
            exchange.sendResponseHeaders(200, head ? -1 : body.length);
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        return this;
    }

    public LocalServer serve(String path, String contentType, String body) {
        return serve(path, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
