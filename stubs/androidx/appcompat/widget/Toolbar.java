// Stand-in for androidx.appcompat.widget.Toolbar over the framework android.widget.Toolbar (title views,
// navigation icon and click, menu), with the menu-host helper and item click listener DelegatingHandler reads.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.MenuHostHelper;

public class Toolbar extends android.widget.Toolbar {

    /**
     * Empty here; the library interface declares onMenuItemClick(MenuItem).
     */
    public interface OnMenuItemClickListener {}

    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();
    public OnMenuItemClickListener mOnMenuItemClickListener;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
