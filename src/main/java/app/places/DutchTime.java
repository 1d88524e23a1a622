package app.places;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/** Dutch timezone-related things. */
public abstract class DutchTime {

    /** Amsterdam timezone */
    public static final TimeZone AMSTERDAM_ZONE = TimeZone.getTimeZone("Europe/Amsterdam");

    /** Dutch locale */
    public static final Locale DUTCH_LOCALE = new Locale("nl", "NL");


    /**
     * Returns a new calendar object in Amsterdam time.
     */
    public static Calendar newAmsterdamCalendar() {
        // use the Dutch locale and Amsterdam timezone regardless of the device settings
        Calendar cal = Calendar.getInstance(DUTCH_LOCALE);
        // The zone is set after creation because getInstance(Locale) uses the device's default
        // zone.
        cal.setTimeZone(AMSTERDAM_ZONE);
        return cal;
    }

}
