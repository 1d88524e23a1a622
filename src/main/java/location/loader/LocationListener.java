package location.loader;

/**
 * Each loader owns one instance, and every request and e pass that same object.
 */
public final class LocationListener {
    public final GmsLocationLoader owner;

    public LocationListener(GmsLocationLoader owner) {
        this.owner = owner;
    }
}
