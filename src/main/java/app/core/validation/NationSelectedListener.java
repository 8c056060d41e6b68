/*
 * Calls refresh() on the target BaseFragment each time a nation is chosen in a SelectorNazione;
 * the chosen Nazione is not read.
 */
package app.core.validation;

import it.bps.scrigno.entities.bonifico.Nazione;
import it.bps.scrigno.helpers.ui.SelectorNazione;

public class NationSelectedListener implements SelectorNazione.OnNazioneSelectedListener {
    public final BaseFragment target;

    public NationSelectedListener(BaseFragment baseFragment) {
        this.target = baseFragment;
    }

    @Override
    public void onNazioneSelected(Nazione nazione) {
        this.target.refresh();
    }
}
