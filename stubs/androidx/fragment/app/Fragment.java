// Stand-in for androidx.fragment.app.Fragment, with the members the code calls. It rides on the framework's
// android.app.Fragment: the activity's android.app.FragmentManager adds, replaces and removes it in its
// container, runs its lifecycle in Android's order, keeps the back stack and saves/restores its state.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

public class Fragment extends android.app.Fragment implements LifecycleOwner, ViewModelStoreOwner {
    public Bundle mArguments;
    public boolean mCalled;
    public boolean mHasMenu;
    public FragmentHostCallback mHost;
    public boolean mAdded;
    public boolean mHidden;

    private final Lifecycle lifecycle = new Lifecycle();
    private ViewModelStore viewModelStore;

    public Fragment() {
    }

    // Arguments

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        this.mArguments = args;
    }

    public final Bundle requireArguments() {
        if (this.mArguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return this.mArguments;
    }

    // Host access

    /** getActivity() as the FragmentActivity (the framework's getActivity() is final). */
    public final FragmentActivity getFragmentActivity() {
        return (FragmentActivity) getActivity();
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = getFragmentActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    public final FragmentManager getParentFragmentManager() {
        return requireActivity().getSupportFragmentManager();
    }

    /**
     * requestPermissions(permissions, requestCode), asked through the host activity, which hands the result
     * to its fragments (the framework's requestPermissions is final and answers this fragment only).
     */
    public final void requestPermissionsThroughActivity(int requestCode, String[] permissions) {
        requireActivity().requestPermissions(permissions, requestCode);
    }

    @Override
    public void setHasOptionsMenu(boolean hasMenu) {
        // The host activity dispatches the options menu to fragments whose mHasMenu flag is set.
        if (this.mHasMenu != hasMenu) {
            this.mHasMenu = hasMenu;
            if (isAdded() && !isHidden()) {
                getActivity().invalidateOptionsMenu();
            }
        }
    }

    // Lifecycle

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mHost = getFragmentActivity().host;
        // Set on attach here; the library sets mAdded when the fragment is added to its manager
        // and clears it on removal.
        this.mAdded = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.lifecycle.setState(Lifecycle.CREATED);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.lifecycle.setState(Lifecycle.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.lifecycle.setState(Lifecycle.RESUMED);
    }

    @Override
    public void onPause() {
        this.lifecycle.setState(Lifecycle.STARTED);
        super.onPause();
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
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mHost = null;
        this.mAdded = false;
    }

    // Lifecycle owner / view-model store owner (loaders live in the store)

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        // Created even for a detached fragment, which the library refuses with
        // IllegalStateException.
        if (this.viewModelStore == null) {
            this.viewModelStore = new ViewModelStore();
        }
        return this.viewModelStore;
    }
}
