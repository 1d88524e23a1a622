// Stand-in for com.google.android.gms.dynamic.IObjectWrapper (an opaque remote object, e.g. a camera update).
package com.google.android.gms.dynamic;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
