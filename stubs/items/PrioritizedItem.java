// Stand-in for an item with a priority and an enabled flag.
package items;

public class PrioritizedItem {
    public int priority;
    public boolean enabled;
}
