// Stand-in for Firebase Deferred.whenAvailable.
package registration;

import injection.RegistryListener;

public interface Registrar {
    void register(RegistryListener listener);
}
