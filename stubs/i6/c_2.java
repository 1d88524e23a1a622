// Stands in for FirebaseRemoteConfig: plain, nothing is fetched; values come from the in-app
// defaults (e: defaults cache, f: fetch handler, g: value getter, b: executor).
package i6;

import java.util.concurrent.Executor;

public final class c_2 {
    public final Executor b = Runnable::run;
    public final j6.c_2 e = new j6.c_2();
    public final j6.c_2 activated = new j6.c_2();
    public final j6.f_2 f = new j6.f_2(new j6.c_2(), b);
    public final j6.g_2 g = new j6.g_2(activated, e);
}
