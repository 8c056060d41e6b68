/*
 * Decodes protocol-buffer wire data from one fixed byte array: varints, tags, strings, raw bytes
 * and length-delimited nested messages. Positions are kept within the array (bufferPos, bufferEnd)
 * and as absolute offsets (totalBytesRetired plus bufferPos). pushLimit clips bufferEnd so that a
 * nested message cannot read past its own length. readMessage pairs pushLimit with restoring
 * currentLimit and calling recomputeBufferSizeAfterLimit. A read needing more bytes than the array
 * holds ends in a truncated-message exception.
 */
package app.core;

import app.proto.Parser;

import java.io.IOException;

public final class CodedInputReader {
	public final byte[] buffer;
	public int bufferPos;
	public int bufferEnd;
	/**
	 * Absolute end of the current message; Integer.MAX_VALUE means no limit is pushed.
	 */
	public int totalBytesRetired;
	public int currentLimit = Integer.MAX_VALUE;
	/**
	 * Bytes hidden from bufferEnd by the current limit, added back when the limit widens.
	 */
	public int bufferSizeAdjustment;
	/**
	 * Last tag read; it is 0 after end of input, which readMessage checks to confirm that a nested
	 * message ended at its limit.
	 */
	public int lastTag;
	public int recursionDepth;
	public final int readTag() throws IOException {
		// At the end of the data, or at a pushed limit because bufferEnd is clipped to it, this
		// returns 0 instead of throwing.
		if (bufferPos == bufferEnd && !tryRefill(1)) {
			lastTag = 0;
			return 0;
		}

		lastTag = readRawVarint32();
		// The low three bits hold the wire type, so this rejects a zero field number.
		if (lastTag >>> 3 == 0) {
			throw new ProtoException("Protocol message contained an invalid tag (zero).");
		}
		return lastTag;
	}
	public final void checkLastTagWas(int value) throws IOException {
		if (lastTag != value) {
			throw new ProtoException("Protocol message end-group tag did not match expected tag.");
		}
	}
	public final <T extends MessageLite> T readMessage(Parser<T> parser,
		 ProtobufRegistry registry) throws IOException {
		final int length = readRawVarint32();
		// Nesting depth is capped at 100 levels.
		if (recursionDepth >= 100) {
			throw new ProtoException(
			"Protocol message had too many levels of nesting.  May be malicious.  Use CodedInputStream.setRecursionLimit() to increase the depth limit.");
		}
		final int oldLimit = pushLimit(length);
		recursionDepth++;
		T result = parser.parse(this, registry);
		// The parser must stop because readTag hit the limit and returned 0. Stopping on an
		// end-group tag leaves lastTag nonzero, and this check then fails.
		checkLastTagWas(0);
		recursionDepth--;
		currentLimit = oldLimit;
		recomputeBufferSizeAfterLimit();
		return result;
	}
	public final long readRawVarint64() throws IOException {
		int pos = bufferPos;
		int limit = this.bufferEnd;
		if (limit != pos) {
			byte buffer[] = this.buffer;
			int newPos = pos + 1;
			int b = buffer[pos];
			// A single-byte varint (0 to 127) returns at once.
			if (b >= 0) {
				this.bufferPos = newPos;
				return b;

			} else if (limit - newPos >= 9) {
				long result64;
				int result = b ^ buffer[newPos++] << 7;

				if (result < 0) {
					result64 = result ^ 0xFFFFFF80;
				} else if ((result ^= buffer[newPos++] << 14) >= 0) {
					result64 = result ^ 0x3F80;
				} else if ((result ^= buffer[newPos++] << 21) < 0) {
					result64 = result ^ 0xFFE03F80;
				} else if ((result64 = result ^ (long) buffer[newPos++] << 28) >= 0L) {
					result64 ^= 266354560L;
				} else if ((result64 ^= (long) buffer[newPos++] << 35) < 0L) {
					result64 ^= -34093383808L;
				} else if ((result64 ^= (long) buffer[newPos++] << 42) >= 0L) {
					result64 ^= 4363953127296L;
				} else if ((result64 ^= (long) buffer[newPos++] << 49) < 0L) {
					result64 ^= -558586000294016L;
				} else {
					result64 ^= (long) buffer[newPos++] << 56;
					result64 ^= 0xfe03f80fe03f80L;
					if (result64 < 0L && buffer[newPos++] < 0L) {
						return readRawVarint64SlowPath();
					}
				}
				this.bufferPos = newPos;
				return result64;
			}
		}

		return readRawVarint64SlowPath();
	}
	/**
	 * totalBytesRetired starts at -off, so totalBytesRetired + bufferPos counts from the slice
	 * start. With off 10, the first byte is position 0.
	 */
	public CodedInputReader(byte[] buffer, int off, int len, boolean old) {
		this.buffer = buffer;
		this.bufferEnd = off + len;
		this.bufferPos = off;
		this.totalBytesRetired = -off;
	}
	public final void recomputeBufferSizeAfterLimit() {
		this.bufferEnd += this.bufferSizeAdjustment;
		// Example with no offset: bufferEnd 50 and a limit of 20 give an adjustment of 30 and
		// lower bufferEnd to 20. Widening back to Integer.MAX_VALUE adds the 30 back.
		final int bufferEnd = totalBytesRetired + this.bufferEnd;
		if (bufferEnd > currentLimit) {
			bufferSizeAdjustment = bufferEnd - currentLimit;
			this.bufferEnd -= bufferSizeAdjustment;
		} else {
			bufferSizeAdjustment = 0;
		}
	}
	public final boolean readBool() throws IOException {
		return readRawVarint64() != 0;
	}
	public final String readString() throws IOException {
		String result;
		final int size = readRawVarint32();

		// A string that fits in the remaining bytes is decoded in place as UTF-8.
		if (size <= (bufferEnd - bufferPos) && size > 0) {
			result = new String(buffer, bufferPos, size, ProtoUtil.UTF_8);
			bufferPos += size;

		} else if (size == 0) {
			result = "";

		} else if (size <= bufferEnd) {
			refillBuffer2(size);
			result = new String(buffer, bufferPos, size, ProtoUtil.UTF_8);
			bufferPos += size;

		} else {
			result = new String(readRawBytes(size), ProtoUtil.UTF_8);
		}

		return result;
	}
	public void refillBuffer2(int n) throws IOException {
		// Either tryRefill throws or the truncated-message exception follows, so this never
		// returns normally.
		tryRefill(n);
		throw ProtoException.truncatedMessage();
	}
	public final boolean tryRefill(int n) {
		// Calling this while n bytes are still available counts as misuse.
		if (bufferPos + n <= bufferEnd) {
			throw new IllegalStateException(
			"refillBuffer() called when " + n + " bytes were already available in buffer");
		}
		// the reader only wraps a fixed array, so there is nothing to refill from
		return false;
	}
	public final void skipRawBytes(final int size) throws IOException {
		if (size <= bufferEnd - bufferPos && size >= 0) {
			bufferPos += size;
		} else if (size < 0) {
			throw ProtoException.negativeSize();
		} else if (totalBytesRetired + bufferPos + size > currentLimit) {
			skipRawBytes(currentLimit - totalBytesRetired - bufferPos);
			throw ProtoException.truncatedMessage();
		} else {
			bufferPos = bufferEnd;
			refillBuffer2(1);
		}
	}
	public byte[] readRawBytes(final int size) throws IOException {
		if (size <= 0) {
			if (size != 0) {
				throw ProtoException.negativeSize();
			}
			return ProtoUtil.EMPTY_BYTES;
		}
		final int currentAbsolutePosition = totalBytesRetired + bufferPos;
		// Reads ending beyond 64 MiB (67108864 bytes) from the start are rejected.
		if (currentAbsolutePosition + size > 67108864) {
			throw new ProtoException(
			"Protocol message was too large.  May be malicious.  Use CodedInputStream.setSizeLimit() to increase the size limit.");
		}
		if (currentAbsolutePosition + size > currentLimit) {
			skipRawBytes(currentLimit - totalBytesRetired - bufferPos);
			throw ProtoException.truncatedMessage();
		}
		// bytes beyond the wrapped array are never available
		throw ProtoException.truncatedMessage();
	}
	public final int pushLimit(int byteLimit) throws IOException {
		if (byteLimit < 0) {
			throw ProtoException.negativeSize();
		}
		// Converts the relative length into an absolute end position. A nested limit may not
		// extend past the enclosing one.
		byteLimit += totalBytesRetired + bufferPos;
		final int oldLimit = currentLimit;
		if (byteLimit > oldLimit) {
			throw ProtoException.truncatedMessage();
		}
		currentLimit = byteLimit;

		recomputeBufferSizeAfterLimit();

		// The caller must restore this value when the nested read ends.
		return oldLimit;
	}
	public final int readRawVarint32() throws IOException {
		int pos = bufferPos;
		int limit = bufferEnd;

		if (limit != pos) {
			int newPos = pos + 1;
			int b = buffer[pos];
			if (b >= 0) {
				bufferPos = newPos;
				return b;
			} else if (limit - newPos >= 9) {
				// Each byte's sign bit is its continuation flag. XOR folds the bytes together, and
				// the constants cancel the leftover flag bits. Example: bytes 0xAC 0x02 give -84 ^
				// 256 = 0xFFFFFEAC, which is negative, and XOR with 0xFFFFFF80 yields 300.
				int result = b ^ buffer[newPos++] << 7;
				if (result < 0) {
					result ^= 0xffffff80;
				} else {
					result ^= buffer[newPos++] << 14;
					if (result >= 0) {
						result ^= 0x3f80;
					} else {
						result ^= buffer[newPos++] << 21;
						if (result < 0) {
							result ^= 0xffe03f80;
						} else {
							final int last = buffer[newPos++];
							result ^= last << 28;
							result ^= 0xfe03f80;
							// The upper bytes of a ten-byte varint are skipped, keeping the low 32
							// bits. If all five still carry the flag, the slow path re-reads from
							// bufferPos, which is still unchanged.
							if (last < 0
								&& buffer[newPos++] < 0
								&& buffer[newPos++] < 0
								&& buffer[newPos++] < 0
								&& buffer[newPos++] < 0
								&& buffer[newPos++] < 0) {
								return (int) readRawVarint64SlowPath();
							}
						}
					}
				}
				bufferPos = newPos;
				return result;
			}
		}

		return (int) readRawVarint64SlowPath();
	}
	public final long readRawVarint64SlowPath() throws IOException {
		long result = 0;
		// Reads at most ten bytes (shifts 0 to 63); a tenth byte with its flag set is malformed.
		// Example: 0xAC 0x02 gives 44 | 2 << 7 = 300.
		for (int shift = 0; shift < 64; shift += 7) {
			if (bufferPos == bufferEnd) {
				refillBuffer2(1);
			}
			final byte b = buffer[bufferPos++];
			result |= (long) (b & 0x7F) << shift;
			if ((b & 0x80) == 0) {
				return result;
			}
		}

		throw new ProtoException("CodedInputStream encountered a malformed varint.");
	}
}
