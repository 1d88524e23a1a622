// Stand-in for two library classes under one obfuscated name: appcompat AlertDialog.Builder
// (u = its e.g_2 params, c() = create; hands on to the framework AlertDialog) and a downloadable-fonts
// family result (t = status, u = the font entries).
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class rm0 {
    public int t;
    public Object u;

    public rm0(Context context) {
        u = new e.g_2(context);
    }

    public Dialog c() {
        e.g_2 p = (e.g_2) u;
        return new AlertDialog.Builder(p.a).setTitle(p.d).setMessage(p.f).setPositiveButton(p.g, p.h).create();
    }
}
