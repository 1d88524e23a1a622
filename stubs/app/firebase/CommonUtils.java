// Stands in for Play services' TaskUtil.setResultOrApiException and Guava's Preconditions / Objects
// helpers that app.location.fused calls.
package app.firebase;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CommonUtils {
    public static void setResult(Status status, Object result, TaskCompletionSource source) {
        if (status.statusCode <= 0) {
            source.trySetResult(result);
        } else {
            source.trySetException(new IllegalStateException("status " + status.statusCode));
        }
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", size " + size);
        }
    }

    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(formatIndexMessage(index, size, "index"));
        }
        return index;
    }

    public static boolean areEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static String formatIndexMessage(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
