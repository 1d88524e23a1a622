// Stand-in for androidx.drawerlayout.widget.DrawerLayout: a FrameLayout whose child with a start/left
// layout_gravity is the drawer, shown over the content while open and gone while closed. The app asks about
// and opens that drawer only (gravity START).
package androidx.drawerlayout.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private boolean open;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The child laid out at the start edge; null when there is none. */
    private View findDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (gravity == -1) {
                continue;
            }
            gravity = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (gravity == Gravity.getAbsoluteGravity(Gravity.START, getLayoutDirection())) {
                return child;
            }
        }
        return null;
    }

    private void apply() {
        View drawer = findDrawer();
        if (drawer != null) {
            drawer.setVisibility(this.open ? View.VISIBLE : View.GONE);
            if (this.open) {
                drawer.bringToFront();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        apply();
    }

    public boolean isDrawerOpen(int drawerGravity) {
        // Ignores drawerGravity; the library answers for the drawer at that gravity, false when
        // there is none.
        return this.open;
    }

    public void closeDrawers() {
        this.open = false;
        apply();
    }

    public void openDrawer(int gravity) {
        // Ignores gravity and never throws, with no slide; the library throws
        // IllegalArgumentException when no drawer has that gravity.
        this.open = true;
        apply();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putBoolean("open", this.open);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        this.open = bundle.getBoolean("open");
        apply();
    }
}
