package app.permission;

import android.content.Intent;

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

/**
 * Requests an array of permissions; the result maps each permission name to whether it was
 * granted.
 */
public final class RequestMultiplePermissionsContract extends PermissionRequestContract {
    public RequestMultiplePermissionsContract() {
        super(0);
    }

    @Override
    public final Intent createIntent(ComponentActivity context, Object input) {
        String[] input2 = (String[]) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input2, "input");
        Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input2);
        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return putExtra;
    }

    @Override
    public final SynchronousResult getSynchronousResult(ComponentActivity context, Object input) {
        String[] input2 = (String[]) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input2, "input");
        // Empty input is answered at once with an empty map, and nothing is launched.
        if (!(input2.length == 0)) {
            for (String str : input2) {
                // If any permission is not held, return null so the system request is launched.
                if (!(ContextCompat.checkSelfPermission(context, str) == 0)) {
                    return null;
                }
            }
            // At least 16 buckets. The insertion-ordered map keeps the input order.
            int capacity = MapsKt.mapCapacity(input2.length);
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
            for (String str2 : input2) {
                linkedHashMap.put(str2, Boolean.TRUE);
            }
            return new SynchronousResult(linkedHashMap);
        }
        return new SynchronousResult(MapsKt.emptyMap());
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        ArrayList arrayList2;
        Map linkedHashMap = MapsKt.emptyMap();
        // -1 is RESULT_OK. A cancelled request or a null intent yields an empty map.
        if (resultCode == -1 && intent != null) {
            String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (intArrayExtra != null && stringArrayExtra != null) {
                ArrayList arrayList3 = new ArrayList(intArrayExtra.length);
                for (int grantResult : intArrayExtra) {
                    arrayList3.add(Boolean.valueOf(grantResult == 0));
                }
                int length = stringArrayExtra.length;
                int index = 0;
                // Collects every non-null name, or an empty list if there are none. Dropping nulls
                // can shift names against their results.
                while (true) {
                    if (index >= length) {
                        arrayList2 = new ArrayList();
                        break;
                    }
                    String str = stringArrayExtra[index];
                    if (str != null) {
                        ArrayList arrayList4 = new ArrayList();
                        for (String str2 : stringArrayExtra) {
                            if (str2 != null) {
                                arrayList4.add(str2);
                            }
                        }
                        arrayList2 = arrayList4;
                        break;
                    }
                    index++;
                }
                Iterator it = arrayList2.iterator();
                Iterator it2 = arrayList3.iterator();
                int permissionCount = CollectionsKt.collectionSizeOrDefault(arrayList2, 10);
                int resultCount = CollectionsKt.collectionSizeOrDefault(arrayList3, 10);
                ArrayList arrayList5 = new ArrayList(Math.min(permissionCount, resultCount));
                // Pairing stops at the shorter list: 3 names and 2 results give 2 entries.
                while (it.hasNext() && it2.hasNext()) {
                    arrayList5.add(new Pair(it.next(), it2.next()));
                }
                linkedHashMap = MapsKt.toMap(arrayList5);
            }
        }
        return linkedHashMap;
    }
}
