/*
 * Immutable triple of year, month and day of month with value equality, so two instances built
 * from the same numbers behave as the same key in maps and sets.
 */
package app.places;

public final class CalendarDate {

    public final int year;
    public final int month;
    public final int dayOfMonth;

    /**
     * No range check is made, so month and day are kept exactly as passed, in whatever numbering
     * the caller uses.
     */
    public CalendarDate(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    @Override
    public final String toString() {
        return "AIULocalDate(year=" + year + ", month=" + month + ", dayOfMonth=" + dayOfMonth + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CalendarDate)) return false;
        CalendarDate other = (CalendarDate) obj;
        if (this.year != other.year) return false;
        if (this.month != other.month) return false;
        if (this.dayOfMonth != other.dayOfMonth) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // For year 1, month 2, day 3 this gives (1*31+2)*31+3 = 1026.
        return (((this.year * 31) + this.month) * 31) + this.dayOfMonth;
    }
}
