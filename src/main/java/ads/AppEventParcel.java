/*
 * Carries an enabled flag, an optional app-event listener and a second binder across a Binder
 * boundary in SafeParcel format. The constructor turns the listener binder into a typed listener,
 * and writeToParcel turns that listener back into a binder, so fields 1 to 3 hold the same three
 * values that were passed in.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import client.AppEventListener;
import client.AppEventListenerProxy;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holding a flag, an app event listener and a raw binder. */
public final class AppEventParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AppEventParcel> CREATOR = new AdsParcelCreator(10);

    public final boolean enabled;

    public final AppEventListener listener;

    public final IBinder binder;

    public AppEventParcel(boolean enabled,
                          IBinder listenerBinder,
                          IBinder binder){
        this.enabled = enabled;
        AppEventListener eventListener;
        if (listenerBinder != null) {
            // A binder living in the same process yields its local listener object directly, and
            // any other binder is wrapped in a proxy that forwards calls through it.
            IInterface local = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            eventListener = local instanceof AppEventListener ? (AppEventListener) local : new AppEventListenerProxy(listenerBinder);
        } else {
            eventListener = null;
        }
        this.listener = eventListener;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int pos = SafeParcelWriter.beginObjectHeader(out, 20293);
        SafeParcelWriter.writeBoolean(out, 1, enabled);
        // A null listener is written as a null binder, matching the constructor's null branch.
        SafeParcelWriter.writeIBinder(out, 2, listener == null ? null : listener.asBinder());
        SafeParcelWriter.writeIBinder(out, 3, binder);
        SafeParcelWriter.finishObjectHeader(out, pos);
    }
}
