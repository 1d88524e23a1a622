// Stands in for Remote Config's ConfigFetchHandler.FetchResponse.
package cache;

public interface CachedValue {
}
