// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap: the descriptor
// is an object wrapper holding the bitmap.
package s4;

import android.graphics.Bitmap;

import results.InfoWindowResult;

public final class IconFactory {
    public static InfoWindowResult fromBitmap(Bitmap bitmap) {
        return new InfoWindowResult(bitmap);
    }
}
