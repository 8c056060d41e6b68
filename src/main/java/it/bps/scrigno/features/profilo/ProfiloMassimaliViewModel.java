/*
 * Links the fragment to the managers. fetchListaRapportiMassimali subscribes to the
 * preferred-accounts list, caches it and passes it to the listener. getMassimali only returns
 * ProfiloManager's Observable without subscribing, and the fragment subscribes, then stores the
 * result through setMassimaliProfiloResponse for the box tasks.
 */
package it.bps.scrigno.features.profilo;

import it.bps.scrigno.entities.impostazioni.Rapporto;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.services.impostazioni.ImpostazioniManager;
import it.bps.scrigno.services.profilo.Massimali;
import it.bps.scrigno.services.profilo.ProfiloManager;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;

import app.profile.callbacks.RapportiDataListener;
import app.log.Logger;

public class ProfiloMassimaliViewModel {

    public ArrayList<Massimali> massimali;
    public ProfiloManager profiloManager;
    public ArrayList<Rapporto> elencoRapporti;
    private final RapportiDataListener mView;
    private final ImpostazioniManager mImpostazioniManager;


    @Inject
    public ProfiloMassimaliViewModel(
            final RapportiDataListener mView, final ImpostazioniManager mImpostazioniManager, final ProfiloManager profiloManager) {
        this.profiloManager = profiloManager;
        this.mImpostazioniManager = mImpostazioniManager;
        this.mView = mView;
    }

    public void fetchListaRapportiMassimali() {
        mImpostazioniManager.listaRapportiPreferibiliMassimali().subscribe(new BPSSubscriber(mView, true, true) {
            @Override
            public void onNext(final Object o) {
                Logger.printDebug("RAPPORTI PREFERIBILI MASSIMALI = " + o.toString(), this);
                // Unchecked cast: a payload of another type fails only when it is used, not at
                // this line.
                elencoRapporti = (ArrayList<Rapporto>) o;
                mView.onDataAvailable(elencoRapporti);
            }
        });
    }

    public Observable<ArrayList<Massimali>> getMassimali(String rapporto) {

        // No subscription happens here; the request runs only once the caller subscribes.
        return profiloManager.getMassimali(rapporto);
    }

    public void setMassimaliProfiloResponse(final ArrayList<Massimali> response) {
        this.massimali = response;
    }

    public ArrayList<Rapporto> getElencoRapporti() {
        return elencoRapporti;
    }

    public ArrayList<Massimali> getMassimaliProfiloResponse() {
        return this.massimali;
    }
}
