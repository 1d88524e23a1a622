// Stands in for FirebaseRemoteConfigSettings and its Builder (b = minimum fetch interval in
// seconds); the obfuscated name sits in androidx.emoji2 but is Remote Config's.
package androidx.emoji2.text;

public final class u_2 {
    public long b;

    public u_2() {
    }

    public u_2(u_2 builder) {
        this.b = builder.b;
    }
}
