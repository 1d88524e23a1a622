// Stand-in for a priority/enabled reader.
package priority;

public interface Prioritizer {
    int getPriority(Object o);
    boolean isEnabled(Object o);
}
