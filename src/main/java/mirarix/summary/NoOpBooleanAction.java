/*
 * Rx action that accepts a Boolean and does nothing with it, shared through a single instance.
 */
package mirarix.summary;

import rx.functions.Action1;

public final class NoOpBooleanAction implements Action1
{
    public static final NoOpBooleanAction INSTANCE = new NoOpBooleanAction();
    
    // The result is ignored
    @Override
    public final void call(final Object o) {
        // The cast still throws ClassCastException if the item is not a Boolean.
        final Boolean value = (Boolean)o;
    }
}
