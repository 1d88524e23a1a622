/*
 * Holds the result of one area load in final fields.
 */
package placebase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Result of loading an area: the places inside it, or cluster groups when zoomed out; failed is
 * true when the server could not be read.
 */
public final class LoadResult {

    public final List places;
    public final List groups;
    public final boolean failed;

    public LoadResult(Collection places, Collection groups, boolean failed) {
        // Both collections are copied into new lists, so later changes to the caller's collections
        // do not show here; a null collection throws.
        this.places = new ArrayList(places);
        this.groups = new ArrayList(groups);
        this.failed = failed;
    }
}
