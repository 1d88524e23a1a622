// Stands in for the Google Mobile Ads remote ad listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class RemoteAdListener {
    public final void onAdImpression() throws RemoteException {
    }

    public final void onAdClosed() throws RemoteException {
    }

    public final void onAdClicked() throws RemoteException {
    }

    public final void onAdOpened() throws RemoteException {
    }
}
