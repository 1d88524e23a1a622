// Stand-in for a Google Mobile Ads request service.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

public class RequestService {
    public ScheduledExecutorService timeoutScheduler;
    public ListeningExecutorService fallbackExecutor, backgroundExecutor;
    public RequestHandler handler;
}
