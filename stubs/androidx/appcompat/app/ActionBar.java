// Stand-in for androidx.appcompat.app.ActionBar (the support action bar), handing on to the framework
// action bar that the activity builds on its Toolbar.
package androidx.appcompat.app;

/**
 * A concrete wrapper here; the library ActionBar is abstract.
 */
public class ActionBar {
    public final android.app.ActionBar actionBar;

    public ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        this.actionBar.setDisplayShowTitleEnabled(showTitle);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        this.actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
