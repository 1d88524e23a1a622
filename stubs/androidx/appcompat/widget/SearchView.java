// Stand-in for androidx.appcompat.widget.SearchView: the framework android.widget.SearchView, which hands a
// submitted query to its OnQueryTextListener (menu action view class, so it has the (Context) constructor).
package androidx.appcompat.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
    }
}
