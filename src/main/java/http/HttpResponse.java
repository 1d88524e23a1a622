/*
 * Immutable value holding one response's status, URL and body.
 */
package http;

import java.net.URL;

/** Status, URL and body text (null when there is none) of one HTTP exchange. */
public final class HttpResponse {

    public final int status;
    public final URL url;
    public final String body;

    public HttpResponse(int status, URL url, String body) {
        this.status = status;
        this.url = url;
        this.body = body;
    }

    @Override
    public final String toString() {
        // String concatenation prints a null body or URL as the text null.
        return "HttpResponse(" + this.status + " " + this.url + ": " + this.body + ")";
    }
}
