/*
 * Accumulator that appends the second argument to the first, cast to List.
 */
package app.proto;

import java.util.List;

public final class ListAdder implements Accumulator {
    @Override
    public final void add(Object obj, Object obj2) {
        ((List) obj).add(obj2);
    }
}
