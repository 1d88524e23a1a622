// Stand-in for androidx.appcompat.widget.Toolbar over the framework android.widget.Toolbar (title views,
// navigation icon and click, menu). b0 is the menu-host helper (u: its menu providers) and d0 the item
// click listener, as DelegatingHandler reads them.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.widget.ToolbarItemClickListener;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar extends android.widget.Toolbar {

    /** androidx.core.view.MenuHostHelper: u holds the menu providers. */
    public static final class MenuHostHelper {
        public final CopyOnWriteArrayList u = new CopyOnWriteArrayList();
    }

    public final MenuHostHelper b0 = new MenuHostHelper();
    public ToolbarItemClickListener d0;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
