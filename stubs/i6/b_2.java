// Stands in for Remote Config's fetchAndActivate completion listener: plain, nothing to do.
package i6;

public final class b_2 {

    public b_2(c_2 config) {
    }
}
