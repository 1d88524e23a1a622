// Stand-in for appcompat AlertDialog, its Builder only (P = its AlertController.AlertParams; create()
// hands on to the framework AlertDialog).
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;

public class AlertDialog {
    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
        }

        /**
         * Returns a framework AlertDialog, not the library's appcompat AlertDialog.
         */
        public Dialog create() {
            return new android.app.AlertDialog.Builder(P.mContext).setTitle(P.mTitle).setMessage(P.mMessage).setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener).create();
        }
    }
}
