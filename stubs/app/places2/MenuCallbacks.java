// Stand-in for appcompat ToolbarActionBar's menu callback holder.
package app.places2;

import android.view.Window;

public class MenuCallbacks {
    public Window.Callback windowCallback;
}
