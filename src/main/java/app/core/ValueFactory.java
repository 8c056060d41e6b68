/*
 * Creates a ValueAdapter for a given type descriptor and context.
 */
package app.core;

import app.proto.TypeDescriptor;
import app.proto.ValueAdapter;

public interface ValueFactory {
	<T> ValueAdapter<T> create(ContextHolder context, TypeDescriptor<T> type);
}
