package app.places;

import android.util.Log;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import geo.LatLngBounds2;
import placebase.LoadResult;
import web.UrlBuilder;

/**
 * Provides access to places stored on the server.
 */
public final class PlaceStore {

	public final ServerSession session; // session to use for server calls


	public PlaceStore(ServerSession session, long cacheTimeout) {
		this.session = session;
		this.cacheTimeout = cacheTimeout;
	}

    /** Currently loaded place collection. */
    public List/*<StationInfo>*/ places = Collections.emptyList();

    public Set loadedFilters = Collections.emptySet();

    public final long cacheTimeout;

    public long lastUpdateTime;

    /** Date of last update. */
    public CalendarDate lastUpdateDate;

    public LatLngBounds2 bounds;

    /**
     * Linear scan that returns the first place with that id, or null when none matches.
     */
    public final StationInfo findPlace(int id) {
		for (Iterator/*<StationInfo>*/ it= places.iterator(); it.hasNext();) {
			StationInfo place = (StationInfo)it.next();
			if (place.id==id) return place;
		}
		return null;
	}

    /**
     * Loads the details of a single place from the server.
     * @return null when the server returns no data
     */
    public final GasStation loadPlace(int id) throws IOException, GeneralSecurityException, JSONException {
    	// The id is appended after "places/", e.g. id 17 requests "places/17".
    	UrlBuilder request = session.config.newRequest("places/");
    	request.url.append(id);
    	JSONObject json = session.readJson(request);
    	if (json==null) return null;

    	try {
    		return new GasStation(json);
    	} catch (JSONException e) {
    		Log.w("DLGasApplication", "unexpected JSON format: " + json);
    		throw e;
    	}
    }

    /**
     * Uses the bounds argument, not the bounds field. Only places inside it are kept, in their
     * list order.
     */
    public final LoadResult filterPlaces(LatLngBounds2 bounds) {
		List/*<StationInfo>*/ shown = new ArrayList();
    	for (Iterator/*<StationInfo>*/ it= places.iterator(); it.hasNext();) {
			StationInfo place = (StationInfo)it.next();
    		if (bounds.contains(place.getLatitude(), place.getLongitude())) shown.add(place);
		}
    	return new LoadResult(shown, Collections.emptyList(), false);
	}

	/**
     * Applies the pending prices of all places, unless the Amsterdam date still equals the date of the last update.
     */
    public final void applyPendingPrices() {
        Calendar calendar = DutchTime.newAmsterdamCalendar();
        // Calendar.MONTH is zero-based, so January (0) becomes 1. The date is read in Amsterdam
        // time, not device time.
        CalendarDate today = new CalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        if (today.equals(lastUpdateDate)) return; // still waiting for a new day

        for (Iterator/*<StationInfo>*/ it=places.iterator(); it.hasNext();) {
            StationInfo place = (StationInfo)it.next();
            // Applies only when both values are present: the next price becomes the price, e.g.
            // price 1899 and nextPrice 1859 give 1859. nextPrice is then cleared, so each pending
            // value is applied at most once.
            if (place.nextPrice!=null && place.price!=null) {
            	place.price=place.nextPrice;
            	place.nextPrice=null;
            }
        }
    }

}
