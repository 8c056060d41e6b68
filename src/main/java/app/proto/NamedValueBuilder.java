/*
 * Builds a NamedValue starting from NamedValue.getInstance. Each setter calls copyOnWrite, then
 * the matching static setter, and returns this; the byte constructor delegates to the private one.
 */
package app.proto;

public final class NamedValueBuilder extends GeneratedBuilder<NamedValue, NamedValueBuilder> implements MessageOrBuilder {
   private NamedValueBuilder() {
      super(NamedValue.getInstance());
   }

   public final NamedValueBuilder setName(String name) {
      this.copyOnWrite();
      NamedValue.setName((NamedValue)this.instance, name);
      return this;
   }

   public final NamedValueBuilder setValue(String value) {
      this.copyOnWrite();
      NamedValue.setValue((NamedValue)this.instance, value);
      return this;
   }

   public NamedValueBuilder(byte marker) {
      this();
   }
}
