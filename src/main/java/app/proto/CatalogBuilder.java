/*
 * Edits a wrapped Catalog for chained calls: every mutator first calls ensureMutable, then hands
 * the message to the matching Catalog static helper and returns the builder.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class CatalogBuilder
extends GeneratedBuilder<Catalog, CatalogBuilder>
implements MessageOrBuilder {
    private CatalogBuilder() {
        super(Catalog.defaultInstance());
    }

    /**
     * The byte argument is ignored; Catalog's dynamicMethod creates builders through this
     * constructor.
     */
    public CatalogBuilder(byte marker) {
        this();
    }

    public final CatalogBuilder addAllItems(Iterable<? extends Request2> values) {
        this.ensureMutable();
        Catalog.addAllItems((Catalog) this.message, values);
        return this;
    }

    /**
     * A read-only view of the current list object; after clearItems swaps the list, an older view
     * no longer reflects it.
     */
    public final List<Request2> getItemsList() {
        return Collections.unmodifiableList(((Catalog) this.message).items);
    }

    public final CatalogBuilder clearTags() {
        this.ensureMutable();
        Catalog.clearTags((Catalog) this.message);
        return this;
    }

    public final CatalogBuilder clearItems() {
        this.ensureMutable();
        Catalog.clearItems((Catalog) this.message);
        return this;
    }

    public final CatalogBuilder addAllTags(Iterable<? extends Batch> values) {
        this.ensureMutable();
        Catalog.addAllTags((Catalog) this.message, values);
        return this;
    }
}
