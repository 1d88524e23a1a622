/*
 * Turns an array of permission names into a request intent and the returned intent into a map from
 * each permission name to whether it was granted. When every permission is already held,
 * getSynchronousResult answers at once with an all-true map and no launch happens.
 */
package app.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class RequestMultiplePermissionsContract extends PermissionRequestContract {
    public RequestMultiplePermissionsContract() {
        // Kind 0 matches no toString case, so the default Object text is printed.
        super(0);
    }

    @Override
    public final Intent createIntent(ComponentActivity context, Object input) {
        String[] permissions = (String[]) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissions, "input");
        // The permission array is stored under the PERMISSIONS extra. parseResult reads it back
        // from the result intent under the same key.
        Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return intent;
    }

    @Override
    public final SynchronousResult getSynchronousResult(ComponentActivity context, Object input) {
        String[] permissions = (String[]) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissions, "input");
        // An empty array gives an empty map at once, with nothing to request.
        if (!(permissions.length == 0)) {
            for (String permission : permissions) {
                // A single permission not yet granted returns null, which makes the caller launch
                // the request intent.
                if (!(ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)) {
                    return null;
                }
            }
            // Values below 16 are raised to 16. Example: 2 permissions give mapCapacity 3, so the
            // map starts at 16.
            int capacity = MapsKt.mapCapacity(permissions.length);
            if (capacity < 16) {
                capacity = 16;
            }
            // Insertion order follows the input. A duplicate name keeps one key.
            LinkedHashMap allGranted = new LinkedHashMap(capacity);
            for (String permission : permissions) {
                allGranted.put(permission, Boolean.TRUE);
            }
            return new SynchronousResult(allGranted);
        }
        return new SynchronousResult(MapsKt.emptyMap());
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        ArrayList names;
        Map result = MapsKt.emptyMap();
        // A cancelled request or a null intent yields an empty map.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            // Both arrays are needed, otherwise the result stays empty.
            if (grantResults != null && permissions != null) {
                ArrayList granted = new ArrayList(grantResults.length);
                for (int grantResult : grantResults) {
                    granted.add(Boolean.valueOf(grantResult == PackageManager.PERMISSION_GRANTED));
                }
                int length = permissions.length;
                int index = 0;
                // Finds the first non-null name. If there is none, names stays empty. Otherwise
                // names gets every non-null name in order.
                while (true) {
                    if (index >= length) {
                        names = new ArrayList();
                        break;
                    }
                    String name = permissions[index];
                    if (name != null) {
                        names = new ArrayList();
                        for (String permission : permissions) {
                            if (permission != null) {
                                names.add(permission);
                            }
                        }
                        break;
                    }
                    index++;
                }
                Iterator nameIterator = names.iterator();
                Iterator grantedIterator = granted.iterator();
                int permissionCount = CollectionsKt.collectionSizeOrDefault(names, 10);
                int resultCount = CollectionsKt.collectionSizeOrDefault(granted, 10);
                // Pairs are zipped up to the shorter list. Example: names [A, B, C] with results
                // [0, -1] give {A=true, B=false}, and C is dropped.
                ArrayList pairs = new ArrayList(Math.min(permissionCount, resultCount));
                while (nameIterator.hasNext() && grantedIterator.hasNext()) {
                    pairs.add(new Pair(nameIterator.next(), grantedIterator.next()));
                }
                // For a repeated name, the later pair wins.
                result = MapsKt.toMap(pairs);
            }
        }
        return result;
    }
}
