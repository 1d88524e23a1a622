// Stand-in for Play services Api (its AnyClient, the client a RemoteCall runs on).
package com.google.android.gms.common.api;

public final class Api {
    public interface AnyClient {}
}
