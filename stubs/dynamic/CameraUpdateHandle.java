// Stand-in for com.google.android.gms.dynamic.IObjectWrapper (an opaque remote object, e.g. a camera update).
package dynamic;

import app.services.ServiceHelper;

public interface CameraUpdateHandle extends ServiceHelper {
}
