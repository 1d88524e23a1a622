package app.places;

import javax.net.ssl.SSLContext;

import web.UrlBuilder;

/**
 * Connection parameters for server calls.
 */
public final class ServerConfig {

	/**
	 * Each config has one trust manager, and the SSL context built in ServerSession.openConnection
	 * uses it.
	 */
	public final PinnedTrustManager trustManager = new PinnedTrustManager();

	/**
	 * Zero means no timeout is set on the connection, so its default applies.
	 */
	public int connectTimeout, readTimeout;
	public SSLContext sslContext;


	public final void setConnectTimeout(int millis) {
		this.connectTimeout = millis;
	}

	public final void setReadTimeout(int millis) {
		this.readTimeout = millis;
	}

    /**
     * Creates a request builder for the given path, relative to the server's base URL.
     */
    public final UrlBuilder newRequest(String pathComponents) {
    	// pathComponents is appended unescaped after the trailing slash, e.g. "places/17" gives
    	// ".../service/v2/places/17".
    	// The system property "tankservice.server" points the app at another server (the local
    	// stand-in); PinnedTrustManager then pins that server's key.
    	UrlBuilder builder = new UrlBuilder(System.getProperty("tankservice.server", "https://api.example/service/v2/"));
    	builder.url.append(pathComponents);
    	// remember whether the query part has started
    	builder.hasQuery = builder.hasQuery || pathComponents.indexOf('?') >= 0;
    	return builder;
    }

}
