// Stands in for Remote Config's ConfigFetchHandler (e: fetched cache, c: executor, g: metadata,
// i: default minimum fetch interval, 12 h).
package j6;

import java.util.concurrent.Executor;

public final class f_2 {
    public static final long i = 43200L;

    public final c_2 e;
    public final Executor c;
    public final h_2 g = new h_2();

    public f_2(c_2 fetched, Executor executor) {
        this.e = fetched;
        this.c = executor;
    }
}
