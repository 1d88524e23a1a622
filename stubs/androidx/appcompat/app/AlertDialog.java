// Stand-in for appcompat AlertDialog, its Builder only (P = the e.g_2 params; create() hands on to
// the framework AlertDialog).
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;

public class AlertDialog {
    public static class Builder {
        public final e.g_2 P;

        public Builder(Context context) {
            P = new e.g_2(context);
        }

        public Dialog create() {
            return new android.app.AlertDialog.Builder(P.a).setTitle(P.d).setMessage(P.f).setPositiveButton(P.g, P.h).create();
        }
    }
}
