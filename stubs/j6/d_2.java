// Stands in for Remote Config's ConfigContainer (configs, fetch time, experiments, personalization).
package j6;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class d_2 implements cache.CachedValueLoader {
    public static final Date f = new Date(0L);

    public final JSONObject b;

    public d_2(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization)
            throws JSONException {
        this.b = configs;
    }
}
