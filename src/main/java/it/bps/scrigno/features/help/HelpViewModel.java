/*
 * Holds the single showNavigazione flag that HelpFragment sets in onCreateView and checks in its
 * handlers.
 */
package it.bps.scrigno.features.help;

import javax.inject.Inject;

public class HelpViewModel {

    public boolean showNavigazione;

    @Inject
    public HelpViewModel() {
    }

    public boolean isShowNavigazione() {
        return showNavigazione;
    }

    public void setShowNavigazione(boolean showNavigazione) {
        this.showNavigazione = showNavigazione;
    }
}
