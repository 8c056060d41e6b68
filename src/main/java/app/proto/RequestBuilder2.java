/*
 * Builder for Request3 whose setters each call copyOnWrite, then the matching Request3 static
 * setter on instance, and return this for chaining. It starts from Request3.defaultInstance; the
 * byte constructor is the one Request3's dynamicMethod uses, since the no-argument one is private.
 */
package app.proto;

public final class RequestBuilder2 extends GeneratedBuilder<Request3, RequestBuilder2> implements MessageOrBuilder {
    private RequestBuilder2() {
        super(Request3.defaultInstance());
    }

    public RequestBuilder2(byte b) {
        this();
    }

    public final RequestBuilder2 setCode(int i) {
        copyOnWrite();
        Request3.setCode((Request3) this.instance, i);
        return this;
    }

    public final RequestBuilder2 setTitle(String str) {
        copyOnWrite();
        Request3.setTitle((Request3) this.instance, str);
        return this;
    }

    public final RequestBuilder2 addEntries(StringPair stringPair) {
        copyOnWrite();
        Request3.addEntries((Request3) this.instance, stringPair);
        return this;
    }

    /**
     * The iterable may hold any Contact subtype; Request3.addAllExtras takes it as a raw Iterable.
     */
    public final RequestBuilder2 addAllExtras(Iterable<? extends Contact> iterable) {
        copyOnWrite();
        Request3.addAllExtras((Request3) this.instance, iterable);
        return this;
    }

    public final RequestBuilder2 setLabel(String str) {
        copyOnWrite();
        Request3.setLabel((Request3) this.instance, str);
        return this;
    }

    public final RequestBuilder2 setNote(String str) {
        copyOnWrite();
        Request3.setNote((Request3) this.instance, str);
        return this;
    }
}
