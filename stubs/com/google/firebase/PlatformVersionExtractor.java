// Stand-in for Firebase common's version extractors (kind picks the value).
package com.google.firebase;

import com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor;

public class PlatformVersionExtractor implements VersionExtractor {
    public int kind;
}
