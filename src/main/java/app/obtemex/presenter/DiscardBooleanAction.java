/*
 * Shared no-op action that ignores a Boolean result, reached through its INSTANCE singleton.
 */
package app.obtemex.presenter;

import rx.functions.Action1;

public final class DiscardBooleanAction implements Action1<Boolean> {
    public static final DiscardBooleanAction INSTANCE = new DiscardBooleanAction();

    @Override
    public void call(Boolean result) {
    }
}
