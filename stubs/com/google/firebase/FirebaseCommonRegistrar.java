// Stand-in for Firebase common registrar (value sanitiser).
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String a(String value) { return value; }
}
