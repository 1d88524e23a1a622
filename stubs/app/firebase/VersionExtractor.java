// Stand-in for Firebase LibraryVersionComponent.VersionExtractor.
package app.firebase;

public interface VersionExtractor {}
