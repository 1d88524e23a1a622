package location.loader;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * A callback that handles the result of requesting location from Google Play Service.
 */
public final class LocationResultCallbacks implements OnSuccessListener, OnFailureListener {
    public final GmsLocationLoader owner;

    public LocationResultCallbacks(GmsLocationLoader owner) {
        this.owner = owner;
    }

    /**
     * A success clears any earlier error, and a failure in onFailure replaces it, so lastError holds only
     * the latest outcome.
     */
    @Override
    public final void onSuccess(Object result) {
        owner.lastError = null;
    }

    @Override
    public final void onFailure(Exception e) {
        owner.lastError = e;
    }
}
