package app.places;

/** Place categories. */
public enum PlaceCategory {
    /** Fuel station */
    FUEL,
    /** Shop */
    SHOP,
    /** Autogas/LPG station */
    AUTOGAS,
    /** Carwash */
    CARWASH,
    /** Bakery */
    BAKERY,

}
