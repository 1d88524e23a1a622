package location.loader;

import a5.e_2;
import a5.f_2;

/**
 * A callback that handles the result of requesting location from Google Play Service.
 */
public final class LocationResultCallbacks implements e_2, f_2 {
    public final GmsLocationLoader owner;

    public LocationResultCallbacks(GmsLocationLoader owner) {
        this.owner = owner;
    }

    /**
     * A success clears any earlier error, and a failure in i replaces it, so lastError holds only
     * the latest outcome.
     */
    @Override
    public final void b(Object result) {
        owner.lastError = null;
    }

    @Override
    public final void i(Exception e) {
        owner.lastError = e;
    }
}
