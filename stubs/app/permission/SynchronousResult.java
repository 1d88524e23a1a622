// Stands in for androidx.activity.result.contract.ActivityResultContract.SynchronousResult.
package app.permission;

public final class SynchronousResult {
    public final int kind;
    public final Object value;

    public SynchronousResult(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
