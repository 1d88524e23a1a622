// Stand-in for androidx.fragment.app.DialogFragment (obfuscated m_2): a0() is onCreateDialog; w0 mDismissed,
// x0 mShownByMe, p0 mCancelable, u0 mDialog. Once added (without a container) it makes its dialog, shows it
// while started, and removes itself from the fragment manager when the dialog is dismissed.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class m_2 extends Fragment implements DialogInterface.OnDismissListener {
    /** mDismissed */
    public boolean w0;
    /** mShownByMe */
    public boolean x0;
    /** mCancelable */
    public boolean p0 = true;
    /** mDialog */
    public Dialog u0;

    private boolean viewDestroyed;

    /** onCreateDialog */
    public Dialog a0() {
        return new Dialog(W());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.viewDestroyed = false;
        if (this.u0 == null) {
            this.u0 = a0();
        }
        this.u0.setOwnerActivity(getActivity());
        this.u0.setCancelable(this.p0);
        this.u0.setOnDismissListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.u0 != null) {
            this.u0.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.u0 != null) {
            this.u0.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.u0 != null) {
            // Dismissed by the lifecycle, not by the user: the fragment stays in the manager.
            this.viewDestroyed = true;
            this.u0.setOnDismissListener(null);
            this.u0.dismiss();
            this.u0 = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.viewDestroyed || this.w0) {
            return;
        }
        this.w0 = true;
        this.x0 = false;
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
