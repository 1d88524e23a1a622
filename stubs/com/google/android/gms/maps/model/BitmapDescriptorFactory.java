// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap: the descriptor
// is an object wrapper holding the bitmap.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class BitmapDescriptorFactory {
    public static ObjectWrapper fromBitmap(Bitmap bitmap) {
        // This answers the wrapper itself, where the Maps SDK answers a BitmapDescriptor.
        return new ObjectWrapper(bitmap);
    }
}
