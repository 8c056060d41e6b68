/*
 * Injected layer that holds a ContabiliAPIService and passes Contabile lookups straight through to
 * it.
 */
package it.bps.scrigno.services.contabili;

import it.bps.scrigno.entities.contabili.Contabile;

import javax.inject.Inject;

import rx.Observable;

import app.service.Placeholder;

/**
 * Manager che interagisce direttamente con i servizi API definiti in ContabiliAPIService
 */

public class ContabiliManager extends Placeholder {

    public ContabiliAPIService contabiliAPIService;

    @Inject
    public ContabiliManager(ContabiliAPIService contabiliAPIService) {
        this.contabiliAPIService = contabiliAPIService;
    }



    /**
     * Adds no caching or mapping. Subscribers receive the Retrofit Observable directly, including
     * its errors.
     */
    public Observable<Contabile> recuperaContabile(String idRapporto, String idMovimento) {
        return contabiliAPIService.recuperaContabile(idRapporto, idMovimento);
    }
}
