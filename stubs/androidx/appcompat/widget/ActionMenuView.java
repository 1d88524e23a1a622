// Stand-in for androidx.appcompat.widget.ActionMenuView over the framework android.widget.ActionMenuView,
// with the menu-builder callback and item click listener DelegatingHandler reads.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.menu.MenuBuilder;

public class ActionMenuView extends android.widget.ActionMenuView {

    /**
     * Empty here; the library interface declares onMenuItemClick(MenuItem).
     */
    public interface OnMenuItemClickListener {}

    public MenuBuilder.Callback mMenuBuilderCallback;
    public OnMenuItemClickListener mOnMenuItemClickListener;

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
