// Stands in for Firebase Remote Config's RemoteConfigComponent: c() = the default instance.
package i6;

public final class j_2 {
    private final c_2 config = new c_2();

    public final c_2 c() {
        return config;
    }
}
