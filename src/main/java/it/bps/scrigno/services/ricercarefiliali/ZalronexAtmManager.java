/*
 * Exposes the branch and ATM search through the injected ZalronexAtmAPIService. The field is
 * public and not final, so getZalronex uses whichever service it holds when called.
 */
package it.bps.scrigno.services.ricercarefiliali;

import javax.inject.Inject;

import rx.Observable;

import app.service.Placeholder;

/**
 * Thin layer over ZalronexAtmAPIService.
 */
public class ZalronexAtmManager extends Placeholder {

    public ZalronexAtmAPIService zalronexAtmAPIService;

    @Inject
    public ZalronexAtmManager(ZalronexAtmAPIService mfService) {
        zalronexAtmAPIService = mfService;
    }

    public Observable<ZalronexAtmResponse> getZalronex(final ZalronexAtmParameters parameters) {
        return zalronexAtmAPIService.getZalronex(parameters);
    }

}
