// Stands in for a Firebase provider interface looked up as a set.
package registry;

public interface ProviderMarker {
}
