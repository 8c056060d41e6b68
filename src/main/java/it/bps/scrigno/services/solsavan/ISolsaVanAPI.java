package it.bps.scrigno.services.solsavan;

import it.bps.scrigno.entities.symerix.OriginalRapporto;

import java.util.List;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

/**
 * Card top-up calls shared by account cards and prepaid cards: debit accounts, amounts (the
 * limits come as response headers, so the raw Response is returned) and card kind with fee.
 */
public interface ISolsaVanAPI {

    @GET("/v1.0/utente/ricarichecarte/rapporti")
    Observable<List<OriginalRapporto>> getRapporti();

    @POST("/v1.0/utente/ricarichecarte/rapporti/{idRapporto}/tagli")
    Observable<Response> getTagli(@Path("idRapporto") int idRapporto, @Body ParametriTaglio parametriTaglio);

    @GET("/v1.0/utente/carte/{numeroCarta}")
    Observable<CartaECommissione> getTipoCartaECommissione(@Path("numeroCarta") String numeroCarta);
}
