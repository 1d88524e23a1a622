// Stands in for Firebase transport's PriorityMapping: the priority for a stored int.
package priority;

public final class Priorities {
    public static Object fromValue(int value) {
        return value;
    }
}
