package app.core;

import app.proto.Option;
import app.proto.Predicate;

public final class NonNullFilter implements Predicate<Option<InstalledAppInfo>> {

  public static final NonNullFilter INSTANCE = new NonNullFilter();

  @Override
  public final boolean test(Option<InstalledAppInfo> input) {
    // touches InstalledAppInfo's static state before checking
    final byte[] emptyBytes = InstalledAppInfo.EMPTY_BYTES;
    // Only a null Option is rejected. Its contents are not checked.
    return input != null;
  }

  private NonNullFilter() {}
}
