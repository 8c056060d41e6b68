/*
 * Loads the user's account list from UtenteManager and tells the listener when the ISC entry can
 * be shown. fetchConti subscribes with a BPSSubscriber that receives the listener and two flags.
 * Each emitted response replaces mConti, and onIscAvailable(true) is called only when that list
 * passes the not-empty check, so false is never sent from here.
 */
package it.bps.scrigno.features.profilo;

import it.bps.scrigno.entities.Conto;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.utente.ListaContiResponse;
import it.bps.scrigno.services.utente.UtenteManager;

import java.util.List;

import app.profile.callbacks.IscAvailableListener;

public class ProfiloServiziCondizioniContiItaliaViewModel {

    private final IscAvailableListener mView;

    /**
     * Replaced on every emitted response and public, so readers see the latest list.
     */
    public List<Conto> mConti;

    public UtenteManager utenteManager;

    public ProfiloServiziCondizioniContiItaliaViewModel(IscAvailableListener view, UtenteManager utenteManager) {
        this.mView = view;
        this.utenteManager = utenteManager;
    }

    public void fetchConti() {
        this.utenteManager.getListaConti()
                .subscribe(new BPSSubscriber(mView, true, true) {
                    @Override
                    public void onNext(Object object) {
                        // Any emission that is not a ListaContiResponse throws ClassCastException
                        // here.
                        ListaContiResponse listaContiResponse = (ListaContiResponse) object;
                        mConti = listaContiResponse.getListaConti();

                        // When the check fails the listener is not called at all, and the ISC
                        // views keep whatever visibility they already had.
                        if (Utils.isNotEmpty(mConti)) {
                            mView.onIscAvailable(true);
                        }
                    }
                });
    }
}
