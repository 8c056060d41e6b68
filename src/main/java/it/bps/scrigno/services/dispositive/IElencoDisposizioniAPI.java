/*
 * Declares, as a Retrofit 1 interface, the GET calls that list the user's dispositions and fetch
 * the detail of each kind, each returning an RxJava Observable that emits the converted response
 * body. Most detail methods hit the same /v1.0/utente/disposizioni/{idDisposizione} URL and differ
 * only in the Java type the body is converted into. The caller must therefore pick the method
 * whose return type matches the disposition being opened and pass the matching
 * tipologiaDisposizione. Transfers use their own v3.0 bonifici resource, and phone and prepaid
 * top-ups use dedicated v1.0 resources. The version strings are interface constants, which makes
 * them compile-time constants that annotation values may concatenate.
 */
package it.bps.scrigno.services.dispositive;

import it.bps.scrigno.entities.dispositive.DettaglioBollettaResponse;
import it.bps.scrigno.entities.dispositive.DettaglioDrateTiaResponse;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoAgevolazioniResponse;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoEsteroresponse;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoFinanziamentoResponse;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoIstantaneoResponse;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoResponse;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoTesorerieResponse;
import it.bps.scrigno.entities.dispositive.DettaglioCbillResponse;
import it.bps.scrigno.entities.dispositive.DettaglioDonazioneBonificoResponse;
import it.bps.scrigno.entities.dispositive.DettaglioF24Response;
import it.bps.scrigno.entities.dispositive.DettaglioGiroContoResponse;
import it.bps.scrigno.entities.dispositive.DettaglioJiffyResponse;
import it.bps.scrigno.entities.dispositive.DettaglioPagamentoSpontaneoResponse;
import it.bps.scrigno.entities.dispositive.DettaglioPagamentoUtenzaResponse;
import it.bps.scrigno.entities.dispositive.DettaglioGarteVoModello1Response;
import it.bps.scrigno.entities.dispositive.DettaglioGarteVoModello3Response;
import it.bps.scrigno.entities.dispositive.DettaglioRavResponse;
import it.bps.scrigno.entities.dispositive.DettaglioSolsaVanResponse;
import it.bps.scrigno.entities.dispositive.DettaglioRicaricaPayTvResponse;
import it.bps.scrigno.entities.dispositive.DettaglioTelsaLiaResponse;
import it.bps.scrigno.entities.dispositive.DettaglioVetrinaMondadoriResponse;
import it.bps.scrigno.entities.dispositive.DettaglioVetrinaSkilloResponse;
import it.bps.scrigno.entities.dispositive.DettaglioVetrinaSpeekS1Response;
import it.bps.scrigno.entities.dispositive.DettaglioVetrinaSpeekS2Response;
import it.bps.scrigno.entities.dispositive.RipetiTelsaLiaResponse;

