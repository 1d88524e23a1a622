// Stand-in for appcompat AlertController, its AlertParams only (the fields AlertDialog.Builder reads).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle, mMessage, mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;

        public AlertParams(Context context) {
            mContext = context;
        }
    }
}
