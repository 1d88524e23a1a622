// Stand-in for androidx.activity.result.ActivityResult.
package androidx.activity.result;

import android.content.Intent;

public class ActivityResult {
    /**
     * Keeps neither argument; the library class stores resultCode and data.
     */
    public ActivityResult(int resultCode, Intent data) {
    }
}
