// Stands in for Firebase transport's JSON encoder holder (the event-payload encoder).
package json;

import app.places.ServerPlacesResponse;

public final class Json {
    public static ServerPlacesResponse json;
}
