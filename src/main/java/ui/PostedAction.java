/*
 * A Runnable whose run branches on kind. Kind 4 starts MainActivity from the splash and finishes
 * the splash, kind 5 animates list rows from recorded positions, and any other kind does nothing.
 * delegate must be of the type its kind expects, or the cast throws.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;

import app.ui.badge.FadeAnimationListener;
import app.ui.badge.ListViewItemTracker;

import com.elneto.dl_tankservice.controller.MainActivity;

/**
 * One Runnable for several unrelated posts; kind selects what run does with delegate.
 * Kind 4: the splash continuation (delegate = the splash Activity).
 */
public final class PostedAction implements Runnable {
    public final int kind;
    public final Object delegate;

    public PostedAction(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                // Continue from the splash to the main screen and close the splash.
                Activity splash = (Activity) delegate;
                splash.startActivity(new Intent(splash, MainActivity.class));
                // Finishing right after starting keeps the splash off the back stack.
                splash.finish();
                return;
            }
            case 5: {
                // Slide each visible row from the top recorded before the re-order to its new place.
                ListViewItemTracker tracker = (ListViewItemTracker) delegate;
                AdapterView list = tracker.listView;
                // The row at child index i shows adapter position first + i, whose item id is the
                // key its old top was recorded under.
                int first = list.getFirstVisiblePosition();
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    Integer oldTop = tracker.positions.get(list.getAdapter().getItemId(first + i));
                    // Rows with no recorded top, or that did not move, stay still.
                    if (oldTop == null || oldTop == row.getTop()) {
                        continue;
                    }
                    // The animation starts at the old offset and ends at 0. For example, old top
                    // 300 and new top 180 start the row 120 px lower.
                    TranslateAnimation move = new TranslateAnimation(0, 0, oldTop - row.getTop(), 0);
                    // Each row's slide lasts tracker.delayMillisec.
                    move.setDuration(tracker.delayMillisec);
                    // The listener gets the row and four times the density, so 4 dp expressed in
                    // pixels.
                    move.setAnimationListener(new FadeAnimationListener(row, 4 * tracker.density));
                    row.startAnimation(move);
                }
                return;
            }
            default:
                return;
        }
    }
}
