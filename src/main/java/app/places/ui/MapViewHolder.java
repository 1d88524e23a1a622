package app.places.ui;

/**
 * The activity that hosts the map fragment; PlacesMapFragment.onAttach casts its context to it.
 * Also the item listener of the map binder and the host that the info window's click reaches.
 */
public interface MapViewHolder {
}
