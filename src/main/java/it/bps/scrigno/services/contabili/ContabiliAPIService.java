/*
 * Builds a Retrofit proxy of IContabiliAPI from the injected RestAdapter and forwards Contabile
 * requests to it, returning its Observable unchanged.
 */
package it.bps.scrigno.services.contabili;

import it.bps.scrigno.entities.contabili.Contabile;

import javax.inject.Inject;

import retrofit.RestAdapter;

import rx.Observable;

import app.service.ApiClientHolder;

/**
 * Richiama Retrofit per l'utilizzo delle API per i contabili
 */

public class ContabiliAPIService extends ApiClientHolder {

    private IContabiliAPI contabiliAPI;

    @Inject
    public ContabiliAPIService(RestAdapter restAdapter) {
        super(restAdapter);
        // Retrofit builds the proxy once, here, and every call reuses it.
        this.contabiliAPI = restAdapter.create(IContabiliAPI.class);
    }


    public Observable<Contabile> recuperaContabile(String idRapporto, String idMovimento) {
        return contabiliAPI.recuperaContabile(idRapporto, idMovimento);
    }
}
