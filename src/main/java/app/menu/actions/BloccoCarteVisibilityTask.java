/*
 * Runnable that applies a BloccoCarteVisibilityResponse to the menu by passing the response's
 * isVisible value to setBloccoCarteVisible on the owner's inner subscriber.
 */
package app.menu.actions;

import it.bps.scrigno.features.menu.MenuFragment.MenuBloccoOwner;
import it.bps.scrigno.services.utente.BloccoCarteVisibilityResponse;

public final class BloccoCarteVisibilityTask implements Runnable {
    public final MenuBloccoOwner subscriber;
    public final BloccoCarteVisibilityResponse response;

    public BloccoCarteVisibilityTask(final MenuBloccoOwner subscriber, final BloccoCarteVisibilityResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }

    @Override
    public void run() {
        // The response is held and read only when run, so the visibility it reports is applied at
        // that moment.
        this.subscriber.subscriber.setBloccoCarteVisible(this.response.isVisible());
    }
}
