/*
 * Builds a Request by forwarding each setter and adder to Request's static mutators on the message
 * held by the base builder, so the same null checks, presence bits and list copying apply. Each
 * mutator calls ensureBuilder first and returns the builder for chaining. getTitle and
 * getOptionsCount read the current message's public fields directly, without that call.
 */
package app.proto;

public final class RequestBuilder extends GeneratedBuilder<Request, RequestBuilder> implements MessageOrBuilder {
  private RequestBuilder() {
    super(Request.getDefaultInstance());
  }
  /**
   * Public entry used by Request.dynamicMethod case 4. The byte argument is ignored, and
   * construction starts from Request's default instance.
   */
  public RequestBuilder(final byte unused) {
    this();
  }
  public final RequestBuilder setName(final java.lang.String value) {
    this.ensureBuilder();
    Request.setName((Request)this.message, value);
    return this;
  }
  public final RequestBuilder setTitle(final java.lang.String value) {
    this.ensureBuilder();
    Request.setTitle((Request)this.message, value);
    return this;
  }

  /**
   * Reads the public title field as it stands, so it gives an empty string until a title is set.
   */
  public final java.lang.String getTitle() {
    return ((Request)this.message).title;
  }
  public final RequestBuilder setDescription(final java.lang.String value) {
    this.ensureBuilder();
    Request.setDescription((Request)this.message, value);
    return this;
  }
  /**
   * Appends to any tags already present; calling it twice with the same values adds them twice.
   */
  public final RequestBuilder addAllTags(final java.lang.Iterable<java.lang.String> value) {
    this.ensureBuilder();
    Request.addAllTags((Request)this.message, value);
    return this;
  }
  public final RequestBuilder addAllFilters(final java.lang.Iterable<? extends Filter> value) {
    this.ensureBuilder();
    Request.addAllFilters((Request)this.message, value);
    return this;
  }
  /**
   * Replaces the message's filter list with an empty one instead of clearing the old list.
   */
  public final RequestBuilder clearFilters() {
    this.ensureBuilder();
    Request.clearFilters((Request)this.message);
    return this;
  }

  /**
   * Counts options already added, read straight from the message without calling ensureBuilder.
   */
  public final int getOptionsCount() {
    return ((Request)this.message).options.size();
  }
  /**
   * A null option is rejected inside Request.addOptions with NullPointerException.
   */
  public final RequestBuilder addOptions(final Option value) {
    this.ensureBuilder();
    Request.addOptions((Request)this.message, value);
    return this;
  }
  public final RequestBuilder setStartTime(final long value) {
    this.ensureBuilder();
    Request.setStartTime((Request)this.message, value);
    return this;
  }
  public final RequestBuilder setEndTime(final long value) {
    this.ensureBuilder();
    Request.setEndTime((Request)this.message, value);
    return this;
  }
  public final RequestBuilder setLabel(final java.lang.String value) {
    this.ensureBuilder();
    Request.setLabel((Request)this.message, value);
    return this;
  }
  public final RequestBuilder setCategory(final java.lang.String value) {
    this.ensureBuilder();
    Request.setCategory((Request)this.message, value);
    return this;
  }
  public final RequestBuilder setPath(final java.lang.String value) {
    this.ensureBuilder();
    Request.setPath((Request)this.message, value);
    return this;
  }
  public final RequestBuilder addAllLabels(final java.lang.Iterable<? extends Label> value) {
    this.ensureBuilder();
    Request.addAllLabels((Request)this.message, value);
    return this;
  }

  public final RequestBuilder setEnabled(final boolean value) {
    this.ensureBuilder();
    Request.setEnabled((Request)this.message, value);
    return this;
  }
  public final RequestBuilder setVerbose(final boolean value) {
    this.ensureBuilder();
    Request.setVerbose((Request)this.message, value);
    return this;
  }
}
