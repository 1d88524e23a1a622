/*
 * Small static view helpers: find a TextView by id and set its text, and show or hide an image,
 * text or background by whether the resource id is 0. A dial intent for a phone number can also be
 * built.
 */
package ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View helpers shared by the details, feedback, list and filter screens (also called
 * app.views.ViewUtils, app.camera.CameraUtils and intents.CameraUtils by their callers).
 */
public final class CameraUtils {

    public static TextView findTextView(View root, int id) {
        // The generic findViewById returns the type asked for, so a view of another type under
        // this id throws ClassCastException.
        return root.findViewById(id);
    }

    public static void setText(CharSequence text, View root, int id) {
        // A missing id gives null, and setText then throws NullPointerException.
        findTextView(root, id).setText(text);
    }

    /**
     * Resource 0 hides the image view; any other drawable is set and shown.
     */
    public static void setImageResource(View root, int res, int id) {
        ImageView view = root.findViewById(id);
        if (res == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setImageResource(res);
            // Visibility is set after the content, so a view hidden earlier is shown again with
            // its new drawable.
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * String resource 0 hides the text view; any other string is set and shown.
     */
    public static void setVisibilityText(View root, int stringRes, int id) {
        TextView view = findTextView(root, id);
        if (stringRes == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(stringRes);
            // Text is set first, as in setImageResource, and the view is then shown.
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drawable 0 hides the view; any other drawable becomes its background and the view is shown.
     */
    public static void setVisibleBackgroundResource(View root, int res, int id) {
        View view = root.findViewById(id);
        if (res == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setBackgroundResource(res);
            view.setVisibility(View.VISIBLE);
        }
    }

    public static Intent dialIntent(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in; it places no call and needs no
        // call permission.
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
    }
}
