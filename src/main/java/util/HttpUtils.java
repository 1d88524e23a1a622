/*
 * Runs an HttpURLConnection and reads its whole answer into an HttpResponse.
 */
package util;

import http.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

public final class HttpUtils {

    /**
     * Performs the request and reads the answer, also for an error status (from the error
     * stream). The body is null when the answer has none.
     */
    public static HttpResponse readResponse(URLConnection connection) throws IOException {
        // The connection must be an HttpURLConnection, or the cast throws.
        HttpURLConnection conn = (HttpURLConnection) connection;
        // getResponseCode sends the request if it has not been sent yet.
        int status = conn.getResponseCode();
        // Statuses of 400 and up read the error stream, because getInputStream throws for them;
        // the error stream can be null.
        InputStream in = status >= HttpURLConnection.HTTP_BAD_REQUEST ? conn.getErrorStream() : conn.getInputStream();
        String body = null;
        if (in != null) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // The loop stops when read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // An empty body stays null rather than an empty string, and the bytes are always
                // decoded as UTF-8.
                if (out.size() > 0) {
                    body = out.toString("UTF-8");
                }
            } finally {
                // The stream is closed even when reading fails.
                in.close();
            }
        }
        return new HttpResponse(status, conn.getURL(), body);
    }
}
