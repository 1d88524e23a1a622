// Stands in for androidx.core.provider.RequestExecutor, its thread factory for the font request worker.
package androidx.core.provider;

import java.util.concurrent.ThreadFactory;

public class RequestExecutor {
    public static final class DefaultThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(Runnable r) {
            // Fixed name and default priority; the library's factory takes both as constructor
            // arguments.
            return new Thread(r, "fonts");
        }
    }
}
