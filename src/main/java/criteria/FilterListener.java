/*
 * Single-method callback for reacting to filter changes.
 */
package criteria;

/** Told by FilterManager when the active filters change. */
public interface FilterListener {
    void onFiltersChanged();
}
