// Stand-in for androidx.core.view.MenuHostHelper: mMenuProviders holds the menu providers.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostHelper {
    public final CopyOnWriteArrayList mMenuProviders = new CopyOnWriteArrayList();
}
