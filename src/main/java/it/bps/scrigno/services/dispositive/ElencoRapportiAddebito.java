/*
 * Wraps a single RapportiAddebito as the result of the account-list calls; the value stays null
 * until setRapportiAddebito runs.
 */
package it.bps.scrigno.services.dispositive;

import it.bps.scrigno.helpers.ui.dialog.RapportiAddebito;

public class ElencoRapportiAddebito {

    private RapportiAddebito rapportiAddebito;

    public RapportiAddebito getRapportiAddebito() {
        return rapportiAddebito;
    }

    public void setRapportiAddebito(RapportiAddebito rapportiAddebito) {
        this.rapportiAddebito = rapportiAddebito;
    }

}
