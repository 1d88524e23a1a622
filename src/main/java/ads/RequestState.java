package ads;

import com.google.android.gms.internal.ads.nh1;

import request.RequestSpec;

/** Counters and flags of a request, with an attached payload. */
public final class RequestState {

    public boolean done;
    public boolean ready;
    public int mode;
    public int index;
    public int count;
    public boolean active;
    public Object payload;

    public RequestState() {
        active = false;
        // Starts at -1, so the first advance(1) brings it to 0.
        count = -1;
        index = 0;
        done = false;
        mode = 1;
        ready = false;
    }

    /** Adds {@code delta} to the count and updates the active flag. */
    public final void advance(int delta) {
        // Active only if the flag bit OR'd with delta is exactly 1
        active = 1 == ((active ? 1 : 0) | delta);
        // With active true, delta 2 gives 1|2 = 3, so active turns false. Delta 0 keeps the flag,
        // and any negative delta clears it.
        count += delta;
    }

    /**
     * Only payload is set here. The other fields keep Java defaults (count 0, mode 0), not the
     * no-arg constructor's values.
     */
    public RequestState(nh1 payload){
        this.payload = payload;
    }

    public RequestState(RequestState other) {
        this.active  = other.active;
        this.count   = other.count;
        this.index   = other.index;
        this.done    = other.done;
        this.mode    = other.mode;
        // Throws ClassCastException unless the other payload is a RequestSpec or null.
        this.payload = (RequestSpec) other.payload;
        this.ready = other.ready;
    }
}
