/*
 * Retrofit interface with one POST call that returns a CommissioneMavResponse for a given
 * idRapporto.
 */
package it.bps.scrigno.services.mav;

import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

@FunctionalInterface
public interface ICommissioneMavAPI {
    @POST("/v1.0/utente/mav/rapporti/{idRapporto}/commissioni")
    Observable<CommissioneMavResponse> commissioneMav(@Path("idRapporto")String idRapporto);
}
