package app.core;

import app.proto.Mapper;

/**
 * Marks each package for signature verification; the flag argument is not used
 */

public final class EnablingMapper implements Mapper<InstalledAppInfo, InstalledAppInfo> {

  @Override
  public final InstalledAppInfo apply(InstalledAppInfo input) {
    // Mutates and returns the same object, so every entry passing through keeps the flag.
    input.verifySignatures = true;
    return input;
  }

  public EnablingMapper(boolean enable) {}
}
