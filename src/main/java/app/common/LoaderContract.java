package app.common;

/**
 * Marks a loader of one place.
 */
public interface LoaderContract {
}
