/*
 * Runnable that calls mostraPopupAppToApp with true on the captured fragment each time it runs. It
 * keeps no other state.
 */
package app.features.dispositiva;

import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;

public final class ShowAppToAppPopupTask implements Runnable {
    public final RiepilogoDispositivaFragment fragment;

    public ShowAppToAppPopupTask(RiepilogoDispositivaFragment riepilogoDispositivaFragment) {
        this.fragment = riepilogoDispositivaFragment;
    }

    @Override
    public final void run() {
        this.fragment.mostraPopupAppToApp(true);
    }
}
