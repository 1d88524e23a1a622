// Stands in for androidx.core.util.Consumer, a one-method result consumer.
package androidx.core.util;

public interface Consumer<T> {
    void accept(T value);
}
