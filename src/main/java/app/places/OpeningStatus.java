package app.places;

/** Station opening status. */
public enum OpeningStatus {
    /** Station is open right now. */
    OPEN,
    /** Station is closed now but will open later. */
    WILL_OPEN,
    /** Station is closed now and will not open. */
    WONT_OPEN
}
