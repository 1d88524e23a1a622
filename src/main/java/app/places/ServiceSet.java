/*
 * Turns a JSON array of service names into a set of ServiceType values, matching each name to a
 * constant name while ignoring case, and answers membership checks and iteration from that set.
 */
package app.places;

import java.util.EnumSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

/** Set of available services at a place. */
public final class ServiceSet implements Iterable<ServiceType> {

	public final EnumSet<ServiceType> services = EnumSet.noneOf(ServiceType.class);


    /**
     * A null array leaves the set empty.
     */
    public ServiceSet(JSONArray array) throws JSONException {
        if (array != null) {
            for (int i=0; i<array.length(); i++) {
                ServiceType serviceType = null;
                String name = array.getString(i);
                for (ServiceType type : ServiceType.values()) {
                    if (name.equalsIgnoreCase(type.name())) {
                        serviceType = type;
                        break;
                    }
                }

                // unknown service names are ignored
                if (serviceType != null) {
                    // Duplicate names collapse, since the set holds each constant once.
                    services.add(serviceType);
                }
            }
        }
    }

    public final boolean supports(ServiceType type) {
        return services.contains(type);
    }

    @Override
    public final Iterator<ServiceType> iterator() {
        // EnumSet iterates in declaration order, not array order.
        return services.iterator();
    }

}
