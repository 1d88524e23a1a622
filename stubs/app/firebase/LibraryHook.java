// Stands in for a Firebase library-version extractor interface (marker).
package app.firebase;

public interface LibraryHook {
}
