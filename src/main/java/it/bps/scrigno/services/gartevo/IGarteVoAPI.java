package it.bps.scrigno.services.gartevo;

import it.bps.scrigno.entities.quietanza.QuietanzaResponse;
import it.bps.scrigno.services.gartevo.request.ConfermaGarteVoRequest;
import it.bps.scrigno.services.gartevo.request.VerificaGarteVoRequest;
import it.bps.scrigno.services.gartevo.response.ConfermaGarteVoResponse;
import it.bps.scrigno.services.gartevo.response.VerificaGarteVoResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

import rx.Observable;

/**
 * Retrofit endpoints for payment notices (GarteVo).
 */
public interface IGarteVoAPI {

    /** Verifies a notice on the debit account (same path family as the gartevo rapporti list). */
    @POST("/v1.0/utente/gartevo/rapporti/{idRapporto}/transazioni")
    Observable<VerificaGarteVoResponse> verifica(@Path("idRapporto") String idRapporto, @Body VerificaGarteVoRequest request);

    @PUT("/v1.0/utente/gartevo/rapporti/{idRapporto}/transazioni/{idTransazione}")
    Observable<ConfermaGarteVoResponse> conferma(@Path("idRapporto") String idRapporto,
            @Path("idTransazione") String idTransazione, @Body ConfermaGarteVoRequest request);

    @GET("/v1.0/utente/gartevo/{codiceAvviso}/{codiceContestoPagamento}/quietanza")
    Observable<QuietanzaResponse> quietanza(@Path("codiceAvviso") String codiceAvviso,
            @Path("codiceContestoPagamento") String codiceContestoPagamento);
}
