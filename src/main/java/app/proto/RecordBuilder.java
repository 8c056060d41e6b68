/*
 * Builder over Batch whose setters each call copyOnWrite, pass their one argument to a Batch
 * static method and return this.
 */
package app.proto;

public final class RecordBuilder extends GeneratedBuilder<Batch, RecordBuilder> implements MessageOrBuilder {
  private RecordBuilder() {
    super(Batch.getDefaultInstance());
  }

  public RecordBuilder(byte b) {
    this();
  }

  public final RecordBuilder setValue(long j) {
    copyOnWrite();
    // setValue stores j through Batch.setTimestamp; likewise addItem goes to setMetadata,
    // addAllNames to addAllTags and setName to setId.
    Batch.setTimestamp((Batch) instance, j);
    return this;
  }

  public final RecordBuilder addItem(PageListBuilder value) {
    copyOnWrite();
    Batch.setMetadata((Batch) instance, value);
    return this;
  }

  public final RecordBuilder addAllNames(Iterable<String> iterable) {
    copyOnWrite();
    Batch.addAllTags((Batch) instance, iterable);
    return this;
  }

  public final RecordBuilder setName(String str) {
    copyOnWrite();
    Batch.setId((Batch) instance, str);
    return this;
  }
}
