// Stand-in for appcompat MenuBuilder.Callback.
package app.menu;

import android.view.MenuItem;

public interface MenuCallback {
    void onMenuChanged(MenuModel menu);
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);
}
