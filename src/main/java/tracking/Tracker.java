/*
 * Finds the app's MainAdsController through navigation.Navigation, and searches a view tree for
 * views whose transition names are in a given set.
 */
package tracking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.details.MainAdsController;
import androidx.core.util.Pair;

/**
 * Service locator for the activities, plus the shared-element lookup of the details screen.
 */
public final class Tracker {

    public static MainAdsController getTracker(Context context) {
        return navigation.Navigation.from(context);
    }

    /**
     * Every view under root whose transition name is one of names, paired with that name.
     */
    public static List<Pair> findViews(ViewGroup root, String[] names) {
        List<Pair> found = new ArrayList<>();
        // The array is turned into a list once, so the recursive walk can use contains at each
        // view.
        collect(root, Arrays.asList(names), found);
        return found;
    }

    private static void collect(View view, List<String> names, List<Pair> found) {
        String name = view.getTransitionName();
        // A view without a transition name is skipped, but its children are still visited.
        if (name != null && names.contains(name)) {
            // Results come in depth-first preorder, parent before children, so a name found on two
            // views gives two pairs.
            found.add(new Pair(view, name));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), names, found);
            }
        }
    }
}
