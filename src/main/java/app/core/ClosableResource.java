package app.core;

import java.io.Closeable;

public class ClosableResource implements Closeable {
  /**
   * close does nothing, so calling it more than once is harmless.
   */
  @Override
  public void close() {}
}
