// Stand-in for a Play services service binder proxy.
package service;

import com.google.android.gms.internal.ads.da;

public class ServiceProxy extends da {
    public ServiceProxy() { super(null, null); }
}
