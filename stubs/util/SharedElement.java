// Stand-in for androidx.core.util.Pair<View, String>: a shared element and its transition name.
package util;

import android.view.View;

public class SharedElement {
    public final View view;
    public final String name;

    public SharedElement(View view, String name) {
        this.view = view;
        this.name = name;
    }
}
