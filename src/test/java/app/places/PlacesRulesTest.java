/*
 * Checks the rules beneath the station data path straight on the application's own objects, with
 * no screens. It covers request signing and the HTTPS rule, the area cache, the daily switch from
 * nextPrice to price, parsing of an area answer and opening status. Every load uses a new
 * LocationLoader built on the application's shared repository and filter manager. Cached places,
 * active filters and lastUpdateDate therefore carry from one load to the next within a test. The
 * server's request log tells a load answered from the cache from one that was fetched.
 */
package app.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elneto.dl_tankservice.controller.DLGasApplication;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.net.URLConnection;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.List;

import geo.LatLngBounds2;
import placebase.LoadResult;
import server.LocalServerRunner;
import server.PlacesServer;

/** The rules under the data path: signing, the area cache, price roll-over, parsing, opening status. */
@RunWith(LocalServerRunner.class)
public class PlacesRulesTest {
    final DLGasApplication app = (DLGasApplication) RuntimeEnvironment.getApplication();
    final List<String> requests = LocalServerRunner.server.requests;

    /**
     * Runs one load on the test thread over the shared repository, so earlier loads in the same
     * test decide what is cached.
     */
    LoadResult load(LatLngBounds2 area) {
        return new LocationLoader(app.placeRepository, app.filterManager, area).load();
    }

    /**
     * A linear search by id; the AssertionError names the missing id.
     */
    static StationInfo place(LoadResult result, int id) {
        for (Object place : result.places) {
            if (((StationInfo) place).id == id) return (StationInfo) place;
        }
        throw new AssertionError("no place " + id);
    }

    @Test
    public void requestsCarryTheChecksumOfTheirUrlAndMustBeHttps() throws Exception {
        // Opening a connection must attach the checksum header without sending anything, so the
        // URL and header can be read back.
        URLConnection connection = app.placesApi.openConnection(app.placesApi.config.newRequest("places/17"));
        String file = connection.getURL().getFile();
        assertTrue(file, file.matches("/service/v2/places/17\\?_v=48&lang=[a-z]+"));
        String header = connection.getRequestProperty("X-Checksum");
        // The header has the form appId/seconds/hex. The prefix runs up to and includes the last
        // slash, and the seconds lie between the appId's slash and that last slash.
        String prefix = header.substring(0, header.lastIndexOf('/') + 1);
        assertTrue(header, prefix.startsWith(app.placesApi.appId + "/"));
        long seconds = Long.parseLong(prefix.substring(app.placesApi.appId.length() + 1, prefix.length() - 1));
        // The timestamp is Unix seconds and must be within 5 seconds of the test clock.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - seconds) < 5);
        // The digest covers the prefix, then the URL's path and query, then "/X-Checksum". %040x
        // pads the hex to 40 digits: a digest starting with byte 0x0a prints as 39 digits through
        // BigInteger, and the padding puts the leading zero back.
        byte[] sha1 = MessageDigest.getInstance("SHA1").digest((prefix + file + "/X-Checksum").getBytes("UTF-8"));
        assertEquals(prefix + String.format("%040x", new BigInteger(1, sha1)), header);

        String base = System.getProperty(PlacesServer.PROPERTY);
        // With an http: base URL, openConnection must throw GeneralSecurityException. The finally
        // block restores the https: base for the other tests.
        System.setProperty(PlacesServer.PROPERTY, base.replace("https:", "http:"));
        try {
            app.placesApi.openConnection(app.placesApi.config.newRequest("places/17"));
            fail("plain HTTP accepted");
        } catch (GeneralSecurityException expected) {
        } finally {
            System.setProperty(PlacesServer.PROPERTY, base);
        }
    }

    @Test
    public void theAreaCacheServesOnlyFreshInnerAreasWithTheSameFilters() {
        int before = requests.size();
        // Only this first load reaches the server.
        assertEquals(3, load(new LatLngBounds2(52.30, 4.80, 52.42, 4.95)).places.size());
        // inside the doubled box the server answered for: no request, only the places inside
        LoadResult inner = load(new LatLngBounds2(52.34, 4.90, 52.37, 4.93));
        // The request count rose by one for both loads together, so the inner load came from the
        // cache.
        assertEquals(before + 1, requests.size());
        assertEquals(1, inner.places.size());
        assertEquals(101, ((StationInfo) inner.places.get(0)).id);
        // another filter set asks the server again
        app.filterManager.toggle(StationFilter.SERVICE_BAKERY);
        LoadResult bakeries = load(new LatLngBounds2(52.34, 4.80, 52.40, 4.93));
        assertEquals(before + 2, requests.size());
        assertEquals(102, ((StationInfo) bakeries.places.get(0)).id);
        // a zero-height area needs no server
        LoadResult empty = load(new LatLngBounds2(52.3, 4.8, 52.3, 4.9));
        // An empty result that did not fail: no places, failed false.
        assertTrue(empty.places.isEmpty() && !empty.failed);
        assertEquals(before + 2, requests.size());
    }

    @Test
    public void aZoomedOutAreaGivesGroupsAndLeavesTheCache() {
        // Fills the cache with the three places of the small area.
        load(new LatLngBounds2(52.30, 4.80, 52.42, 4.95));
        LoadResult country = load(new LatLngBounds2(50.5, 3.0, 53.5, 7.0));
        assertTrue(country.places.isEmpty() && !country.failed);
        assertFalse(country.groups.isEmpty());
        // The country-wide answer brings groups but no places, and the repository still holds the
        // three cached places.
        assertEquals(3, app.placeRepository.places.size());
    }

