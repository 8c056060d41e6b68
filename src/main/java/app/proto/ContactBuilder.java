/*
 * Edits a wrapped Contact: each setter calls ensureMutable first, then sets the field and its
 * presence bit through Contact's static setter, and returns the builder for chaining.
 */
package app.proto;

public final class ContactBuilder
extends GeneratedBuilder<Contact, ContactBuilder>
implements MessageOrBuilder {
    private ContactBuilder() {
        super(Contact.getDefaultInstance());
    }

    /**
     * The byte is ignored; Contact's dynamicMethod builds instances through this constructor.
     */
    public ContactBuilder(byte marker) {
        this();
    }

    /**
     * A null value throws NullPointerException from Contact.setKind.
     */
    public final ContactBuilder setKind(HashAlgorithm value) {
        this.ensureMutable();
        Contact.setKind((Contact) this.message, value);
        return this;
    }

    public final ContactBuilder setFirst(String value) {
        this.ensureMutable();
        Contact.setFirst((Contact) this.message, value);
        return this;
    }

    public final ContactBuilder setEmail(String value) {
        this.ensureMutable();
        Contact.setEmail((Contact) this.message, value);
        return this;
    }

    public final ContactBuilder setLast(String value) {
        this.ensureMutable();
        Contact.setLast((Contact) this.message, value);
        return this;
    }
}
