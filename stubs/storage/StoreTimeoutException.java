// Stands in for Firebase transport's SynchronizationException.
package storage;

public class StoreTimeoutException extends RuntimeException {
    public StoreTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
