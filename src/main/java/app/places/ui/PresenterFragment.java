/*
 * Base fragment that forwards its lifecycle to the presenter returned by getPresenter. It stores
 * the presenter's state in the activity's preferences both on destroy and when instance state is
 * saved.
 */
package app.places.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.map.BindingState;

public abstract class PresenterFragment extends Fragment {
    public abstract BindingState getPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // State is saved while the presenter still exists, before its onDestroy runs.
        savePresenterPrefs();
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }
        // Sets the flag Fragment checks after each lifecycle callback to confirm the superclass
        // ran.
        this.mCalled = true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // There is no null check here or in onResume, so getPresenter must return a presenter
        // whenever the fragment pauses or resumes.
        getPresenter().onPause();
        this.mCalled = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mCalled = true;
        getPresenter().onResume();
    }

    @Override
    public final void onLowMemory() {
        if (getPresenter() != null) {
            getPresenter().onLowMemory();
        }
        this.mCalled = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        savePresenterPrefs();
        if (getPresenter() != null) {
            getPresenter().saveInstanceState(outState);
        }
    }

    public SharedPreferences getPrefs() {
        // All fragments of one activity share this preferences file.
        return requireActivity().getPreferences(Context.MODE_PRIVATE);
    }

    public void savePresenterPrefs() {
        if (getPresenter() != null) {
            getPresenter().saveState(getPrefs());
        }
    }
}
