// Stands in for Play services' TaskUtil.setResultOrApiException and Guava's index message of
// Preconditions (formatIndexMessage) that app.location.fused calls.
package app.firebase;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CommonUtils {
    public static void setResult(Status status, Object result, TaskCompletionSource source) {
        // Failure gives an IllegalStateException here, where Play services gives an ApiException
        // for the status.
        if (status.statusCode <= 0) {
            source.trySetResult(result);
        } else {
            source.trySetException(new IllegalStateException("status " + status.statusCode));
        }
    }

    public static String formatIndexMessage(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
