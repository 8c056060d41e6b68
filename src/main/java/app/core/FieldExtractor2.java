/*
 * Maps an Event to the payload field of its payload object; any other input fails the cast.
 */
package app.core;

import app.proto.Event;
import app.proto.Mapper;

public final class FieldExtractor2 implements Mapper {
	public static final FieldExtractor2 INSTANCE = new FieldExtractor2();

	private FieldExtractor2() {}

	@Override
	public final Object apply(Object obj) {
		return ((Event) obj).getPayload().payload;
	}
}
