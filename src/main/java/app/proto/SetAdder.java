/*
 * Adds obj2 to obj, which must be a Set or the cast fails with ClassCastException.
 */
package app.proto;

import java.util.Set;

public final class SetAdder implements Accumulator {
  @Override
  public final void add3(Object obj, Object obj2) {
    ((Set) obj).add(obj2);
  }
}
