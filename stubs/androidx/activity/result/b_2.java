// Stand-in for androidx.activity.result.ActivityResult (obfuscated b_2).
package androidx.activity.result;

import android.content.Intent;

public class b_2 {
    public b_2(Intent data, int resultCode) {
    }
}
