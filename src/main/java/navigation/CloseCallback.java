/*
 * Single no-argument callback; what gets closed is up to the implementation.
 */
package navigation;

/**
 * Closes the screen shown on top.
 */
public interface CloseCallback {
    void onClose();
}
