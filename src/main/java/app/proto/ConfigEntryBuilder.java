/*
 * Builds a ConfigEntry starting from its default instance. Each setter calls copyOnWrite before
 * handing the value to ConfigEntry's static setter, which rejects null, and returns this for
 * chaining.
 */
package app.proto;

public final class ConfigEntryBuilder extends GeneratedBuilder<ConfigEntry, ConfigEntryBuilder> implements MessageOrBuilder {
   private ConfigEntryBuilder() {
      super(ConfigEntry.getDefaultInstance());
   }

   public final ConfigEntryBuilder setKey(String key) {
      this.copyOnWrite();
      ConfigEntry.setKey((ConfigEntry)this.instance, key);
      return this;
   }

   public final ConfigEntryBuilder setValue(String value) {
      this.copyOnWrite();
      ConfigEntry.setValue((ConfigEntry)this.instance, value);
      return this;
   }

   public final ConfigEntryBuilder setLabel(String label) {
      this.copyOnWrite();
      ConfigEntry.setLabel((ConfigEntry)this.instance, label);
      return this;
   }

   public final ConfigEntryBuilder setDescription(String description) {
      this.copyOnWrite();
      ConfigEntry.setDescription((ConfigEntry)this.instance, description);
      return this;
   }

   /**
    * Called by ConfigEntry.dynamicMethod with (byte) 0; the marker is ignored and construction
    * goes to the private constructor.
    */
   public ConfigEntryBuilder(byte marker) {
      this();
   }
}
