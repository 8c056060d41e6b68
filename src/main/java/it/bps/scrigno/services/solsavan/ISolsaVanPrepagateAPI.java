package it.bps.scrigno.services.solsavan;

import it.bps.scrigno.entities.dispositive.DettaglioSolsaVanResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

import rx.Observable;

/**
 * Prepaid-card top-ups: verify (opens a transaction), confirm it, detail.
 */
public interface ISolsaVanPrepagateAPI {

    @POST("/v1.0/utente/ricaricheprepagate/rapporti/{idRapporto}/transazioni")
    Observable<Transazione> verify(@Path("idRapporto") int idRapporto, @Body RicaricaCartaConto body);

    @PUT("/v1.0/utente/ricaricheprepagate/rapporti/{idRapporto}/transazioni/{idTransazione}")
    Observable<RiepilogoRicaricaCarta> confirm(@Path("idRapporto") int idRapporto,
            @Path("idTransazione") String idTransazione, @Body CodiceConferma codiceConferma);

    @GET("/v1.0/utente/ricaricheprepagate/{idRicarica}")
    Observable<DettaglioSolsaVanResponse> getRicaricaById(@Path("idRicarica") String idRicarica);
}
