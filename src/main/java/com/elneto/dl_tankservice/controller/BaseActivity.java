/*
 * Gives a plain FragmentActivity an AppCompat-style surface. A Toolbar is installed through the
 * platform action bar and wrapped as a support ActionBar. An AppCompatDelegate is created lazily.
 * The options-menu callbacks are forwarded to the support fragment manager.
 */
package com.elneto.dl_tankservice.controller;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

/**
 * The app's AppCompat-like base activity: a support action bar on a Toolbar from the layout, and the
 * options menu handed on to the fragments that have one.
 */
public abstract class BaseActivity extends FragmentActivity {

    private ActionBar supportActionBar;
    private AppCompatDelegate delegate;

    /**
     * The toolbar becomes this activity's action bar; the theme must not supply one of its own.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        // A null toolbar only clears the wrapper; the platform action bar is left as it was.
        if (toolbar == null) {
            this.supportActionBar = null;
            return;
        }
        setActionBar(toolbar);
        // This wraps the platform action bar installed on the line above, so setActionBar must run
        // first.
        this.supportActionBar = new ActionBar(getActionBar());
    }

    public ActionBar getSupportActionBar() {
        return this.supportActionBar;
    }

    public AppCompatDelegate getDelegate() {
        if (this.delegate == null) {
            // The delegate is created on first use and then reused for the activity's lifetime.
            this.delegate = new AppCompatDelegate(this);
        }
        return this.delegate;
    }

    // Public, as app.details.ListCallbacks declares them.

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean show = super.onCreateOptionsMenu(menu);
        // The non-short-circuit | makes the fragments get the call even when the activity already
        // shows a menu, and the menu shows if either side asks for it.
        return getSupportFragmentManager().dispatchCreateOptionsMenu(menu, getMenuInflater()) | show;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean show = super.onPrepareOptionsMenu(menu);
        return getSupportFragmentManager().dispatchPrepareOptionsMenu(menu) | show;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // || is used here instead, so the fragments see an item only when the activity did not
        // handle it.
        return super.onOptionsItemSelected(item) || getSupportFragmentManager().dispatchOptionsItemSelected(item);
    }
}
