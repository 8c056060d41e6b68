package app.core;

import app.proto.MessageOrBuilder;

/**
 * Implements MessageOrBuilder with no members of its own.
 */
public final class NoopBackgroundTask implements MessageOrBuilder {
}
