package it.bps.scrigno.services.quietanza;

import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.entities.quietanza.QuietanzaResponse;

import javax.inject.Inject;

import rx.Observable;

/**
 * Receipts of executed payments, by payment kind and id.
 */
public class QuietanzaManager {

    private QuietanzaAPIService quietanzaAPIService;

    @Inject
    public QuietanzaManager(QuietanzaAPIService quietanzaAPIService) {
        this.quietanzaAPIService = quietanzaAPIService;
    }

    public Observable<QuietanzaResponse> recuperaPDF(Dispositive dispositive, String id) {
        return quietanzaAPIService.recuperaPDF(dispositive, id);
    }
}
