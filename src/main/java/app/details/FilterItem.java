/*
 * Holds one filter entry: its enum value, its position, the owning PlacesFilterFragment and a kind
 * number, all fixed at construction.
 */
package app.details;

import app.filter.FilterEntry;

public final class FilterItem implements FilterEntry {

    public final Enum<?> value;
    public final int position;
    public final PlacesFilterFragment owner;
    public final int kind;

    public FilterItem(PlacesFilterFragment owner, Enum<?> value, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.position = position;
    }
}
