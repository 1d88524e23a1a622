// Stand-in for Firebase common registrar (value sanitiser).
package com.google.firebase;

public class FirebaseCommonRegistrar {
    /**
     * Returns the value unchanged; the library replaces spaces and slashes with underscores.
     */
    public static String safeValue(String value) { return value; }
}
