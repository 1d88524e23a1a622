package app.places;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

import geo.LatLngBounds2;
import http.HttpResponse;
import appcontext.ContextHolder;
import util.HttpUtils;
import web.UrlBuilder;

/** All communication with server (uses internet). */
public final class ServerSession {

	/**
	 * Lowercase digits, so hash() returns lowercase hex.
	 */
	public static final char[] HEX_DIGITS = {
		'0', '1', '2', '3', '4', '5', '6', '7',
		'8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
	};

	/** The config used to establish all server connections. */
	public final ServerConfig config;

	/** Application ID */
	public final String appId;


	public ServerSession(ServerConfig config, ContextHolder appInfo) {
		this.config = config;
		this.appId = appInfo.id;
	}

    /**
     * Fetches the places within the given bounds, restricted by the given filters.
     */
	public final JSONObject fetchPlaces(LatLngBounds2 bounds, HashSet filters) throws IOException, GeneralSecurityException, JSONException {
		// The path already contains '?', so newRequest marks the query as started before the
		// bounds are added.
		UrlBuilder request = config.newRequest("places?country=NL&country=BE");
		request.addParam("northLat", bounds.north);
		request.addParam("eastLng", bounds.east);
		request.addParam("southLat", bounds.south);
		request.addParam("westLng", bounds.west);
		for (Iterator it = filters.iterator(); it.hasNext();) {
			StationFilter filter = (StationFilter)it.next();
			// The filter tag is appended directly as the value of the parameter named by its code.
			request.addParamName(filter.code);
			request.url.append(filter.tag);
		}
		return readJson(request);
	}

	/**
	 * Opens connection to the server.
	 * @param builder request URL builder
	 * @throws IOException when communication with server fails
	 * @throws GeneralSecurityException when the connection is not HTTPS or SSL setup fails
	 */
    public final URLConnection openConnection(UrlBuilder builder) throws IOException, GeneralSecurityException {
		// These parameters are appended to the caller's builder itself. They are added before the
		// URL is built, so they are part of the checksummed file.
		builder.addParamName("_v");
		builder.url.append(48);
		String language = Locale.getDefault().getLanguage();
		builder.addParamName("lang");
		builder.url.append(language);
		URL url = new URL(builder.url.toString());
		URLConnection connection = url.openConnection();
		// Anything other than HTTPS is rejected before any request is sent.
		if (!(connection instanceof HttpsURLConnection)) {
			throw new GeneralSecurityException("HTTPS connection required");
		}
		HttpsURLConnection conn = (HttpsURLConnection) connection;
		// the SSL context with the pinned trust manager is created once
		if (config.sslContext == null) {
			TrustManager[] managers = {config.trustManager};
			config.sslContext = SSLContext.getInstance("TLS");
			config.sslContext.init(null, managers, null);
		}
		conn.setSSLSocketFactory(config.sslContext.getSocketFactory());
		// Zero leaves the connection's own default timeout in place.
		if (config.connectTimeout != 0) {
			conn.setConnectTimeout(config.connectTimeout);
		}
		if (config.readTimeout != 0) {
			conn.setReadTimeout(config.readTimeout);
		}
		// getFile() is the path plus query, so every parameter, including _v and lang, goes into
		// the checksum.
		String file = url.getFile();
		// Seconds since the epoch. The same value appears in the header, so the server can
		// recompute the hash.
		long now = System.currentTimeMillis() / 1000;
		String appIdTime = appId + "/" + now + "/";
		// The hashed message has the form "<appId>/<seconds>/<path?query>/X-Checksum". The header
		// sends "<appId>/<seconds>/" followed by that hash.
		String message = appIdTime + file + "/X-Checksum";
		String checksum = hash(message);
		conn.addRequestProperty("X-Checksum", appIdTime + checksum);
		return conn;
    }

