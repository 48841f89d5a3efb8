/*
 * Passes every InputStream call straight to the wrapped stream. When a read or skip throws an
 * IOException, it stores the exception in failure and then rethrows it, so the failure can be
 * checked later. There is no constructor that takes the stream, so the stream field must be
 * assigned before any call, or a NullPointerException follows.
 */
package io.cache;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ExceptionAwareInputStream extends InputStream
{
	public static final ArrayDeque<ExceptionAwareInputStream> pool = new ArrayDeque<>(0);

	public InputStream stream;
	/**
	 * Stays null until a read or skip throws, and a later failure overwrites it. Errors from
	 * available, close, mark and reset are not recorded.
	 */
	public IOException failure;

	@Override
	public int available() throws IOException {
		return this.stream.available();
	}

	@Override
	public void close() throws IOException {
		this.stream.close();
	}

	@Override
	public void mark(int readLimit) {
		this.stream.mark(readLimit);
	}

	@Override
	public boolean markSupported() {
		return this.stream.markSupported();
	}

	@Override
	public int read() throws IOException {
		try {
			return this.stream.read();
		} catch (IOException e) {
			this.failure = e;
			throw e;
		}
	}

	@Override
	public int read(byte[] buffer) throws IOException {
		try {
			return this.stream.read(buffer);
		} catch (IOException e) {
			this.failure = e;
			throw e;
		}
	}

	@Override
	public int read(byte[] buffer, int offset, int length) throws IOException {
		try {
			return this.stream.read(buffer, offset, length);
		} catch (IOException e) {
			this.failure = e;
			throw e;
		}
	}

	@Override
	public synchronized void reset() throws IOException {
		this.stream.reset();
	}

	@Override
	public long skip(long byteCount) throws IOException {
		try {
			return this.stream.skip(byteCount);
		} catch (IOException e) {
			this.failure = e;
			throw e;
		}
	}
}
