/*
 * Builder seeded with the default Token; it defines no setters of its own.
 */
package app.proto;

public final class TokenBuilder extends GeneratedBuilder<Token, TokenBuilder>
        implements MessageOrBuilder {
    private TokenBuilder() {
        super(Token.getDefaultInstance());
    }

    public TokenBuilder(byte b) {
        this();
    }
}
