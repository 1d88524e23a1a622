// Stands in for Firebase's ComponentContainer (the component lookup a registrar's factory gets).
package components;

import java.util.Set;

public interface ComponentContainer {
    Object get(Class type);

    Set setOf(Class type);

    deferred.Publisher deferred(Class type);
}
