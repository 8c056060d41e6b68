/*
 * Selects the given CartaBlocco through selectorRapportoDispositiva.setRapportoSelected when run.
 * SetRapportoNoCallbackTask does the same through the NoCallBack variant.
 */
package app.cardblock;

import it.bps.scrigno.entities.CartaBlocco;
import it.bps.scrigno.features.help.BloccaHelpFragment;

public final class SetRapportoTask implements Runnable {
    public final BloccaHelpFragment fragment;
    public final CartaBlocco card;

    public SetRapportoTask(BloccaHelpFragment fragment, CartaBlocco card) {
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public final void run() {
        fragment.selectorRapportoDispositiva.setRapportoSelected(card);
    }
}