import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface IElencoDisposizioniAPI {

    /**
     * Used only by the list call, which is therefore served under v2.0 while the detail calls
     * below stay on v1.0 or v3.0.
     */
    String VERSION = "v2.0";

    /**
     * Returns the raw retrofit.client.Response, so no body conversion happens here and the caller
     * reads and parses the page itself. Both paging values go out as query parameters: for
     * example, 2 and 20 give
     * /v2.0/utente/disposizioni?numero_pagina=2&numero_elementi_per_pagina=20, and a null value
     * leaves that parameter out.
     */
    @GET("/" + VERSION + "/utente/disposizioni")
    Observable<Response> elencoDisposizioni(
            @Query("numero_pagina") Integer numeroPagina,
            @Query("numero_elementi_per_pagina") Integer numeroElementiPerPagina
    );

    /**
     * Declared between methods but still an implicit public static final constant, so every
     * annotation below can use it.
     */
    String VERSION_ONE = "v1.0";
    /**
     * Template for most detail calls: idDisposizione fills the path segment and
     * tipologiaDisposizione becomes a query parameter. So ("123", "T") requests
     * /v1.0/utente/disposizioni/123?tipologiaDisposizione=T and the JSON is converted into
     * DettaglioBonificoAgevolazioniResponse.
     */
    @GET("/" + VERSION_ONE + "/utente/disposizioni/{idDisposizione}")
    Observable<DettaglioBonificoAgevolazioniResponse> recuperaDettaglioBonificoAgevolazioni(
            @Path("idDisposizione") String idDisposizione,
            @Query("tipologiaDisposizione") String tipologiaDisposizione
    );

    @GET("/" + VERSION_ONE + "/utente/disposizioni/{idDisposizione}")
    Observable<DettaglioBonificoEsteroresponse> recuperaDettaglioBonificoEstero(
            @Path("idDisposizione") String idDisposizione,
            @Query("tipologiaDisposizione") String tipologiaDisposizione
    );

    @GET("/" + VERSION_ONE + "/utente/disposizioni/{idDisposizione}")
    Observable<DettaglioBonificoFinanziamentoResponse> recuperaDettaglioBonificoFinanziamento(
            @Path("idDisposizione") String idDisposizione,
            @Query("tipologiaDisposizione") String tipologiaDisposizione
    );

    /**
     * Unlike its sibling transfer details, this reads its own bonificoistantaneo resource and
     * sends no type parameter; the id alone selects the record.
     */
    @GET("/" + VERSION_ONE + "/utente/bonificoistantaneo/{idBonifico}")
    Observable<DettaglioBonificoIstantaneoResponse> recuperaDettaglioBonificoIstantaneo(
            @Path("idBonifico") String idBonifico
    );

    @GET("/" + VERSION_ONE + "/utente/disposizioni/{idDisposizione}")
    Observable<DettaglioBonificoTesorerieResponse> recuperaDettaglioBonificoTesorerie(
            @Path("idDisposizione") String idDisposizione,
            @Query("tipologiaDisposizione") String tipologiaDisposizione
    );

    /**
     * Version for the bonifici resource used by the three transfer-detail calls that follow.
     */
    String VERSION_TRE = "v3.0";
    /**
     * Sends only the id, so the server receives no tipologiaBonifico parameter at all.
     */
    @GET("/" + VERSION_TRE + "/utente/bonifici/{idBonifico}")
    Observable<DettaglioBonificoResponse> recuperaDettaglioBonifico(
            @Path("idBonifico") String idBonifico
    );

    /**
     * Same URL and response type as recuperaDettaglioBonificoUnico; the two differ only in the
     * tipologiaBonifico value each caller passes, which is appended as a query parameter.
     */
    @GET("/" + VERSION_TRE + "/utente/bonifici/{idBonifico}")
    Observable<DettaglioBonificoResponse> recuperaDettaglioBonificoCartaConto(
            @Path("idBonifico") String idBonifico,
            @Query("tipologiaBonifico") String tipologiaBonifico
    );

    /**
     * Identical in mapping to recuperaDettaglioBonificoCartaConto, so passing the same arguments
     * to either produces the same request.
     */
    @GET("/" + VERSION_TRE + "/utente/bonifici/{idBonifico}")
    Observable<DettaglioBonificoResponse> recuperaDettaglioBonificoUnico(
            @Path("idBonifico") String idBonifico,
            @Query("tipologiaBonifico") String tipologiaBonifico
    );

    /**
     * As with every call on disposizioni/{idDisposizione}, the converter builds the declared type,
     * here DettaglioCbillResponse, from whatever JSON the server returns for that id, so the
     * answer must fit this class.
     */
    @GET("/" + VERSION_ONE + "/utente/disposizioni/{idDisposizione}")
    Observable<DettaglioCbillResponse> recuperaDettaglioCbill(
            @Path("idDisposizione") String idDisposizione,
            @Query("tipologiaDisposizione") String tipologiaDisposizione
    );

    @GET("/" + VERSION_ONE + "/utente/disposizioni/{idDisposizione}")
    Observable<DettaglioDonazioneBonificoResponse> recuperaDettaglioDonazioneBonifico(
            @Path("idDisposizione") String idDisposizione,
            @Query("tipologiaDisposizione") String tipologiaDisposizione
    );

    @GET("/" + VERSION_ONE + "/utente/disposizioni/{idDisposizione}")
    Observable<DettaglioF24Response> recuperaDettaglioF24(
            @Path("idDisposizione") String idDisposizione,
            @Query("tipologiaDisposizione") String tipologiaDisposizione
    );

    @GET("/" + VERSION_ONE + "/utente/disposizioni/{idDisposizione}")
    Observable<DettaglioGiroContoResponse> recuperaDettaglioGiroConto(
            @Path("idDisposizione") String idDisposizione,
            @Query("tipologiaDisposizione") String tipologiaDisposizione
    );

    @GET("/" + VERSION_ONE + "/utente/disposizioni/{idDisposizione}")
    Observable<DettaglioJiffyResponse> recuperaDettaglioJiffy(
            @Path("idDisposizione") String idDisposizione,
            @Query("tipologiaDisposizione") String tipologiaDisposizione
    );

    @GET("/" + VERSION_ONE + "/utente/disposizioni/{idDisposizione}")
    Observable<DettaglioPagamentoSpontaneoResponse> recuperaDettaglioPagamentoSpontaneo(
            @Path("idDisposizione") String idDisposizione,
            @Query("tipologiaDisposizione") String tipologiaDisposizione
    );

    @GET("/" + VERSION_ONE + "/utente/disposizioni/{idDisposizione}")
    Observable<DettaglioPagamentoUtenzaResponse> recuperaDettaglioPagamentoUtenza(
            @Path("idDisposizione") String idDisposizione,
            @Query("tipologiaDisposizione") String tipologiaDisposizione
    );

    /**
     * GarteVo model 1 and model 3 share this URL; which body type is built depends only on which
     * of the two methods is called.
     */
    @GET("/"+VERSION_ONE+"/utente/disposizioni/{idDisposizione}")
    Observable<DettaglioGarteVoModello1Response> recuperaDettaglioGarteVoModello1(
            @Path("idDisposizione") String idDisposizione,
            @Query("tipologiaDisposizione") String tipologiaDisposizione
    );

    @GET("/"+VERSION_ONE+"/utente/disposizioni/{idDisposizione}")
    Observable<DettaglioGarteVoModello3Response> recuperaDettaglioGarteVoModello3(
            @Path("idDisposizione") String idDisposizione,
            @Query("tipologiaDisposizione") String tipologiaDisposizione
    );

    @GET("/" + VERSION_ONE + "/utente/disposizioni/{idDisposizione}")
    Observable<DettaglioRavResponse> recuperaDettaglioRav(
            @Path("idDisposizione") String idDisposizione,
            @Query("tipologiaDisposizione") String tipologiaDisposizione
    );

    /**
     * Kept for existing callers. dettaglioTelsaLia reaches the same response type
     * through the /{id}/dettaglio sub-resource.
     */
    @Deprecated
    @GET("/" + VERSION_ONE + "/utente/ricarichetelefoniche/{idTelsaLia}")
    Observable<DettaglioTelsaLiaResponse> recuperaDettaglioTelsaLia(
            @Path("idTelsaLia") String idTelsaLia
    );

    /**
     * Prepaid-card and card-account top-ups use separate resources, but both convert into
     * DettaglioSolsaVanResponse, so one response class serves both calls.
     */
    @GET("/"+VERSION_ONE+"/utente/ricaricheprepagate/{idRicarica}")
    Observable<DettaglioSolsaVanResponse> recuperaDettaglioRicaricaCartaPrepagata(
            @Path("idRicarica") String idRicarica
    );

    /**
     * Same response type as the prepaid-card call above; only the ricarichecarteconto resource
     * segment differs.
     */
    @GET("/"+VERSION_ONE+"/utente/ricarichecarteconto/{idRicarica}")
    Observable<DettaglioSolsaVanResponse> recuperaDettaglioRicaricaCartaConto(
            @Path("idRicarica") String idRicarica
    );

    @GET("/" + VERSION_ONE + "/utente/disposizioni/{idDisposizione}")
    Observable<DettaglioVetrinaSpeekS1Response> recuperaDettaglioVetrinaSpeekS1(
            @Path("idDisposizione") String idDisposizione,
            @Query("tipologiaDisposizione") String tipologiaDisposizione
    );

    @GET("/" + VERSION_ONE + "/utente/disposizioni/{idDisposizione}")
    Observable<DettaglioVetrinaSpeekS2Response> recuperaDettaglioVetrinaSpeekS2(
            @Path("idDisposizione") String idDisposizione,
            @Query("tipologiaDisposizione") String tipologiaDisposizione
    );

    @GET("/" + VERSION_ONE + "/utente/disposizioni/{idDisposizione}")
    Observable<DettaglioVetrinaSkilloResponse> recuperaDettaglioVetrinaSkillo(
            @Path("idDisposizione") String idDisposizione,
            @Query("tipologiaDisposizione") String tipologiaDisposizione
    );

    @GET("/" + VERSION_ONE + "/utente/disposizioni/{idDisposizione}")
    Observable<DettaglioVetrinaMondadoriResponse> recuperaDettaglioVetrinaMondadori(
            @Path("idDisposizione") String idDisposizione,
            @Query("tipologiaDisposizione") String tipologiaDisposizione
    );

    /**
     * The id is bound to the {id} placeholder even though the Java parameter is named idRicarica;
     * the request reads the dettaglio sub-resource of that top-up.
     */
    @GET("/"+VERSION_ONE+"/utente/ricarichetelefoniche/{id}/dettaglio")
    Observable<DettaglioTelsaLiaResponse> dettaglioTelsaLia(
            @Path("id") String idRicarica
    );

    @GET("/" + VERSION_ONE + "/utente/disposizioni/{idDisposizione}")
    Observable<DettaglioRicaricaPayTvResponse> recuperaDettaglioPayTv(
            @Path("idDisposizione") String idDisposizione,
            @Query("tipologiaDisposizione") String tipologiaDisposizione
    );

    /**
     * This is a plain GET on the ripeti sub-resource that only reads a RipetiTelsaLiaResponse
     * back; it sends nothing beyond the id in the path.
     */
    @GET("/" + VERSION_ONE + "/utente/ricarichetelefoniche/{id}/ripeti")
    Observable<RipetiTelsaLiaResponse> ripetiTelsaLia(
            @Path("id") String idRicarica
    );

    @GET("/"+VERSION_ONE+"/utente/disposizioni/{idDisposizione}")
    Observable<DettaglioDrateTiaResponse> recuperaDettaglioDrateTia(
            @Path("idDisposizione") String idDisposizione,
            @Query("tipologiaDisposizione") String tipologiaDisposizione
    );

    /**
     * Like the DrateTia call above, this builds a body typed for its own kind from the shared
     * disposizioni URL, with the kind chosen by the tipologiaDisposizione value sent with it.
     */
    @GET("/"+VERSION_ONE+"/utente/disposizioni/{idDisposizione}")
    Observable<DettaglioBollettaResponse> recuperaDettaglioBolletta(
            @Path("idDisposizione") String idDisposizione,
            @Query("tipologiaDisposizione") String tipologiaDisposizione
    );

}
