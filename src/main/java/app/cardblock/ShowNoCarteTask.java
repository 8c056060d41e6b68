/*
 * Calls showMsgNoCarte(true) when run; SetListaRapportiTask makes the same call with false.
 */
package app.cardblock;

import it.bps.scrigno.features.help.BloccaHelpFragment;

public final class ShowNoCarteTask implements Runnable {
    public final BloccaHelpFragment fragment;

    public ShowNoCarteTask(BloccaHelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.showMsgNoCarte(true);
    }
}
