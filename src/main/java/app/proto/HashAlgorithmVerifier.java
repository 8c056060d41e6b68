/*
 * Both methods throw NullPointerException, since throw null raises one.
 */
package app.proto;

import app.core.MessageLite;

public final class HashAlgorithmVerifier implements MessageOrBuilder<HashAlgorithm> {
  @Override
  public boolean isInitialized() {
    throw null;
  }

  @Override
  public MessageLite getUnknownFields() {
    throw null;
  }
}
