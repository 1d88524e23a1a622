// Stand-in for the library logger handle that DelegatingHandler's kind 4 wraps; nothing in the app
// makes one.
package androidx.activity.result;

public class j_2 {
}
