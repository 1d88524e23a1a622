// Stand-in for Play services RemoteCall.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;

public interface RemoteCall {
    void accept(Api.AnyClient client, Object completion);
}
