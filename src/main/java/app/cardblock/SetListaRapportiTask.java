/*
 * Hands a list to selectorRapportoDispositiva.setListaRapporti when run, together with the
 * fragment and its FragmentManager. It first calls showMsgNoCarte(false), the reverse of
 * ShowNoCarteTask.
 */
package app.cardblock;

import it.bps.scrigno.features.help.BloccaHelpFragment;

import java.util.List;

public final class SetListaRapportiTask implements Runnable {
    public final BloccaHelpFragment fragment;
    public final List rapporti;

    public SetListaRapportiTask(BloccaHelpFragment fragment, List rapporti) {
        this.fragment = fragment;
        this.rapporti = rapporti;
    }

    @Override
    public final void run() {
        fragment.showMsgNoCarte(false);
        fragment.selectorRapportoDispositiva.setListaRapporti(rapporti, fragment, fragment.getFragmentManager());
    }
}
