/*
 * Receives fused location provider callback transactions and routes them to a
 * FusedLocationCallback, which this stub casts itself to. Code 1 unpacks an optional StatusResult
 * and completes the callback's task source; code 2 notifies the LocationClient target unless the
 * mode is 0.
 */
package app.location.fused;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.BaseStub;
import app.firebase.CommonUtils;
import app.location.client.LocationClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class FusedLocationCallbackStub extends BaseStub implements IFusedLocationProviderCallback {
    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", 2);
    }

    // Code 1 delivers a status result, code 2 notifies the client.
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            if (code != 2) {
                // Unknown codes are reported as not handled.
                return false;
            }
            FusedLocationCallback callback = (FusedLocationCallback) this;
            switch (callback.mode) {
                case 0:
                    break;
                default:
                    ((LocationClient) callback.target).notifyCallback();
                    break;
            }
        } else {
            Parcelable.Creator<StatusResult> creator = StatusResult.CREATOR;
            // A leading int of 0 marks an absent result; otherwise CREATOR reads the StatusResult
            // from the rest of the parcel.
            StatusResult result = data.readInt() == 0 ? null : creator.createFromParcel(data);
            ParcelHelper.finishRead(data);
            FusedLocationCallback callback = (FusedLocationCallback) this;
            int mode = callback.mode;
            TaskCompletionSource source = callback.taskSource;
            // Mode 0 completes the task with the target as its value, and any other mode completes
            // it with null.
            switch (mode) {
                case 0:
                    CommonUtils.setResult(result.status, callback.target, source);
                    break;
                default:
                    CommonUtils.setResult(result.status, null, source);
                    break;
            }
        }

        return true;
    }
}
