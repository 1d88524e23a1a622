// Stands in for the media player's Assertions (checkArgument, checkNotNull) that the ads SDK's player code calls.
package checks;

public class Assertions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
