// Stands in for a named place-map item of a library (only SortComparator kind 3 reads it).
package placemap;

public class PlaceMapAdapter implements PlaceMapItem {
    public String name;
}
