// Stand-in for androidx.fragment.app.FragmentActivity: getSupportFragmentManager() is its fragment manager
// (over the framework one, which moves the fragments with this activity's lifecycle); host is the callback
// object fragments see as mHost. Back collapses an expanded action view, else pops the fragment back stack,
// else finishes (as Activity.onBackPressed does; Robolectric's shadow of it only finishes).
// Permission results go to every added fragment but dialogs (fragments ask through the activity).
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    public final FragmentHostCallback host = new FragmentHostCallback(this);
    private FragmentManager fragments;

    public final FragmentManager getSupportFragmentManager() {
        if (this.fragments == null) {
            this.fragments = new FragmentManager(this);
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
            if (fragment.isAdded() && !(fragment instanceof DialogFragment)) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
