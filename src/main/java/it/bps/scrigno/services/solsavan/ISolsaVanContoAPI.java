package it.bps.scrigno.services.solsavan;

import it.bps.scrigno.entities.dispositive.DettaglioSolsaVanResponse;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

import rx.Observable;

/**
 * Account-card top-ups: verify (opens a transaction), confirm it, detail, recurrences.
 */
public interface ISolsaVanContoAPI {

    @POST("/v1.0/utente/ricarichecarteconto/rapporti/{idRapporto}/transazioni")
    Observable<Transazione> verify(@Path("idRapporto") int idRapporto, @Body RicaricaCartaConto body);

    @PUT("/v1.0/utente/ricarichecarteconto/rapporti/{idRapporto}/transazioni/{idTransazione}")
    Observable<RiepilogoRicaricaCarta> confirm(@Path("idRapporto") int idRapporto,
            @Path("idTransazione") String idTransazione, @Body CodiceConferma codiceConferma);

    @GET("/v1.0/utente/ricarichecarteconto/{idRicarica}")
    Observable<DettaglioSolsaVanResponse> getRicaricaById(@Path("idRicarica") String idRicarica);

    @GET("/v1.0/utente/ricarichecarteconto/frequenze")
    Observable<List<Frequenza>> getFrequenze();
}
