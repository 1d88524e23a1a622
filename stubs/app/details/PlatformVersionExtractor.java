// Stand-in for Firebase common's version extractors (kind picks the value).
package app.details;

import app.firebase.VersionExtractor;

public class PlatformVersionExtractor implements VersionExtractor {
    public int kind;
}
