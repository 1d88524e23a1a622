// Stands in for Firebase transport's SQLiteEventStore.Function.
package store;

public interface SqlFunction {
    Object apply(Object input);
}
