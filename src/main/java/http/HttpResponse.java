package http;

/** Status, URL and body text (null when there is none) of one HTTP exchange. */
public final class HttpResponse {

    public final int status;
    public final Object url;
    public final Object body;

    public HttpResponse(int status, Object url, Object body) {
        this.status = status;
        this.url = url;
        this.body = body;
    }

    @Override
    public final String toString() {
        return "HttpResponse(" + this.status + " " + this.url + ": " + this.body + ")";
    }
}
