// Stands in for the Google Mobile Ads remote ad listener: o() impression, p() closed, q() clicked,
// s() opened.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class ml {
    public final void o() throws RemoteException {
    }

    public final void p() throws RemoteException {
    }

    public final void q() throws RemoteException {
    }

    public final void s() throws RemoteException {
    }
}
