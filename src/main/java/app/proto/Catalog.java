/*
 * Holds a protocol-buffer-style message with two repeated message fields, items as field 1 of
 * Request2 and tags as field 2 of Batch, plus unknown fields kept from parsing. getSerializedSize
 * and writeTo walk the fields in the same order, and dynamicMethod routes generic requests such as
 * new instance, default, freeze, builder, visitor merge, parse and parser through MethodSwitchMap.
 * The static helpers change a given instance's lists and are what CatalogBuilder calls; a list is
 * copied to a mutable one before the first add.
 */
package app.proto;

import java.io.IOException;

import app.core.ProtobufRegistry;
import app.core.MergeVisitor;
import app.core.ValueSelector;
import app.core.ProtoException;
import core.MethodSwitchMap;
import app.core.CodedInputReader;
import app.core.CodedWriter;

public final class Catalog
extends GeneratedMessage<Catalog, CatalogBuilder>
implements MessageOrBuilder {
    /**
     * Frozen instance created in the static block; it backs getDefaultInstance, newBuilder and
     * parser.
     */
    private static final Catalog DEFAULT_INSTANCE;
    /**
     * Created on first request in dynamicMethod; volatile so the double-checked lock publishes it
     * fully.
     */
    private static volatile Parser<Catalog> PARSER;
    public ProtobufList<Request2> items = ProtobufLists.emptyProtobufList();
    public ProtobufList<Batch> tags = ProtobufLists.emptyProtobufList();

    private Catalog() {
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks an uncomputed size; otherwise the stored total is returned without walking the
        // lists.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        int i = 0;
        while (i < this.items.size()) {
            size2 += CodedWriter.computeMessageSize(1, this.items.get(i));
            ++i;
        }
        int j = 0;
        while (j < this.tags.size()) {
            size2 += CodedWriter.computeMessageSize(2, this.tags.get(j));
            ++j;
        }
        // Unknown fields count too, so bytes kept from parsing survive a rewrite.
        this.memoizedSize = size2 += this.unknownFields.getSerializedSize();
        return size2;
    }

    @Override
    public final void writeTo(CodedWriter output) throws IOException {
        int i = 0;
        while (i < this.items.size()) {
            output.writeMessage(1, this.items.get(i));
            ++i;
        }
        int j = 0;
        while (j < this.tags.size()) {
            output.writeMessage(2, this.tags.get(j));
            ++j;
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final Object dynamicMethod(int method, Object a, Object b) {
        // method is 1-based; the mapped case picks the action, and a case not listed below throws
        // UnsupportedOperationException.
        switch (MethodSwitchMap.cases[method - 1]) {
            case 1: {
                return new Catalog();
            }
            case 2: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                // Freezing both lists makes later adds go through mutableCopy first.
                this.items.makeImmutable();
                this.tags.makeImmutable();
                return null;
            }
            case 4: {
                return new CatalogBuilder((byte) 0);
            }
            case 5: {
                ValueSelector visitor = (ValueSelector)a;
                Catalog other = (Catalog)b;
                // The visitor picks each list reference from this instance or other, and this
                // instance is returned.
                this.items = visitor.selectRef(this.items, other.items);
                this.tags = visitor.selectRef(this.tags, other.tags);
                MergeVisitor visitor2 = MergeVisitor.INSTANCE;
                return this;
            }
            case 6: {
                CodedInputReader input = (CodedInputReader)a;
                ProtobufRegistry extensionRegistry = (ProtobufRegistry)b;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tags are (field << 3) | wire type: 10 is field 1 and 18 is field 2, both
                        // length-delimited (wire type 2); 0 means the input ended.
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 10: {
                                // A frozen list is replaced by a mutable copy before adding.
                                if (!this.items.isModifiable()) {
                                    this.items = GeneratedMessage.mutableCopy(this.items);
                                }
                                this.items.add(input.readMessage(Request2.parser(), extensionRegistry));
                                break;
                            }
                            case 18: {
                                if (!this.tags.isModifiable()) {
                                    this.tags = GeneratedMessage.mutableCopy(this.tags);
                                }
                                this.tags.add(input.readMessage(Batch.parser(), extensionRegistry));
                                break;
                            }
                            default: {
                                // Unrecognised tags are kept as unknown fields; a false return
                                // ends the loop.
                                if (!this.parseUnknownField(tag, input)) {
                                    done = true;
                                }
                            }
                        }
                    }
                    catch (ProtoException e) {
                        throw new RuntimeException(e);
                    }
                    catch (IOException e2) {
                        // Both failures leave the loop as unchecked exceptions, an IOException
                        // rewrapped as a ProtoException carrying its message.
                        throw new RuntimeException(new ProtoException(e2.getMessage()));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case 7: {
                return DEFAULT_INSTANCE;
            }
            case 8: {
                if (PARSER == null) {
                    synchronized (Catalog.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultParser<Catalog>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static CatalogBuilder newBuilderFrom(Catalog prototype) {
        // Starts from a fresh builder over the default instance and merges the prototype into it.
        return (CatalogBuilder) ((CatalogBuilder) DEFAULT_INSTANCE.newBuilderForType()).mergeFrom(prototype);
    }

    public static void addAllItems(Catalog instance, Iterable values) {
        // Copy-on-write: the list is copied before values are appended, so a frozen list is left
        // as it was.
        if (!instance.items.isModifiable()) {
            instance.items = GeneratedMessage.mutableCopy(instance.items);
        }
        Lists.addAll(values, instance.items);
    }

    public static Catalog getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearTags(Catalog instance) {
        // Clearing swaps in a new empty list instead of emptying the current one, so a list object
        // held elsewhere keeps its elements.
        instance.tags = ProtobufLists.emptyProtobufList();
    }

    public static CatalogBuilder newBuilder() {
        return DEFAULT_INSTANCE.newBuilderForType();
    }

    public static void clearItems(Catalog instance) {
        instance.items = ProtobufLists.emptyProtobufList();
    }

    public static void addAllTags(Catalog instance, Iterable values) {
        if (!instance.tags.isModifiable()) {
            instance.tags = GeneratedMessage.mutableCopy(instance.tags);
        }
        Lists.addAll(values, instance.tags);
    }

    public static Parser<Catalog> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Catalog defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Frozen once at class load, before any builder or parser uses it.
        DEFAULT_INSTANCE = new Catalog();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
