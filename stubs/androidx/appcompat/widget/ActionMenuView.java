// Stand-in for androidx.appcompat.widget.ActionMenuView over the framework android.widget.ActionMenuView;
// N is its menu-builder callback and S its item click listener, as DelegatingHandler reads them.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.menu.MenuCallback;
import app.widget.ActionItemClickListener;

public class ActionMenuView extends android.widget.ActionMenuView {
    public MenuCallback N;
    public ActionItemClickListener S;

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
