/*
 * Implements MessageOrBuilder over Priority, with overrides for the unknown-fields accessor and
 * the initialization check.
 */
package app.proto;

import app.core.MessageLite;

public final class EmptyProviderInfo implements MessageOrBuilder<Priority> {
    @Override
    public MessageLite getUnknownFields() {
        throw null;
    }

    @Override
    public boolean isInitialized() {
        throw null;
    }
}
