/*
 * Holds a message with one repeated field 1 of Event entries and no presence bits, because a
 * repeated field is present whenever it is non-empty. Entries are appended through the static
 * addEntry, which PageListBuilder calls, or by parsing. Both paths copy the list before the first
 * write if it is not modifiable. dynamicMethod case 3 freezes the list, case 5 selects the whole
 * list during a visit, and case 8 lazily creates the parser. getSerializedSize sums every entry's
 * tagged size and caches the total.
 */
package app.proto;

import java.io.IOException;
import java.util.Objects;

import app.core.CodedInputReader;
import app.core.CodedWriter;
import app.core.MergeVisitor;
import app.core.MethodSwitchMap;
import app.core.ProtoException;
import app.core.ProtobufRegistry;
import app.core.ValueSelector;

public final class PageList extends GeneratedMessage<PageList, PageListBuilder> implements MessageOrBuilder {
    /**
     * Lazily created in case 8 with double-checked locking. volatile lets other threads see the
     * finished parser.
     */
    private static volatile Parser<PageList> PARSER;
    private static final PageList DEFAULT_INSTANCE = new PageList();
    /**
     * Starts as ProtobufLists' empty list. It is copied before the first addition whenever
     * isModifiable reports false.
     */
    public ProtobufList<Event> entries = ProtobufLists.emptyProtobufList();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private PageList() {
    }

    /**
     * A null event is rejected here, before the list is copied or changed.
     */
    public static void addEntry(PageList pageList, Event event) {
        Objects.requireNonNull(event);
        // Copy-on-write: on a new message, the first addEntry replaces the empty list with a
        // mutable copy and then adds the event, giving a list of size 1.
        if (!pageList.entries.isModifiable()) {
            pageList.entries = GeneratedMessage.mutableCopy(pageList.entries);
        }
        pageList.entries.add(event);
    }

    public static PageList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PageListBuilder newBuilder() {
        return (PageListBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static Parser<PageList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static PageList defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        // Each entry adds its own field-1 message size. An empty list adds 0, so only the unknown
        // fields count.
        for (int i3 = 0; i3 < this.entries.size(); i3++) {
            i2 += CodedWriter.computeMessageSize(1, this.entries.get(i3));
        }
        int serializedSize = this.unknownFields.getSerializedSize() + i2;
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        int method = MethodSwitchMap.VALUES[i - 1];
        switch (method) {
            case 1:
                return new PageList();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // Freezes the entries list. This is the only per-instance work the freeze step
                // does for this message.
                this.entries.makeImmutable();
                return null;
            case 4:
                return new PageListBuilder((byte) 0);
            case 5:
                ValueSelector valueSelector = (ValueSelector) obj;
                PageList pageList = (PageList) obj2;
                // The whole list is chosen by selectRef. There are no presence bits to combine.
                this.entries = valueSelector.selectRef(this.entries, pageList.entries);
                // The body is empty because the message keeps no bitField.
                if (valueSelector == MergeVisitor.INSTANCE) {
                }
                return this;
            case 6:
                CodedInputReader codedInputReader = (CodedInputReader) obj;
                ProtobufRegistry protobufRegistry = (ProtobufRegistry) obj2;
                boolean z = false;
                while (!z) {
                    try {
                        int readTag = codedInputReader.readTag();
                        if (readTag != 0) {
                            // Tag 10 is field 1, length-delimited: (1 << 3) | 2. Each occurrence
                            // appends one Event in input order.
                            if (readTag == 10) {
                                // Performs the same copy-on-write check as addEntry, because the
                                // list may still be the shared empty or a frozen one.
                                if (!this.entries.isModifiable()) {
                                    this.entries = GeneratedMessage.mutableCopy(this.entries);
                                }
                                this.entries.add(codedInputReader.readMessage(Event.parser(), protobufRegistry));
                                continue;
                            }
                            // Unrecognised tags are kept by parseUnknownField. A false return ends
                            // the loop.
                            if (parseUnknownField(readTag, codedInputReader)) {
                                continue;
                            }
                        }
                        z = true;
                    } catch (ProtoException e2) {
                        // Every failure surfaces as a RuntimeException. An IOException is first
                        // converted into a ProtoException.
                        throw new RuntimeException(e2);
                    } catch (IOException e) {
                        throw new RuntimeException(new ProtoException(e.getMessage()));
                    }
                }
                // Parsing ends by returning DEFAULT_INSTANCE, the same as case 7.
                break;
            case 7:
                break;
            case 8:
                // Double-checked locking, so only one DefaultParser is ever published.
                if (PARSER == null) {
                    synchronized (PageList.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void writeTo(CodedWriter codedWriter) throws IOException {
        // Entries are written in list order, each as field 1, so parsing rebuilds them in the same
        // order.
        for (int i = 0; i < this.entries.size(); i++) {
            codedWriter.writeMessage(1, this.entries.get(i));
        }
        this.unknownFields.writeTo(codedWriter);
    }
}
