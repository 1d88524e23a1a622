package app.filter;

/** A row of the filter list (a category header or a filter). */
public interface FilterEntry {
}
