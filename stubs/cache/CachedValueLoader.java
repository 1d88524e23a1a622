// Stands in for Remote Config's ConfigContainer (the type its cache tasks complete with).
package cache;

public interface CachedValueLoader {
}
