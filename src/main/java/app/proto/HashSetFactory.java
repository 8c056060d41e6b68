/*
 * Returns a fresh, empty HashSet from every create call.
 */
package app.proto;

import java.util.HashSet;

public final class HashSetFactory implements ContainerFactory {
  @Override
  public final Object create() {
    return new HashSet<>();
  }
}
