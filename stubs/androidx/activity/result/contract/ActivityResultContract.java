// Stands in for androidx.activity.result.contract.ActivityResultContract, its SynchronousResult only.
package androidx.activity.result.contract;

public abstract class ActivityResultContract {
    public static final class SynchronousResult {
        /**
         * Drops value, which the library class keeps for getValue().
         */
        public SynchronousResult(Object value) {
        }
    }
}
