/*
 * Wraps a stream so that after mark(readLimit) no more than readLimit bytes can be read or
 * skipped, which keeps reset() within the marked range. The limit field counts the bytes still
 * allowed; Integer.MIN_VALUE means no mark is active, and reset() returns to that state.
 */
package io.cache;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class MarkLimitedInputStream extends FilterInputStream
{
	public int limit = Integer.MIN_VALUE;

	public MarkLimitedInputStream(InputStream in) {
		super(in);
	}

	@Override
	public int available() throws IOException {
		if (this.limit != Integer.MIN_VALUE) {
			return Math.min(this.limit, in.available());
		}
		return in.available();
	}

	@Override
	public synchronized void mark(int readLimit) {
		in.mark(readLimit);
		this.limit = readLimit;
	}

	@Override
	public int read() throws IOException {
		// With a limit of 0, this read reports end of stream without touching the wrapped stream.
		if (clampToLimit(1) == -1) {
			return -1;
		}
		int result = super.read();
		updateLimit(1);
		return result;
	}

	@Override
	public int read(byte[] buffer, int offset, int byteCount) throws IOException {
		byteCount = (int) clampToLimit(byteCount);
		if (byteCount == -1) {
			return -1;
		}
		int result = super.read(buffer, offset, byteCount);
		updateLimit(result);
		return result;
	}

	@Override
	public synchronized void reset() throws IOException {
		in.reset();
		this.limit = Integer.MIN_VALUE;
	}

	@Override
	public long skip(long byteCount) throws IOException {
		byteCount = clampToLimit(byteCount);
		if (byteCount == -1) {
			return 0;
		}
		long skipped = super.skip(byteCount);
		updateLimit(skipped);
		return skipped;
	}

	/**
	 * For example, after mark(10) and reading 8 bytes the limit is 2, so a request for 5 bytes is
	 * cut to 2. Once the limit reaches 0, this returns -1.
	 */
	public final long clampToLimit(long byteCount) {
		if (this.limit == 0) {
			byteCount = -1;
		} else if (this.limit != Integer.MIN_VALUE && byteCount > this.limit) {
			byteCount = this.limit;
		}

		return byteCount;
	}

	public final void updateLimit(long bytesRead) {
		if (this.limit != Integer.MIN_VALUE && bytesRead != -1) {
			this.limit -= bytesRead;
		}
	}
}
