package map;

/**
 * Display values the map presenter draws markers with.
 */
public interface ViewSource {
}
