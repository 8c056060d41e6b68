/*
 * Edits a PageList that starts from its shared default. addEntry calls ensureMutable and then
 * PageList's static addEntry, and getEntriesCount reads from the builder's current message.
 */
package app.proto;

public final class PageListBuilder extends GeneratedBuilder<PageList, PageListBuilder> implements MessageOrBuilder {
    private PageListBuilder() {
        super(PageList.defaultInstance());
    }

    /**
     * The byte parameter is unused. It lets PageList's case 4 reach the private constructor.
     */
    public PageListBuilder(byte b) {
        this();
    }

    /**
     * Counts the entries in the message this builder is currently editing.
     */
    public final int getEntriesCount() {
        return ((PageList) this.message).entries.size();
    }

    /**
     * A null event throws inside PageList.addEntry, and the list stays unchanged.
     */
    public final PageListBuilder addEntry(Event event) {
        ensureMutable();
        PageList.addEntry((PageList) this.message, event);
        return this;
    }
}
