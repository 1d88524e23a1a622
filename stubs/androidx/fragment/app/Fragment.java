// Stand-in for androidx.fragment.app.Fragment (the obfuscated q_2 the code was compiled against), with the
// members the code calls under their obfuscated and real names. It rides on the framework's
// android.app.Fragment: the activity's android.app.FragmentManager adds, replaces and removes it in its
// container, runs its lifecycle in Android's order, keeps the back stack and saves/restores its state.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.p0_2;
import androidx.lifecycle.q_2;

public class Fragment extends android.app.Fragment implements q_2, p0_2 {
    /** mArguments */
    public Bundle x;
    /** mView */
    public View X;
    /** mCalled */
    public boolean V;
    /** mHasMenu */
    public boolean T;
    /** mHost */
    public t_2 K;
    /** mAdded */
    public boolean C;
    /** mHidden */
    public boolean Q;

    private final Lifecycle lifecycle = new Lifecycle();
    private ViewModelStore viewModelStore;

    public Fragment() {
    }

    // Arguments

    /** setArguments */
    public void Z(Bundle args) {
        setArguments(args);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        this.x = args;
    }

    /** requireArguments */
    public final Bundle V() {
        if (this.x == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return this.x;
    }

    // Host access

    /** getActivity */
    public final u_2 n() {
        return (u_2) getActivity();
    }

    /** requireActivity */
    public final u_2 U() {
        u_2 activity = n();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final u_2 requireActivity() {
        return U();
    }

    /** getContext */
    public final Context p() {
        return getContext();
    }

    /** requireContext */
    public final Context W() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Context requireContext() {
        return W();
    }

    /** requireView */
    public final View X() {
        return requireView();
    }

    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    /** getResources */
    public final Resources u() {
        return getResources();
    }

    /** getParentFragmentManager */
    public final m0_2 o() {
        return U().u();
    }

    /** requestPermissions: asked through the host activity, which hands the result to its fragments. */
    public final void T(int requestCode, String[] permissions) {
        U().requestPermissions(permissions, requestCode);
    }

    @Override
    public void setHasOptionsMenu(boolean hasMenu) {
        // The host activity dispatches the options menu to fragments whose T flag is set.
        if (this.T != hasMenu) {
            this.T = hasMenu;
            if (isAdded() && !isHidden()) {
                getActivity().invalidateOptionsMenu();
            }
        }
    }

    // Lifecycle: the framework calls the real names, which hand on to the obfuscated ones.

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.K = n().host;
        this.C = true;
        z(context);
    }

    /** onAttach */
    public void z(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        A(savedInstanceState);
        this.lifecycle.setState(Lifecycle.CREATED);
    }

    /** onCreate */
    public void A(Bundle savedInstanceState) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = C(inflater, container);
        this.X = view;
        return view;
    }

    /** onCreateView */
    public View C(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.X = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.lifecycle.setState(Lifecycle.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        L();
        this.lifecycle.setState(Lifecycle.RESUMED);
    }

    /** onResume */
    public void L() {
    }

    @Override
    public void onPause() {
        this.lifecycle.setState(Lifecycle.STARTED);
        super.onPause();
        I();
    }

    /** onPause */
    public void I() {
    }

    @Override
    public void onStop() {
        this.lifecycle.setState(Lifecycle.CREATED);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        this.lifecycle.setState(Lifecycle.DESTROYED);
        super.onDestroy();
        E();
    }

    /** onDestroy */
    public void E() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.K = null;
        this.C = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        M(outState);
    }

    /** onSaveInstanceState */
    public void M(Bundle outState) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        K(requestCode, permissions, grantResults);
    }

    /** onRequestPermissionsResult */
    public void K(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return H(item);
    }

    /** onOptionsItemSelected */
    public boolean H(MenuItem item) {
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        J(menu);
    }

    /** onPrepareOptionsMenu */
    public void J(Menu menu) {
    }

    // Lifecycle owner / view-model store owner (loaders live in the store)

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }

    /** getViewModelStore */
    @Override
    public final ViewModelStore m() {
        if (this.viewModelStore == null) {
            this.viewModelStore = new ViewModelStore();
        }
        return this.viewModelStore;
    }
}
