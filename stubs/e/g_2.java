// Stand-in for appcompat AlertController.AlertParams (the fields AlertDialog.Builder reads).
package e;

import android.content.Context;
import android.content.DialogInterface;

public class g_2 {
    public final Context a;
    public CharSequence d, f, g;
    public DialogInterface.OnClickListener h;

    public g_2(Context context) {
        a = context;
    }
}
