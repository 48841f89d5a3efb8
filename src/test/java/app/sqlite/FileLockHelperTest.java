/*
 * Checks that FileLockHelper creates and locks a "<name>.lck" file inside a directory that doesn't
 * exist yet, that two helpers for the same name share one threadLock, and that release closes the
 * file channel.
 */
package app.sqlite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** FileLockHelper locks a ".lck" file, and helpers for one name share one thread lock. */
public class FileLockHelperTest {

    @Test
    public void locksTheNamedLockFile() throws Exception {
        File dir = new File(Files.createTempDirectory("locks").toFile(), "sub");
        FileLockHelper lock = new FileLockHelper("db", dir);
        FileLockHelper again = new FileLockHelper("db", dir);
        assertSame(lock.threadLock, again.threadLock);

        lock.acquire(true);
        assertTrue(new File(dir, "db.lck").exists());
        assertTrue(lock.channel.isOpen());
        boolean[] otherThreadGot = {true};
        // tryLock must fail on another thread while this thread holds the shared lock; the
        // one-element array lets the lambda pass its result out.
        Thread other = new Thread(() -> otherThreadGot[0] = again.threadLock.tryLock());
        other.start();
        other.join();
        assertFalse(otherThreadGot[0]);
        lock.release();
        assertFalse(lock.channel.isOpen());
    }
}
