/*
 * Builds an alert whose message joins the rationale strings with blank lines. When OK is pressed,
 * it requests the permissions from the hosting activity with the request code from the arguments.
 * All four arguments must be present, and nothing is read from saved state.
 */
package access;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Explains why the app asks for permissions and asks for them when the user goes on. Arguments:
 * "title", "permissions", "rationales" (string ids, one per permission) and "requestCode". The
 * answer arrives in the activity's onRequestPermissionsResult, which hands it to its fragments.
 */
public class PermissionRationaleDialog extends androidx.fragment.app.DialogFragment implements DialogInterface.OnClickListener {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        StringBuilder message = new StringBuilder();
        // Separators go only between rationales: for ids [a, b] the message is the text of a, a
        // blank line, then the text of b.
        for (int rationale : args.getIntArray("rationales")) {
            if (message.length() > 0) {
                message.append("\n\n");
            }
            message.append(requireActivity().getString(rationale));
        }
        return new AlertDialog.Builder(requireActivity())
                .setTitle(args.getInt("title"))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Bundle args = requireArguments();
        // Only the positive button is wired, so dismissing the dialog any other way requests
        // nothing.
        requireActivity().requestPermissions(args.getStringArray("permissions"), args.getInt("requestCode"));
    }
}
