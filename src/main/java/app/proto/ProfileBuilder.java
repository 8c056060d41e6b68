/*
 * Fluent builder for Profile, seeded with the default instance by the private constructor. Each
 * setter calls ensureMutable before handing the wrapped instance to the matching static Profile
 * setter, then returns itself for chaining, so null strings are rejected there. Every field except
 * postalCode has a setter.
 */
package app.proto;

public final class ProfileBuilder extends GeneratedBuilder<Profile, ProfileBuilder>
        implements MessageOrBuilder {
    private ProfileBuilder() {
        super(Profile.getDefaultInstance());
    }

    /**
     * The byte argument is unused; construction goes through the private constructor.
     */
    public ProfileBuilder(byte b) {
        this();
    }

    public final ProfileBuilder setName(String value) {
        ensureMutable();
        Profile.setName((Profile) instance, value);
        return this;
    }

    public final ProfileBuilder setEmail(String value) {
        ensureMutable();
        Profile.setEmail((Profile) instance, value);
        return this;
    }

    public final ProfileBuilder setPhone(String value) {
        ensureMutable();
        Profile.setPhone((Profile) instance, value);
        return this;
    }

    public final ProfileBuilder setAddress(String value) {
        ensureMutable();
        Profile.setAddress((Profile) instance, value);
        return this;
    }

    public final ProfileBuilder setWebsite(String value) {
        ensureMutable();
        Profile.setWebsite((Profile) instance, value);
        return this;
    }

    public final ProfileBuilder setCity(String value) {
        ensureMutable();
        Profile.setCity((Profile) instance, value);
        return this;
    }

    public final ProfileBuilder setCountry(String value) {
        ensureMutable();
        Profile.setCountry((Profile) instance, value);
        return this;
    }

    /**
     * Takes a primitive, so unlike the string setters it cannot fail on null.
     */
    public final ProfileBuilder setHidden(boolean value) {
        ensureMutable();
        Profile.setHidden((Profile) instance, value);
        return this;
    }
}
