// Stand-in for appcompat ToolbarActionBar: the window callback its toolbar menu clicks go to.
package androidx.appcompat.app;

import android.view.Window;

public class ToolbarActionBar {
    public Window.Callback mWindowCallback;
}
