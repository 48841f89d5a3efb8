/*
 * Serializes work on a named lock in two layers: a ReentrantLock shared by every helper built for
 * the same lock file path in this process, and an optional FileChannel lock on that file against
 * other processes. acquire takes the thread lock first and then the file lock. release closes the
 * channel and then unlocks, and it must run on the thread that acquired.
 */
package app.sqlite;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;


/**
 * A helper class to grab threading locks based on a lock name and the lock directory.
 */
public final class FileLockHelper {
    public static final HashMap<String, Lock> LOCKS = new HashMap<>();

    public final Lock threadLock;
    public final File lockFile;
    public FileChannel channel;
    public final boolean shared;

    public FileLockHelper(
            String name,
            File lockDir) {
        this.lockFile = new File(lockDir, name + ".lck");
        String absFile = this.lockFile.getAbsolutePath();
        // The map is guarded by its own monitor, so two helpers for one path always get the same
        // Lock instance.
        synchronized (LOCKS) {
            Lock lock = LOCKS.get(absFile);
            if (lock == null) {
                lock = new ReentrantLock();
                LOCKS.put(absFile, lock);
            }
            this.threadLock = lock;
        }
        this.shared = false;
    }

    @SuppressWarnings("LockAcquiredButNotSafelyReleased")
    public void acquire(boolean fileLock) {
        // The thread lock comes first because FileChannel.lock throws OverlappingFileLockException
        // if two threads of one process lock the same file.
        this.threadLock.lock();
        if (fileLock) {
            try {
                final File parentFile = lockFile.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileOutputStream out = new FileOutputStream(lockFile);
                this.channel = out.getChannel();
                this.channel.lock();
            } catch (IOException ex) {
                if (this.channel != null) {
                    try {
                        this.channel.close();
                    } catch (IOException ignored) {
                    }
                }
                this.channel = null;
                // A failed file lock is only logged, and the caller then holds just the thread
                // lock.
                Log.w("SupportSQLiteLock", "Unable to grab file lock.", ex);
            }
        }
    }

    public void release() {
        if (this.channel != null) {
            try {
                this.channel.close();
            } catch (IOException ignored) {
            }
        }

        this.threadLock.unlock();
    }
}
