/*
 * Wraps one OrdineInEssere for a list row, together with the rapporto id and the view that handles
 * navigation, so that tapping a row can open that order's detail screen.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli.ordiniinessere;

import it.bps.scrigno.entities.jalvelix.depositotitoli.ordiniinessere.OrdineInEssere;

import app.garsavex.ordiniinessere.OrdiniInEssereView;

public class OrdineInEssereViewModel {

    private final OrdiniInEssereView mOrdineInEssereView;
    private final OrdineInEssere mOrdineInEssere;
    private String mIdRapporto;

    public OrdineInEssereViewModel(OrdineInEssere ordineInEssere, String idRapporto, OrdiniInEssereView ordineInEssereView) {
        this.mOrdineInEssere = ordineInEssere;
        this.mIdRapporto = idRapporto;
        this.mOrdineInEssereView = ordineInEssereView;
    }

    public OrdineInEssere getOrdine() {
        return mOrdineInEssere;
    }

    public void goToDetail() {
        // The order id is turned into text with String.valueOf and passed along with the whole
        // order, so the detail screen gets both.
        mOrdineInEssereView.goToOrdiniInEssereDetail(mIdRapporto, String.valueOf(mOrdineInEssere.getIdOrdine()), mOrdineInEssere);
    }
}
