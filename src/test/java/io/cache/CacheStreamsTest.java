/*
 * Tests three input stream wrappers on in-memory data: one that checks the byte count it was
 * promised, one that stops at a mark's limit until reset, and one that keeps the IOException its
 * inner stream threw.
 */
package io.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

/** The length-limited, mark-limited and exception-aware streams. */
public class CacheStreamsTest {

    @Test
    public void lengthLimitedStreamFailsWhenDataEndsEarly() throws IOException {
        LengthLimitedInputStream full = new LengthLimitedInputStream(new ByteArrayInputStream(new byte[4]), 4);
        assertEquals(4, full.read(new byte[8]));
        assertEquals(-1, full.read());

        LengthLimitedInputStream shortStream = new LengthLimitedInputStream(new ByteArrayInputStream(new byte[3]), 5);
        // A short source is not an error on the read that reaches its end, only on the read after
        // it: 3 of the 5 bytes come back first.
        assertEquals(3, shortStream.read(new byte[8]));
        IOException e = assertThrows(IOException.class, shortStream::read);
        assertEquals("Failed to read all expected data, expected: 5, but read: 3", e.getMessage());
    }

    @Test
    public void markLimitedStreamStopsAtTheMarkLimitUntilReset() throws IOException {
        MarkLimitedInputStream in = new MarkLimitedInputStream(new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5}));
        in.mark(2);
        byte[] buffer = new byte[5];
        assertEquals(2, in.read(buffer, 0, 5));
        // After the 2 bytes allowed by mark(2), reads and skips act as at end of data; reset lifts
        // the limit and starts again from the first byte.
        assertEquals(-1, in.read());
        assertEquals(0, in.skip(1));
        in.reset();
        assertEquals(5, in.read(buffer, 0, 5));
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, buffer);
    }

    @Test
    public void exceptionAwareStreamKeepsTheFailure() {
        IOException failure = new IOException("broken");
        ExceptionAwareInputStream in = new ExceptionAwareInputStream();
        in.stream = new InputStream() {
            @Override
            public int read() throws IOException {
                throw failure;
            }
        };
        assertSame(failure, assertThrows(IOException.class, in::read));
        assertSame(failure, in.failure);
    }
}
