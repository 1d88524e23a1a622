// Stands in for a place-map list item type of a library (only SortComparator kind 3 names it).
package placemap;

public interface PlaceMapItem {
}
