package app.places;

import com.elneto.dl_tankservice.R;

import java.util.EnumSet;

/** Fuel types. */
public enum FuelType {
    /**
     * Lowercased names become JSON keys in sendFeedback, so renaming a constant changes the key
     * sent, e.g. EURO_SPECIAL → "euro_special".
     */
    EURO95(R.string.fuel_euro95),
    E10(R.string.fuel_e10),
    EURO98(R.string.fuel_euro98),
    EURO_SPECIAL(R.string.fuel_euro_special),
    DIESEL(R.string.fuel_diesel),
    DIESEL_SPECIAL(R.string.fuel_diesel_special),
    /** LPG */
    AUTOGAS(R.string.fuel_autogas),
    CNG(R.string.fuel_cng);

    /** Set containing all constants */
    public static final EnumSet<FuelType> ALL = EnumSet.allOf(FuelType.class);

    /** String resource ID of the label. */
    public final int labelRes;

    private FuelType(int labelRes) {
        this.labelRes = labelRes;
    }

}
