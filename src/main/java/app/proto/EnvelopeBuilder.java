/*
 * Builds Envelope from its default; the public byte constructor lets Envelope reach the private
 * one.
 */
package app.proto;

public final class EnvelopeBuilder extends GeneratedBuilder<Envelope, EnvelopeBuilder> implements MessageOrBuilder {
  private EnvelopeBuilder() {
    super(Envelope.getDefaultInstance());
  }

  public EnvelopeBuilder(byte b) {
    this();
  }
}
