/*
 * Builds the about dialog from a title and a message string resource, with one positive button
 * whose CancelDialogListener cancels it. Each time the fragment resumes, it reports a screen view
 * through the app's analytics service.
 */
package app.details;

import android.app.Dialog;
import android.os.Bundle;

import com.elneto.dl_tankservice.R;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

public class AboutDialogFragment extends androidx.fragment.app.DialogFragment {

    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached, so the dialog can only be built
        // while attached to an activity.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity());
        final AlertController.AlertParams titleParams = builder.P;
        // Title and message are written straight into the builder's AlertParams and resolved
        // through the builder's own context.
        titleParams.mTitle = titleParams.mContext.getText(R.string.dlg_about_title);
        builder.P.mMessage = builder.P.mContext.getText(R.string.dlg_about_message);
        final CancelDialogListener listener = new CancelDialogListener();
        final AlertController.AlertParams buttonParams = builder.P;
        buttonParams.mPositiveButtonText = buttonParams.mContext.getText(17039370);
        // The button cancels the dialog rather than dismissing it, so cancel handling runs.
        builder.P.mPositiveButtonListener = listener;
        return builder.create();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // mCalled is set before the path /dialog/info is reported, so every visit reports it.
        this.mCalled = true;
        app.common.Services.from(this.requireActivity()).logScreen("/dialog/info");
    }
}
