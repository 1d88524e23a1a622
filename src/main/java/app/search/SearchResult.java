/*
 * Shifts a result code down by one, so an answer of 5 becomes 4.
 */
package app.search;

/**
 * The outcome of a place search as the map fragment tells it apart: 0 moved, 1 empty text,
 * 2 not found, 4 geocoder error (BindingState.moveToLocation answers 1, 2, 3 and 5).
 */
public final class SearchResult {
    public static int code(int result) {
        return result - 1;
    }
}
