// Stand-in for the ads SDK media player boolean event.
package b0;

public class BooleanEvent {
    public BooleanEvent(int kind, boolean value) {}
}
