/*
 * Defers a call to ControllareFragment.disabilitaBottoni so it can be posted to a handler or run
 * later, holding the fragment until then.
 */
package app.controllare.listeners;

import it.bps.scrigno.features.controllare.ControllareFragment;

public final class DisabilitaBottoniRunnable implements Runnable {
    public final ControllareFragment fragment;

    public DisabilitaBottoniRunnable(ControllareFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.disabilitaBottoni();
    }
}
