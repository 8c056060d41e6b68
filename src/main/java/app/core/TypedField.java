/*
 * Base for a named field description with required and lazy flags. Subclasses decide which values
 * are valid and how a value is written to a ValueWriter.
 */
package app.core;

public abstract class TypedField {
	public final String name;
	public final boolean isRequired;
	public final boolean isLazy;
	public abstract boolean isValid(Object value);
	public abstract void writeValue(ValueWriter writer, Object value);
	public TypedField(String name, boolean isRequired, boolean isLazy) {
		this.name = name;
		this.isRequired = isRequired;
		this.isLazy = isLazy;
	}
}