    @Test
    public void pendingPricesApplyOnceOnANewDay() {
        LatLngBounds2 amsterdam = new LatLngBounds2(52.30, 4.80, 52.42, 4.95);
        load(amsterdam);
        // The second load comes from the cache and still shows both today's price and the pending
        // nextPrice.
        StationInfo shell = place(load(amsterdam), 101);
        assertEquals(Integer.valueOf(1949), shell.price);
        assertEquals(Integer.valueOf(1929), shell.nextPrice);
        // A date in the past makes the next load see a new day, so each pending price moves into
        // price and nextPrice becomes null.
        app.placeRepository.lastUpdateDate = new CalendarDate(2000, 1, 1);
        LoadResult nextDay = load(amsterdam);
        assertEquals(Integer.valueOf(1929), place(nextDay, 101).price);
        assertNull(place(nextDay, 101).nextPrice);
        assertEquals(Integer.valueOf(1929), place(nextDay, 102).price);
        // Station 103's expected new price is written as 1879 - 10, which is 1869.
        assertEquals(Integer.valueOf(1879 - 10), place(nextDay, 103).price);
    }

    @Test
    public void theAreaAnswerSkipsBadPlacesAndGroupsAndNeedsADate() throws Exception {
        // The area lacks eastLng, the second group lacks lng and cnt, the second place lacks most
        // fields, and the answer has no date.
        JSONObject json = new JSONObject("{\"area\":{\"southLat\":1,\"westLng\":2,\"northLat\":3},"
                + "\"groups\":[{\"lat\":52,\"lng\":5,\"cnt\":4},{\"lat\":51}],\"avgPrice\":{\"NL\":1900},"
                + "\"places\":[{\"id\":1,\"brand\":\"\",\"name\":\"A\",\"city\":\"C\",\"country\":\"NL\",\"lat\":52,\"lng\":5,"
                + "\"fuel\":{\"name\":\"Euro 95\",\"price\":1899,\"nextPrice\":null}},{\"id\":2,\"name\":\"no city\"}]}");
        ServerPlacesResponse response = new ServerPlacesResponse(json);
        LatLngBounds2 asked = new LatLngBounds2(52, 4, 53, 5);
        // Since the answer's area is missing eastLng, parseArea hands back the very object it was
        // given.
        assertSame(asked, response.parseArea(asked));
        // The incomplete second group is dropped, not reported.
        assertEquals(1, response.parseGroups().size());
        List places = response.parsePlaces();
        assertEquals(1, places.size());
        // The country's avgPrice (1900 for NL) becomes the station's price level average.
        assertEquals(1900, (int) ((StationInfo) places.get(0)).getPriceLevel().averagePrice);
        try {
            response.parseDate();
            fail("an answer without a date");
        } catch (JSONException expected) {
        }
    }

    @Test
    public void openingStatusFollowsTodaysHoursAndCategoryFallbacks() throws Exception {
        Calendar now = DutchTime.newAmsterdamCalendar();
        // The Amsterdam wall time as an hhmm number, e.g. 14:05 gives 1405.
        int hhmm = now.get(Calendar.HOUR_OF_DAY) * 100 + now.get(Calendar.MINUTE);
        String place = "{\"id\":1,\"brand\":\"\",\"name\":\"A\",\"city\":\"C\",\"country\":\"NL\",\"lat\":52,\"lng\":5,\"hours\":";
        // Hours [0,2400] cover the whole day, so the result is OPEN at any test time.
        assertEquals(OpeningStatus.OPEN, new StationInfo(new JSONObject(place + "[0,2400]}"), null).getOpenStatus());
        // An empty hours list means the station will not open today.
        assertEquals(OpeningStatus.WONT_OPEN, new StationInfo(new JSONObject(place + "[]}"), null).getOpenStatus());
        // At 23:59 the slot starting at 2359 is already open, so WILL_OPEN is checked only before
        // that minute.
        if (hhmm < 2359) {
            assertEquals(OpeningStatus.WILL_OPEN, new StationInfo(new JSONObject(place + "[2359,2400]}"), null).getOpenStatus());
        }
        // Seven empty day lists, so the bakery entry never opens.
        String closed = "[[],[],[],[],[],[],[]]";
        GasStation station = new GasStation(new JSONObject("{\"id\":1,\"name\":\"A\",\"address\":\"S 1\",\"city\":\"C\","
                + "\"lat\":52,\"lng\":5,\"services\":[\"shop\",\"bakery\"],\"openingTimes\":["
                + "{\"categories\":[\"fuel\"],\"open247\":true},{\"categories\":[\"bakery\"],\"days\":" + closed + "}]}"));
        // Shop and carwash have no entry of their own, yet both are OPEN like the fuel entry that
        // is open247.
        assertEquals(OpeningStatus.OPEN, station.getOpenStatus(PlaceCategory.SHOP));
        assertEquals(OpeningStatus.OPEN, station.getOpenStatus(PlaceCategory.CARWASH));
        assertEquals(OpeningStatus.WONT_OPEN, station.getOpenStatus(PlaceCategory.BAKERY));
        assertEquals(OpeningStatus.WONT_OPEN, station.getServiceStatus(ServiceType.BAKERY));
        // HIGHWAY appears neither in services nor in the opening times, and still counts as OPEN.
        assertEquals(OpeningStatus.OPEN, station.getServiceStatus(ServiceType.HIGHWAY));
    }
}
