// Stand-in for androidx.fragment.app.DialogFragment. Once added (without a container) it makes its dialog,
// shows it while started, and removes itself from the fragment manager when the dialog is dismissed.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    public boolean mDismissed;
    public boolean mShownByMe;
    public boolean mCancelable = true;
    public Dialog mDialog;

    private boolean viewDestroyed;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.viewDestroyed = false;
        if (this.mDialog == null) {
            // The fragment's own view is never put into the dialog here, as the library does; only
            // onCreateDialog's content shows.
            this.mDialog = onCreateDialog(savedInstanceState);
        }
        this.mDialog.setOwnerActivity(getActivity());
        this.mDialog.setCancelable(this.mCancelable);
        this.mDialog.setOnDismissListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.mDialog != null) {
            this.mDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.mDialog != null) {
            this.mDialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.mDialog != null) {
            // Dismissed by the lifecycle, not by the user: the fragment stays in the manager.
            this.viewDestroyed = true;
            this.mDialog.setOnDismissListener(null);
            this.mDialog.dismiss();
            this.mDialog = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.viewDestroyed || this.mDismissed) {
            return;
        }
        this.mDismissed = true;
        this.mShownByMe = false;
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
