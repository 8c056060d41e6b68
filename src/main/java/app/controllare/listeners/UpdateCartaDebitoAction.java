/*
 * RxJava Action1 that ignores the emitted value and calls updateUICartaDebito on the fragment each
 * time it is invoked.
 */
package app.controllare.listeners;

import it.bps.scrigno.features.controllare.ControllareFragment;

import rx.functions.Action1;

public final class UpdateCartaDebitoAction implements Action1 {
    public final ControllareFragment subscriber;

    public UpdateCartaDebitoAction(ControllareFragment subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void call(Object result) {
        subscriber.updateUICartaDebito();
    }
}
