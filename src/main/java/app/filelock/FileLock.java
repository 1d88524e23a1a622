/*
 * Gives each lock file path, built from lockDir, lockName and a .lck suffix, one in-process
 * ReentrantLock kept in a static map, so every instance for that path shares it. unlock closes any
 * open channel, dropping close errors, and then releases that lock.
 */
package app.filelock;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class FileLock {
    // One in-process lock per lock file path, shared by all instances.
    public static final HashMap locks;
    public FileChannel channel;
    public final File lockFile;
    public final Lock lock;
    public final boolean shared;

    public FileLock(String lockName, File lockDir, boolean shared) {
        this.lockFile = new File(lockDir, placebase.AreaBundle.concat(lockName, ".lck"));
        String path = this.lockFile.getAbsolutePath();
        Lock pathLock;
        // The lookup and the insert share one monitor, so two threads never create separate locks
        // for one path.
        synchronized (locks) {
            pathLock = (Lock) locks.get(path);
            if (pathLock == null) {
                pathLock = new ReentrantLock();
                locks.put(path, pathLock);
            }
        }
        this.lock = pathLock;
        this.shared = shared;
    }

    static {
        locks = new HashMap();
    }

    public final void unlock() {
        if (this.channel != null) {
            try {
                this.channel.close();
            } catch (IOException e) {
            }
        }
        // The calling thread must hold the lock, or ReentrantLock throws
        // IllegalMonitorStateException.
        this.lock.unlock();
    }
}
