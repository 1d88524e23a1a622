/*
 * Single-method callback through which an exception is handed to its receiver.
 */
package app.error;

/**
 * Receives an error to report.
 */
public interface ErrorListener {
    void onError(Exception error);
}
