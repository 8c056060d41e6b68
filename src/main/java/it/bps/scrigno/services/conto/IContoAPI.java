/*
 * Declares the account endpoints for Retrofit, which builds the implementation from these
 * annotations. Each method returns an Observable that runs the HTTP call when subscribed, with
 * idRapporto substituted into the path.
 */
package it.bps.scrigno.services.conto;

import it.bps.scrigno.entities.IndicatoriSinteticiCosto;
import it.bps.scrigno.entities.InfoSaldoConto;
import it.bps.scrigno.entities.movimenti.MovimentiRequest;

import java.util.ArrayList;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface IContoAPI {

    @GET("/v2.0/utente/conti/{idRapporto}")
    Observable<DettaglioContoResponse> getDettaglio(@Path("idRapporto") String idRapporto);

    @GET("/v1.0/utente/conti/{idRapporto}/disponibilita")
    Observable<DettaglioDisponibilita> getDisponibilitaConto(@Path("idRapporto") String idRapporto);

    @GET("/v1.0/utente/conti/{idRapporto}/indicatori-sintetici-costo")
    Observable<ArrayList<IndicatoriSinteticiCosto>> getIndicatoriSinteticiConto(@Path("idRapporto") String idRapporto);

    /**
     * The only POST: the request is serialized as the body, and the raw Response comes back
     * untyped, leaving parsing to the caller's mapper.
     */
    @POST("/v3.0/utente/conti/{idRapporto}/movimenti")
    Observable<Response> getMovimentiV3(@Path("idRapporto") String idRapporto, @Body MovimentiRequest movimentiRequest);

    @GET("/v1.0/utente/conti/{idRapporto}/saldi")
    Observable<InfoSaldoConto> getSaldo(@Path("idRapporto") String idRapporto);

}
