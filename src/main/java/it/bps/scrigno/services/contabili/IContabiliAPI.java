package it.bps.scrigno.services.contabili;

import it.bps.scrigno.entities.contabili.Contabile;

import retrofit.http.GET;
import retrofit.http.Path;

import rx.Observable;

/**
 * Interfaccia contenente le API per i contabili, implementata da Retrofit
 */

public interface IContabiliAPI {

    /**
     * idRapporto and idMovimento replace the matching placeholders in the path. The response body
     * is parsed into a Contabile.
     */
    @GET("/v1.0/utente/conti/{idRapporto}/movimenti/{idMovimento}/contabile")
    Observable<Contabile> recuperaContabile(
            @Path("idRapporto") String idRapporto,
            @Path("idMovimento") String idMovimento);
}
