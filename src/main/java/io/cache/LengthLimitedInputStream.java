package io.cache;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Counts bytes read and throws if the stream ends before length bytes arrive. Reading past length
 * is not prevented.
 */
public final class LengthLimitedInputStream extends FilterInputStream
{
	public final long length;
	public int bytesRead;

	public LengthLimitedInputStream(InputStream in, long length) {
		super(in);
		this.length = length;
	}

	@Override
	public synchronized int available() throws IOException {
		return (int) Math.max(this.length - this.bytesRead, super.available());
	}

	@Override
	public synchronized int read() throws IOException {
		int value = super.read();
		// A single-byte read counts as 1, or -1 at end of stream, so both read paths share
		// validateRead().
		int read = value >= 0 ? 1 : -1;
		validateRead(read);
		return value;
	}

	@Override
	public int read(byte buffer[]) throws IOException {
		return read(buffer, 0, buffer.length);
	}

	@Override
	public synchronized int read(byte buffer[], int offset, int length) throws IOException {
		int read = super.read(buffer, offset, length);
		validateRead(read);
		return read;
	}

	public final int validateRead(int read) throws IOException {
		if (read >= 0) {
			// we didn't reach end of stream, update number of bytes read
			this.bytesRead += read;
		} else if (this.length - this.bytesRead > 0) {
			// we reached end of stream but didn't read expected number of bytes, throw an exception
			throw new IOException("Failed to read all expected data"
					+ ", expected: " + this.length
					+ ", but read: " + this.bytesRead);
		}

		return read;
	}
}
