// Stand-in for androidx.lifecycle.Lifecycle: the owner's state (DESTROYED < CREATED < STARTED < RESUMED),
// told to observers when it changes.
package androidx.lifecycle;

import java.util.ArrayList;

public class Lifecycle {
    public static final int DESTROYED = 0;
    public static final int INITIALIZED = 1;
    public static final int CREATED = 2;
    public static final int STARTED = 3;
    public static final int RESUMED = 4;

    public interface Observer {
        void onStateChanged(int state);
    }

    private final ArrayList<Observer> observers = new ArrayList<>();
    private int state = INITIALIZED;

    public final int getState() {
        return this.state;
    }

    /**
     * Unlike the library, a new observer is not caught up to the current state; it hears only
     * later changes.
     */
    public final void addObserver(Observer observer) {
        this.observers.add(observer);
    }

    public final void setState(int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        for (Observer observer : new ArrayList<>(this.observers)) {
            observer.onStateChanged(state);
        }
    }
}
