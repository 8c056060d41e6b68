/*
 * Keeps protocol-buffer fields that a parser did not recognize, as parallel arrays of raw tags and
 * decoded values, so they can be measured and written back. mergeField reads one field from a
 * CodedInputReader by its wire type and appends it. getSerializedSize and writeTo walk the same
 * arrays in order and must agree on the encoding. Groups nest as child sets.
 */
package app.core;

import app.proto.Bytes;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSet {
	/**
	 * Shared immutable empty set; mergeField on it throws.
	 */
	public static final UnknownFieldSet EMPTY =
		new UnknownFieldSet(0, new int[0], new Object[0], false);
	public int count;
	public int[] tags;
	public Object[] values;
	/**
	 * -1 marks the size as not yet computed.
	 */
	public int memoizedSize = -1;
	public boolean mutable;
	public final boolean mergeField(int tag, CodedInputReader input) throws IOException {
		if (!mutable) {
			throw new UnsupportedOperationException();
		}
		// The tag holds the field number in its high bits and the wire type in the low three. For
		// example, tag 43 is field 5 with wire type 3.
		int fieldNumber = tag >>> 3;
		switch (tag & 0x7) {
			// Varint values are stored as Long.
			case 0: storeField(tag, input.readRawVarint64()); return true;
			case 1: {
				// little-endian fixed64 read straight from the input buffer
				int pos = input.bufferPos;
				// Fewer than eight remaining bytes end in refillBuffer2, which cannot supply more.
				// Example: bytes 01 00 00 00 00 00 00 00 give 1.
				if (input.bufferEnd - pos < 8) {
					input.refillBuffer2(8);
				}
				byte[] buffer = input.buffer;
				input.bufferPos = pos + 8;
				storeField(tag, (buffer[pos] & 0xffL)
					| (buffer[pos + 1] & 0xffL) << 8
					| (buffer[pos + 2] & 0xffL) << 16
					| (buffer[pos + 3] & 0xffL) << 24
					| (buffer[pos + 4] & 0xffL) << 32
					| (buffer[pos + 5] & 0xffL) << 40
					| (buffer[pos + 6] & 0xffL) << 48
					| (buffer[pos + 7] & 0xffL) << 56);
				return true;
			}
			case 2: {
				int size = input.readRawVarint32();
				int limit = input.bufferEnd;
				int pos = input.bufferPos;
				Bytes value;
				// A fully buffered value is copied out. A zero length shares Bytes.EMPTY, and
				// anything else goes through readRawBytes.
				if (size <= limit - pos && size > 0) {
					value = Bytes.copyFrom(input.buffer, pos, size);
					input.bufferPos += size;
				} else {
					value = size == 0 ? Bytes.EMPTY : Bytes.wrap(input.readRawBytes(size));
				}
				storeField(tag, value);
				return true;
			}
			case 3: {
				UnknownFieldSet subFieldSet = newInstance();
				int nestedTag;
				// Nested fields are read until end of input (tag 0), or until a nested end-group
				// makes mergeField return false.
				do {
					nestedTag = input.readTag();
				} while (nestedTag != 0 && subFieldSet.mergeField(nestedTag, input));
				// The closing tag must carry the same field number with wire type 4; for start tag
				// 43 that is 44.
				input.checkLastTagWas(fieldNumber << 3 | 4);
				storeField(tag, subFieldSet);
				return true;
			}
			// Returning false tells the enclosing group loop that its end tag was read.
			case 4: return false;

			case 5: {
				// little-endian fixed32 read straight from the input buffer
				int pos = input.bufferPos;
				if (input.bufferEnd - pos < 4) {
					input.refillBuffer2(4);
				}
				byte[] buffer = input.buffer;
				input.bufferPos = pos + 4;
				storeField(tag, buffer[pos] & 0xff
					| (buffer[pos + 1] & 0xff) << 8
					| (buffer[pos + 2] & 0xff) << 16
					| (buffer[pos + 3] & 0xff) << 24);
				return true;
			}
			// Wire types 6 and 7 are rejected.
			default: throw ProtoException.invalidWireType();
		}
	}
	public final int getSerializedSize() {
		int memoized = memoizedSize;
		if (memoized != -1) {
			return memoized;
		}

		int size = 0;
		// Sizes follow the order and encoding that writeTo uses, so the two must change together.
		for (int i = 0; i < count; i++) {
			int tag = tags[i];
			int fieldNumber = tag >>> 3;
			switch (tag & 0x7) {
				case 0: {
					long value = (Long) values[i];
					size += CodedWriter.computeTagSize(fieldNumber) + CodedWriter.computeUInt64SizeNoTag(value);
					break;
				}
				case 1: {
					long value = (Long) values[i];
					// A fixed64 field always takes 8 bytes after the tag, whatever its value.
					size += CodedWriter.computeTagSize(fieldNumber) + 8;
					break;
				}
				case 2: {
					Bytes value = (Bytes) values[i];
					// The length prefix plus the bytes themselves.
					size += CodedWriter.computeTagSize(fieldNumber) + CodedWriter.computeUInt32SizeNoTag(value.size()) + value.size();
					break;
				}
				case 3: {
					UnknownFieldSet value = (UnknownFieldSet) values[i];
					// A group counts its tag twice, once for the start tag and once for the end
					// tag, plus its contents.
					size += CodedWriter.computeTagSize(fieldNumber) * 2 + value.getSerializedSize();
					break;
				}
				case 5: {
					int value = (Integer) values[i];
					size += CodedWriter.computeTagSize(fieldNumber) + 4;
					break;
				}
				default: throw new IllegalStateException(ProtoException.invalidWireType());
			}
		}
		// Cached, so later calls return it directly.
		memoizedSize = size;
		return size;
	}
	private UnknownFieldSet() {
		// A new mutable set starts with room for eight fields.
		this(0, new int[8], new Object[8], true);
	}
	public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
		this.count = count;
		this.tags = tags;
		this.values = values;
		this.mutable = mutable;
	}
	public static UnknownFieldSet newInstance() {
		return new UnknownFieldSet();
	}
	public void storeField(int tag, Object value) {
		if (count == tags.length) {
			// Below 4 entries the arrays grow by 8; otherwise they grow by half. So 8 entries grow
			// to 12, then to 18.
			int newSize = count + (count < 4 ? 8 : count >> 1);
			tags = Arrays.copyOf(tags, newSize);
			values = Arrays.copyOf(values, newSize);
		}

		tags[count] = tag;
		values[count] = value;
		count++;
	}
	public final void writeTo(CodedWriter output) throws IOException {
		for (int i = 0; i < count; i++) {
			int tag = tags[i];
			int fieldNumber = tag >>> 3;
			switch (tag & 0x7) {
				case 0: output.writeUInt64(fieldNumber, (Long) values[i]); break;
				case 1: output.writeFixed64(fieldNumber, (Long) values[i]); break;
				case 2: output.writeBytes(fieldNumber, (Bytes) values[i]); break;
				case 3:
					// start-group and end-group wire types
					output.writeTag(fieldNumber, 3);
					((UnknownFieldSet) values[i]).writeTo(output);
					output.writeTag(fieldNumber, 4);
					break;
				case 5: output.writeFixed32(fieldNumber, (Integer) values[i]); break;
				default: throw ProtoException.invalidWireType();
			}
		}
	}
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof UnknownFieldSet)) {
			return false;
		}

		final UnknownFieldSet other = (UnknownFieldSet) obj;
		// Only the first count entries are compared, so spare capacity beyond count takes no part.
		return count == other.count &&
			Arrays.equals(Arrays.copyOf(tags, count), Arrays.copyOf(other.tags, count)) &&
			Arrays.deepEquals(Arrays.copyOf(values, count), Arrays.copyOf(other.values, count));
	}
	@Override
	public final int hashCode() {
		// Hashes only the first count entries, matching equals.
		int result = 17;
		result = 31 * result + count;
		result = 31 * result + Arrays.hashCode(Arrays.copyOf(tags, count));
		result = 31 * result + Arrays.deepHashCode(Arrays.copyOf(values, count));
		return result;
	}
}
