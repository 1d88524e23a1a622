// Stand-in for a Google Mobile Ads request.
package com.google.android.gms.internal.ads;

import request.RequestSpec;

public class nh1 extends RequestSpec {}
