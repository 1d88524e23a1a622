// Stand-in for Firebase analytics connector subscriber state.
package app.availability;

import java.util.HashSet;
import java.util.Set;

public class PlaceAvailability {
    public final Set eventNames = new HashSet();
    public Object wrapper;
}
