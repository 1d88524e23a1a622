/*
 * Receives the finish and cancel callbacks of a map camera animation. Either way it clears the
 * moving flag on the MapConnector that is the target of the OpeningHours holder kept by the
 * CancelableDelegate this stub casts itself to. A cancel also logs the holder's payload at debug
 * level.
 */
package map.listeners;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.internal.maps.BaseStub;
import app.places.OpeningHours;
import com.google.android.gms.maps.CancelableDelegate;
import app.map.MapConnector;

/**
 * Событие завершения или отмены анимации
 **/
public abstract class CancelableCallbackStub extends BaseStub {

    public CancelableCallbackStub() {
        super("com.google.android.gms.maps.internal.ICancelableCallback", 3);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out) {
        // Code 1 and code 2 both clear moving, so the flag is reset whichever way the animation
        // ends.
        switch (code) {
            // Code 1, the finish, resets the flag without logging.
            case 1:
                ((MapConnector) ((CancelableDelegate) this).callback.target).moving = false;
                out.writeNoException();
                return true;
            case 2:
                OpeningHours holder = ((CancelableDelegate) this).callback;
                Log.d("GMSMapConnector", "animation cancelled: " + holder.payload);
                ((MapConnector) holder.target).moving = false;
                out.writeNoException();
                return true;
            // Unknown codes return false and write nothing to the reply.
            default:
                return false;
        }
    }
}
