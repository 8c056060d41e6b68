/*
 * Returns the first element of a list as a Request2. An empty list throws
 * IndexOutOfBoundsException, and another element type throws ClassCastException.
 */
package app.core;

import app.proto.Mapper;
import app.proto.Request2;

import java.util.List;

public final class FirstItemMapper implements Mapper {
	public static final FirstItemMapper INSTANCE = new FirstItemMapper();

	@Override
	public final Object apply(Object obj) {
		List list = (List) obj;
		// read kept for its class-initialization side effect
		byte[] table = ByteTable.data;
		return (Request2) list.get(0);
	}

	private FirstItemMapper() {}
}
