/*
 * Selects a CartaBlocco with selectorRapportoDispositiva.setRapportoSelectedNoCallBack when run.
 * SetRapportoTask is the counterpart that calls setRapportoSelected.
 */
package app.cardblock;

import it.bps.scrigno.entities.CartaBlocco;
import it.bps.scrigno.features.help.BloccaHelpFragment;

public final class SetRapportoNoCallbackTask implements Runnable {
    public final BloccaHelpFragment fragment;
    public final CartaBlocco card;

    public SetRapportoNoCallbackTask(BloccaHelpFragment fragment, CartaBlocco card) {
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public final void run() {
        fragment.selectorRapportoDispositiva.setRapportoSelectedNoCallBack(card);
    }
}
