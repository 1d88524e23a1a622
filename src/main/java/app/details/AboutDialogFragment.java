package app.details;

import android.app.Dialog;

import com.elneto.dl_tankservice.R;
import com.google.android.gms.internal.ads.rm0;

public class AboutDialogFragment extends androidx.fragment.app.m_2 {

    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    /**
     * Builds the about dialog: a title, a message, and a single button whose click only cancels.
     */
    @Override
    public final Dialog a0() {
        final rm0 builder = new rm0(this.U());
        final e.g_2 titleParams = (e.g_2) builder.u;
        titleParams.d = titleParams.a.getText(R.string.dlg_about_title);
        ((e.g_2) builder.u).f = ((e.g_2) builder.u).a.getText(R.string.dlg_about_message);
        final CancelDialogListener listener = new CancelDialogListener();
        final e.g_2 buttonParams = (e.g_2) builder.u;
        buttonParams.g = buttonParams.a.getText(17039370);
        ((e.g_2) builder.u).h = listener;
        return builder.c();
    }

    @Override
    public final void L() {
        // V is set before the path /dialog/info is reported, so every visit reports it.
        this.V = true;
        app.common.Services.from(this.U()).logScreen("/dialog/info");
    }
}
