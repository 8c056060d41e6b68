/*
 * Redeclares the unknown-field accessor and the initialization check from MessageLiteOrBuilder for
 * the messages and builders here.
 */
package app.proto;

import app.core.MessageLite;
import app.core.MessageLiteOrBuilder;
import app.core.MessageType;

public interface MessageOrBuilder<T extends MessageType> extends MessageLiteOrBuilder {
  @Override
  MessageLite getUnknownFields();

  @Override
  boolean isInitialized();
}
