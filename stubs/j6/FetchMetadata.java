// Stand-in for the Firebase Remote Config fetch metadata (plain).
package j6;

import android.content.SharedPreferences;

public class FetchMetadata {
    public final Object lock = new Object();
    public SharedPreferences preferences;

    public void recordThrottled() {
    }

    public void recordFailure() {
    }
}