    /**
     * Requests JSON data from the server.
     * @param builder request URL builder
     * @return null when the response has no body
     * @throws IOException when communication with server fails or the response code is not 200
     * @throws GeneralSecurityException when the connection is not HTTPS or SSL setup fails
     * @throws JSONException when the retrieved data is not valid JSON
     */
    public final JSONObject readJson(UrlBuilder builder) throws IOException, GeneralSecurityException, JSONException {
        Log.i("ServerSession", "reading " + builder);
        // open connection, retrieving only the desired item as JSON data
        HttpResponse response = HttpUtils.readResponse(openConnection(builder));
        // Any status other than 200, including other 2xx codes, is treated as failure.
        if (response.status!=HttpURLConnection.HTTP_OK) throw new IOException("Error "+response.status + " for " + response.url);
        String json = response.body;
        if (json==null) return null;

        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            Log.e("ServerSession", "error parsing " + json, e);
            throw e;
        }
    }

    /**
     * Sends user feedback on a place to the server.
     */
    public final void sendFeedback(StationRecord record) throws IOException, GeneralSecurityException, JSONException {
            		UrlBuilder request = config.newRequest("feedback");
            		// The connection is opened, with parameters and checksum fixed, before the
            		// body is built.
            		URLConnection conn = openConnection(request);
            		  JSONObject recordJson = new JSONObject();
            		   recordJson.put("comment", record.comment);
            		  JSONObject placeJson = new JSONObject();
            		   placeJson.put("id", record.id);
            		  recordJson.put("place", placeJson);

            		  JSONObject fuelsJson = new JSONObject();
            		   FuelType[] fuels = FuelType.values();
            		   for (int i=0; i<fuels.length; i++) {
            		    FuelType fuel = fuels[i];
            		    // Only fuels that appear in at least one map get an entry. The value from
            		    // fuelsSold goes under "sold" and the value from fuelPrices under
            		    // "price".
            		    if (record.fuelsSold.containsKey(fuel) || record.fuelPrices.containsKey(fuel)) {
                		    JSONObject fuelJson = new JSONObject();
                		     Boolean sold = (Boolean)record.fuelsSold.get(fuel);
                		     if (sold!=null) fuelJson.put("sold", sold);
                		     Integer price = (Integer)record.fuelPrices.get(fuel);
                		     if (price!=null) fuelJson.put("price", price);
                		    // Locale.US keeps the lowercase key fixed whatever the device locale
                		    // is.
                		    fuelsJson.put(fuel.name().toLowerCase(Locale.US), fuelJson);
            		    }
            		   }
            		  recordJson.put("fuels", fuelsJson);

            		  JSONObject servicesJson = new JSONObject();
             		   ServiceType[] services = ServiceType.values();
             		   for (int i=0; i<services.length; i++) {
             		    ServiceType service = services[i];
            		    if (record.services.containsKey(service)) {
                 		    Boolean available = (Boolean)record.services.get(service);
                 		    // Services whose map value is null are left out.
                 		    if (available!=null) {
                 		        servicesJson.put(service.name().toLowerCase(Locale.US), available);
                 		    }
            		    }
            		   }
            		  recordJson.put("services", servicesJson);

            		  JSONObject userJson = new JSONObject();
            		   userJson.put("name", record.userName);
            		   // Coordinates are sent only when userLocation is set. Otherwise "user" holds
            		   // just the name.
            		   if (record.userLocation!=null) {
            		    userJson.put("lat", record.userLocation.getLatitude());
            		    userJson.put("lng", record.userLocation.getLongitude());
            		   }
            		  recordJson.put("user", userJson);

            		// Must be set before getOutputStream. With HttpURLConnection this turns the
            		// request into a POST.
            		conn.setDoOutput(true);
            		conn.addRequestProperty("Content-Type", "application/json;charset=UTF-8");

            		OutputStream out = conn.getOutputStream();
            		// Bytes are encoded as UTF-8, matching the charset declared in Content-Type.
            		out.write(recordJson.toString().getBytes("UTF-8"));
            		out.close();

            		// Reading the response completes the request. Its result is only logged.
            		Log.i("ServerSession", "feedback response: " + HttpUtils.readResponse(conn));
    	}

    	/** Returns the SHA-1 hash of the message as lowercase hex, or "ERROR" when hashing fails. */
    	private static final String hash(String message) {
    		final String encoding = "UTF-8";
    		String result = "ERROR";
    		try {
	    		byte[] messageBytes = message.getBytes(encoding);
	    		byte[] hashed = MessageDigest.getInstance("SHA1").digest(messageBytes);
	    		StringBuilder sb = new StringBuilder(hashed.length * 2);
	    	    // A SHA-1 digest is 20 bytes, giving 40 hex characters.
	    	    for (int i=0, len=hashed.length; i<len; i++) {
	    	        byte b = hashed[i];
	    	        // The mask comes before the shift so a negative byte cannot give a negative
	    	        // index, e.g. 0xA7 gives 'a' then '7'.
	    	        sb.append(HEX_DIGITS[(b & 0xf0) >>> 4]);
	    	        sb.append(HEX_DIGITS[b & 0x0f]);
	    	    }
	    	    result = sb.toString();
    		} catch (Exception e) {
    			// result stays "ERROR"
    		}
    		return result;
    	}

}
