// Stands in for androidx.activity.result.contract.ActivityResultContract.SynchronousResult.
package app.permission;

public final class SynchronousResult {
    public SynchronousResult(int kind, Object value) {
    }
}
