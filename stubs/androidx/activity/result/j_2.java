// Stand-in for the obfuscated androidx.activity.result.j_2 that DelegatingHandler's kind 4 wraps (a
// library logger handle); nothing in the app makes one.
package androidx.activity.result;

public class j_2 {
}
