/*
 * Single no-argument callback; SearchLoader implements it to start a reload.
 */
package placebase;

/** Told when the places of an area should be loaded again. */
public interface PlacesListener {
    void onReloadNeeded();
}
