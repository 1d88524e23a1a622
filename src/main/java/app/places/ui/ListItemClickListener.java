/*
 * Passes list clicks on rows with a positive id to the fragment's callbacks, with the id narrowed
 * to int.
 */
package app.places.ui;

import android.view.View;
import android.widget.AdapterView;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final PlacesListFragment fragment;

    public ListItemClickListener(PlacesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Ids of zero or below only null-check the fragment through getClass.
        if (id <= 0) {
            this.fragment.getClass();
        } else {
            this.fragment.callbacks.onItemClick(view, (int) id);
        }
    }
}
