package app.places.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.map.BindingState;

public abstract class PresenterFragment extends Fragment {
    public abstract BindingState getPresenter();

    @Override
    public void E() {
        // Preferences are written while the presenter still exists, before it is told to destroy
        // itself.
        savePresenterPrefs();
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }
        this.V = true;
    }

    @Override
    public final void I() {
        getPresenter().onPause();
        this.V = true;
    }

    @Override
    public void L() {
        this.V = true;
        getPresenter().onResume();
    }

    @Override
    public final void onLowMemory() {
        if (getPresenter() != null) {
            getPresenter().onLowMemory();
        }
        this.V = true;
    }

    @Override
    public void M(Bundle outState) {
        // A state save also writes preferences, so presenter settings are kept even if destroy
        // never runs.
        savePresenterPrefs();
        if (getPresenter() != null) {
            getPresenter().saveInstanceState(outState);
        }
    }

    public SharedPreferences getPrefs() {
        // All fragments of one activity share this preferences file.
        return U().getPreferences(Context.MODE_PRIVATE);
    }

    public void savePresenterPrefs() {
        if (getPresenter() != null) {
            getPresenter().saveState(getPrefs());
        }
    }
}
