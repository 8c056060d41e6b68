/*
 * Retrofit GET calls that return the debit accounts (ElencoRapportiAddebito) for dispositions,
 * either for a type given at call time or for two fixed types.
 */
package it.bps.scrigno.services.dispositive;

import retrofit.http.GET;
import retrofit.http.Path;

import rx.Observable;

public interface IRapportiDispositiveAPI {

    String VERSION = "v1.0";

    /**
     * tipo fills the path segment, so "x" gives /v1.0/utente/x/rapporti.
     */
    String rapportiDispositive = "/" + VERSION + "/utente/{tipo}/rapporti";

    @GET(rapportiDispositive)
    Observable<ElencoRapportiAddebito> rapportiDispositive(@Path("tipo") String tipo);

    /**
     * Unlike the other two calls, this path has no /utente segment.
     */
    @GET("/" + VERSION + "/dratetia/rapporti")
    Observable<ElencoRapportiAddebito> recuperaRapportiDrateTia();

    /**
     * This produces the same URL as rapportiDispositive("gartevo").
     */
    @GET("/" + VERSION + "/utente/gartevo/rapporti")
    Observable<ElencoRapportiAddebito> recuperaRapportiGarteVo();
}
