// Stand-in for Play services IObjectWrapper (remote object handle; a camera update handle is one).
package app.services;

import android.os.IInterface;

public interface ServiceHelper extends IInterface {}
