/*
 * Parses one fuel entry of a station's JSON into its name and its current and next price; either
 * price may be null.
 */
package app.places;

import org.json.JSONException;
import org.json.JSONObject;

public final class FuelPrice {

    public final String name;
    public final Integer price;
    public final Integer nextPrice;

    /**
     * getString makes a missing name throw JSONException, while isNull is true both for a missing
     * key and for an explicit JSON null.
     */
    public FuelPrice(JSONObject json) throws JSONException {
        this.name = json.getString("name");
        this.price = json.isNull("price") ? null : json.getInt("price");
        this.nextPrice = json.isNull("nextPrice") ? null : json.getInt("nextPrice");
    }
}
