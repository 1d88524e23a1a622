// Stand-in for Google Mobile Ads IAppEventListener.
package client;

import android.os.IInterface;

public interface AppEventListener extends IInterface {}
