package app.core;

import app.proto.Predicate;

import java.io.File;

/**
 * Matches files whose name contains "odex"
 */
public final class OdexFileFilter implements Predicate<File> {

  public static final OdexFileFilter INSTANCE = new OdexFileFilter();

  @Override
  public final boolean test(File input) {
    // touches InstalledAppInfo's static state before checking
    final byte[] emptyBytes = InstalledAppInfo.EMPTY_BYTES;
    // The match can be anywhere in the name and is case-sensitive: "base.odex" passes, "BASE.ODEX"
    // does not.
    return input.getName()
        .contains("odex");
  }

  private OdexFileFilter() {}
}
