// Stands in for the font request worker's thread factory.
package fonts.provider;

import java.util.concurrent.ThreadFactory;

public final class WorkerThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "fonts");
    }
}
