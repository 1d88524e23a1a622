// Stands in for Firebase's LibraryVersionComponent (its VersionExtractor).
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {
    public interface VersionExtractor {}
}
