// Stands in for a one-method result consumer (androidx.core.util.Consumer).
package callbacks;

public interface ResultConsumer {
    void accept(Object value);
}
