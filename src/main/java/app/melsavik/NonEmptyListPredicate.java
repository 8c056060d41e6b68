/*
 * Returns TRUE only for a non-null list with at least one element; null or empty gives FALSE.
 */
package app.melsavik;

import java.util.List;

import rx.functions.Func1;

public final class NonEmptyListPredicate implements Func1<List, Boolean> {

    public static final NonEmptyListPredicate INSTANCE = new NonEmptyListPredicate();

    @Override
    public Boolean call(List list) {
        return list != null && !list.isEmpty() ? Boolean.TRUE : Boolean.FALSE;
    }
}
