/*
 * Builds a Label from the default instance. setKey and setValue call ensureBuilder, forward to
 * Label's static setters, and return the builder for chaining.
 */
package app.proto;

public final class LabelBuilder extends GeneratedBuilder<Label, LabelBuilder> implements MessageOrBuilder {
  private LabelBuilder() {
    super(Label.getDefaultInstance());
  }
  public LabelBuilder(final byte unused) {
    this();
  }
  public final LabelBuilder setKey(final java.lang.String value) {
    this.ensureBuilder();
    Label.setKey((Label)this.message, value);
    return this;
  }
  public final LabelBuilder setValue(final java.lang.String value) {
    this.ensureBuilder();
    Label.setValue((Label)this.message, value);
    return this;
  }
}
