/*
 * Loads the Rapporto list from ImpostazioniManager.listaRapportiPreferibili and passes it to a
 * RapportiListView. It also caches the last successful list for getListaRapporti.
 */
package it.bps.scrigno.features.impostazioni;

import it.bps.scrigno.entities.impostazioni.Rapporto;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.services.impostazioni.ImpostazioniManager;

import java.util.ArrayList;

import javax.inject.Inject;

import app.settings.actions.RapportiListView;
import app.log.Logger;

public class ImpostazioniViewModel {

    private final ImpostazioniManager mImpostazioniManager;
    private final RapportiListView mMainView;
    private ArrayList<Rapporto> mRapportiPreferibili;

    @Inject
    public ImpostazioniViewModel(RapportiListView mainView, ImpostazioniManager impostazioniManager) {
        mImpostazioniManager = impostazioniManager;
        mMainView = mainView;
    }

    public void fetchListaRapporti() {
        mImpostazioniManager.listaRapportiPreferibili().subscribe(new BPSSubscriber(mMainView, false, false) {
            @Override
            public void onNext(Object object) {
                Logger.v("PREFERIBILI = " + object.toString(), this);
                // Anything other than an ArrayList emitted here throws ClassCastException.
                ArrayList<Rapporto> response = (ArrayList<Rapporto>) object;
                mRapportiPreferibili = response;
                mMainView.manageListaRapporti(mRapportiPreferibili);
            }

            @Override public void onError(Throwable e) {
                // The view gets null on failure, so manageListaRapporti must accept null; the
                // cached list keeps its previous value.
                mMainView.manageListaRapporti(null);
                super.onError(e);
            }
        });
    }

    public ArrayList<Rapporto> getListaRapporti() {
        // Null until the first successful fetch.
        return mRapportiPreferibili;
    }
}
