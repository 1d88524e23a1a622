// Stand-in for Play services DeferredLifecycleHelper state.
package state;

import java.util.LinkedList;

public class DeferredState {
    public StateValue value;
    public final LinkedList listeners = new LinkedList();
    public Object pending;
}
