/*
 * Callbacks for a view's attach and detach, and for binding a view.
 */
package app.signals;

import android.view.View;

public interface ViewListener {
    void onViewAttached();

    void onViewDetached();

    void bindView(View view);
}
