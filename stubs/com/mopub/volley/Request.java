// Replacement for mopub-volley's Request: a request for one URL.
package com.mopub.volley;

public class Request<T> {
    public final String url;

    public Request(String url) {
        this.url = url;
    }
}
