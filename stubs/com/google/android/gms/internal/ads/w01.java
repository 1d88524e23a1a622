// Stand-in for Google Mobile Ads FluentFuture.
package com.google.android.gms.internal.ads;

public class w01 implements f11 {
    public static w01 q(f11 future) { return new w01(); }
}
