// Stand-in for androidx.activity.ComponentActivity (obfuscated j_2), here a plain android.app.Activity.
package androidx.activity;

import android.app.Activity;

public class j_2 extends Activity {
}
