// Stand-in for a Play services service binder proxy.
package service;

import com.google.android.gms.internal.ads.BaseProxy;

public class ServiceProxy extends BaseProxy {
    public ServiceProxy() { super(null, null); }
}
