/*
 * Holds a message of eight strings and a boolean: name through country at fields 1 to 7,
 * postalCode at 17 and hidden at 18, each with its own presence bit in bitField. Sizing and
 * writing cover only fields whose bit is set, in field-number order, followed by unknown fields
 * kept from parsing. dynamicMethod dispatches creation, merging, parsing and parser lookup by
 * numeric code. The static setters take the target Profile explicitly and are what ProfileBuilder
 * calls after ensureMutable; postalCode has no setter and gets a value only through parsing or
 * merging.
 */
package app.proto;

import java.io.IOException;
import java.util.Objects;

import app.core.MergeVisitor;
import app.core.MethodTable;
import app.core.ProtoException;
import app.core.ValueSelector;
import app.core.CodedInputReader;
import app.core.CodedWriter;

public final class Profile extends GeneratedMessage<Profile, ProfileBuilder>
        implements MessageOrBuilder {
    /**
     * Shared empty message handed out by getDefaultInstance and case 2.
     */
    private static final Profile DEFAULT_INSTANCE = new Profile();

    /**
     * Volatile so that the double-checked locking in case 8 publishes a fully built parser.
     */
    private static volatile Parser<Profile> PARSER;

    /**
     * One bit per field in declaration order: 0x1 name, 0x2 email, 0x4 phone, 0x8 address, 0x10
     * website, 0x20 city, 0x40 country, 0x80 postalCode, 0x100 hidden.
     */
    private int bitField;

    private String name = "";
    private String email = "";
    private String phone = "";
    private String address = "";
    private String website = "";
    private String city = "";
    private String country = "";
    private String postalCode = "";

    /**
     * False by default; without bit 0x100 it is left out of the output entirely.
     */
    private boolean hidden;

    static {
        // Frozen once at class load; the builder and the parser start from it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Profile() {}

    public static Profile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Profile> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ProfileBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    private boolean hasName() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    private boolean hasEmail() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    private boolean hasPhone() {
        return (bitField & 0x00000004) == 0x00000004;
    }

    private boolean hasAddress() {
        return (bitField & 0x00000008) == 0x00000008;
    }

    private boolean hasWebsite() {
        return (bitField & 0x00000010) == 0x00000010;
    }

    private boolean hasCity() {
        return (bitField & 0x00000020) == 0x00000020;
    }

    private boolean hasCountry() {
        return (bitField & 0x00000040) == 0x00000040;
    }

    /**
     * Deprecated, but still consulted by the merge in case 5.
     */
    @Deprecated
    private boolean hasPostalCode() {
        return (bitField & 0x00000080) == 0x00000080;
    }

    private boolean hasHidden() {
        return (bitField & 0x00000100) == 0x00000100;
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed; after the first call the cached total is returned as is.
        int size = memoizedSize;
        if (size != -1) return size;
        size = 0;
        if ((bitField & 0x00000001) == 0x00000001) {
            size += CodedWriter.computeStringSize(1, name);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += CodedWriter.computeStringSize(2, email);
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            size += CodedWriter.computeStringSize(3, phone);
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            size += CodedWriter.computeStringSize(4, address);
        }
        if ((bitField & 0x00000010) == 0x00000010) {
            size += CodedWriter.computeStringSize(5, website);
        }
        if ((bitField & 0x00000020) == 0x00000020) {
            size += CodedWriter.computeStringSize(6, city);
        }
        if ((bitField & 0x00000040) == 0x00000040) {
            size += CodedWriter.computeStringSize(7, country);
        }
        if ((bitField & 0x00000080) == 0x00000080) {
            // Fields 17 and 18 have tags 138 and 144, which need two varint bytes, while fields 1
            // to 7 have tags 10 to 58, which fit in one.
            size += CodedWriter.computeStringSize(17, postalCode);
        }
        if ((bitField & 0x00000100) == 0x00000100) {
            // A bool's encoded length does not depend on its value, so only the field number is
            // passed.
            size += CodedWriter.computeBoolSize(18);
        }
        return memoizedSize = unknownFields.getSerializedSize() + size;
    }

    @Override
    public final Object dynamicMethod(int method, Object first, Object second) {
        // The method number is mapped to its case through the shared table.
        switch (MethodTable.map[method - 1]) {
            case 1:
                return new Profile();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // Nothing to freeze: there is no repeated field.
                return null;
            case 4:
                return new ProfileBuilder((byte) 0);
            case 5: {
                ValueSelector visitor = (ValueSelector) first;
                Profile other = (Profile) second;
                // Each of the nine fields takes the visitor's result, given both presence flags
                // and both values; postalCode is merged like the rest.
                name = visitor.visitString(hasName(), name, other.hasName(), other.name);
                email = visitor.visitString(hasEmail(), email, other.hasEmail(), other.email);
                phone = visitor.visitString(hasPhone(), phone, other.hasPhone(), other.phone);
                address = visitor.visitString(hasAddress(), address, other.hasAddress(), other.address);
                website = visitor.visitString(hasWebsite(), website, other.hasWebsite(), other.website);
                city = visitor.visitString(hasCity(), city, other.hasCity(), other.city);
                country = visitor.visitString(hasCountry(), country, other.hasCountry(), other.country);
                postalCode = visitor.visitString(hasPostalCode(), postalCode, other.hasPostalCode(), other.postalCode);
                hidden = visitor.visitBoolean(hasHidden(), hidden, other.hasHidden(), other.hidden);
                if (visitor == MergeVisitor.INSTANCE) {
                    // ORed only for the merge visitor, so a field set on either side stays set;
                    // e.g. 0x001 | 0x100 = 0x101 keeps both name and hidden.
                    bitField |= other.bitField;
                }
                return this;
            }
            case 6: {
                CodedInputReader input = (CodedInputReader) first;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // A zero tag marks the end of the input.
                        if (tag != 0) {
                            // Tags 10, 18, 26, 34, 42, 50 and 58 are fields 1 to 7 with wire type
                            // 2, each field × 8 + 2; for example 42 = 5 × 8 + 2 is website.
                            if (tag == 10) {
                                String s = input.readString();
                                bitField |= 0x00000001;
                                name = s;
                                continue;
                            }
                            if (tag == 18) {
                                String s = input.readString();
                                bitField |= 0x00000002;
                                email = s;
                                continue;
                            }
                            if (tag == 26) {
                                String s = input.readString();
                                bitField |= 0x00000004;
                                phone = s;
                                continue;
                            }
                            if (tag == 34) {
                                String s = input.readString();
                                bitField |= 0x00000008;
                                address = s;
                                continue;
                            }
                            if (tag == 42) {
                                String s = input.readString();
                                bitField |= 0x00000010;
                                website = s;
                                continue;
                            }
                            if (tag == 50) {
                                String s = input.readString();
                                bitField |= 0x00000020;
                                city = s;
                                continue;
                            }
                            if (tag == 58) {
                                String s = input.readString();
                                bitField |= 0x00000040;
                                country = s;
                                continue;
                            }
                            // Tag 138 = 17 × 8 + 2, postalCode; a later occurrence overwrites an
                            // earlier one.
                            if (tag == 138) {
                                String s = input.readString();
                                bitField |= 0x00000080;
                                postalCode = s;
                                continue;
                            }
                            // Tag 144 = 18 × 8 + 0, hidden as a varint bool.
                            if (tag == 144) {
                                bitField |= 0x00000100;
                                hidden = input.readBool();
                                continue;
                            }
                            // When parseUnknownField returns false the loop ends, as it does on a
                            // zero tag.
                            if (parseUnknownField(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (ProtoException e) {
                        // Parse errors escape unchecked; an IOException is first wrapped in a
                        // ProtoException with the same message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new ProtoException(e.getMessage()));
                    }
                }
                break;
            }
            case 7:
                break;
            case 8:
                if (PARSER == null) {
                    synchronized (Profile.class) {
                        if (PARSER == null) {
                            // Built from the frozen default instance; the outer null check skips
                            // the lock once the parser is set.
                            PARSER = new SemanticParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Cases 6 and 7 fall through to here and return the default instance rather than this
        // message.
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void writeTo(CodedWriter output) throws IOException {
        // Same conditions as getSerializedSize, so the cached size matches the bytes written.
        if ((bitField & 0x00000001) == 0x00000001) {
            output.writeString(1, name);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.writeString(2, email);
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            output.writeString(3, phone);
        }
        if ((bitField & 0x00000008) == 0x00000008) {
            output.writeString(4, address);
        }
        if ((bitField & 0x00000010) == 0x00000010) {
            output.writeString(5, website);
        }
        if ((bitField & 0x00000020) == 0x00000020) {
            output.writeString(6, city);
        }
        if ((bitField & 0x00000040) == 0x00000040) {
            output.writeString(7, country);
        }
        if ((bitField & 0x00000080) == 0x00000080) {
            output.writeString(17, postalCode);
        }
        // Written even when false, as long as bit 0x100 is set.
        if ((bitField & 0x00000100) == 0x00000100) {
            output.writeBool(18, hidden);
        }
        // Unknown fields go last, after all known fields.
        unknownFields.writeTo(output);
    }

    /**
     * Null is rejected before the bit is touched, so a failed call leaves the profile unchanged;
     * city is bit 0x20.
     */
    public static void setCity(Profile profile, String value) {
        Objects.requireNonNull(value);
        profile.bitField |= 0x00000020;
        profile.city = value;
    }

    /**
     * The bit is set for false too, so an explicit false is written while an unset hidden is not.
     */
    public static void setHidden(Profile profile, boolean value) {
        profile.bitField |= 0x00000100;
        profile.hidden = value;
    }

    /**
     * Bit 0x1; like every string setter here, null throws before any change.
     */
    public static void setName(Profile profile, String value) {
        Objects.requireNonNull(value);
        profile.bitField |= 0x00000001;
        profile.name = value;
    }

    public static void setPhone(Profile profile, String value) {
        Objects.requireNonNull(value);
        profile.bitField |= 0x00000004;
        profile.phone = value;
    }

    public static void setEmail(Profile profile, String value) {
        Objects.requireNonNull(value);
        profile.bitField |= 0x00000002;
        profile.email = value;
    }

    public static void setAddress(Profile profile, String value) {
        Objects.requireNonNull(value);
        profile.bitField |= 0x00000008;
        profile.address = value;
    }

    public static void setWebsite(Profile profile, String value) {
        Objects.requireNonNull(value);
        profile.bitField |= 0x00000010;
        profile.website = value;
    }

    public static void setCountry(Profile profile, String value) {
        Objects.requireNonNull(value);
        profile.bitField |= 0x00000040;
        profile.country = value;
    }
}
