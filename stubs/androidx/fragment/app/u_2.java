// Stand-in for androidx.fragment.app.FragmentActivity (obfuscated u_2): u() is its fragment manager (over
// the framework one, which moves the fragments with this activity's lifecycle); host is the callback object
// fragments see as K. Back collapses an expanded action view, else pops the fragment back stack,
// else finishes (as Activity.onBackPressed does; Robolectric's shadow of it only finishes).
// Permission results go to every added fragment but dialogs (fragments ask through the activity).
package androidx.fragment.app;

import androidx.activity.j_2;

public class u_2 extends j_2 {
    public final t_2 host = new t_2(this);
    private m0_2 fragments;

    /** getSupportFragmentManager */
    public final m0_2 u() {
        if (this.fragments == null) {
            this.fragments = new m0_2(this);
        }
        return this.fragments;
    }

    @Override
    public void onBackPressed() {
        android.app.ActionBar actionBar = getActionBar();
        if (actionBar != null && actionBar.collapseActionView()) {
            return;
        }
        android.app.FragmentManager manager = getFragmentManager();
        if (!manager.isStateSaved() && manager.popBackStackImmediate()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (android.app.Fragment fragment : getFragmentManager().getFragments()) {
            if (fragment.isAdded() && !(fragment instanceof m_2)) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
