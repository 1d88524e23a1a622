// Stand-in for appcompat MenuBuilder and its Callback.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public class MenuBuilder {
    public interface Callback {
        void onMenuChanged(MenuBuilder menu);
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
    }
}
