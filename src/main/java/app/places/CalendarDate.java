package app.places;

/**
 * Plain value holder: fields are not range-checked, so any month or day value is stored as given.
 */
public final class CalendarDate {

    public final int year;
    public final int month;
    public final int dayOfMonth;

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
        CalendarDate b = (CalendarDate) obj;
        if (this.year != b.year) return false;
        if (this.month != b.month) return false;
        if (this.dayOfMonth != b.dayOfMonth) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: year 1, month 2, day 3 gives (1 * 31 + 2) * 31 + 3 = 1026.
        return (((this.year * 31) + this.month) * 31) + this.dayOfMonth;
    }
}
