/*
 * Orders the week Monday first, so each constant's ordinal indexes the opening-hours day arrays,
 * and keeps each day's Calendar.DAY_OF_WEEK value.
 */
package app.places;

import java.util.Calendar;

/** Days of the week in the order of the opening-hours day arrays (Monday first). */
public enum Weekday {
    MONDAY(Calendar.MONDAY),
    TUESDAY(Calendar.TUESDAY),
    WEDNESDAY(Calendar.WEDNESDAY),
    THURSDAY(Calendar.THURSDAY),
    FRIDAY(Calendar.FRIDAY),
    SATURDAY(Calendar.SATURDAY),
    SUNDAY(Calendar.SUNDAY);

    private final int calendarDay;

    Weekday(int calendarDay) {
        this.calendarDay = calendarDay;
    }

    /** The Calendar.DAY_OF_WEEK value of this day. */
    public int getCalendarDay() {
        // Ordinal and this value differ: SUNDAY has ordinal 6 but Calendar.SUNDAY is 1.
        return this.calendarDay;
    }
}
