package it.bps.scrigno.services.carte;

import it.bps.scrigno.entities.Giacenza;
import it.bps.scrigno.entities.Saldo;
import it.bps.scrigno.network.dto.movimenti.carte.PayloadMovimentiCarte;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

/**
 * Retrofit interface for the card services. Each method returns an rx Observable, and the request
 * runs when it is subscribed. Where the path holds {iban}, the value comes from a parameter named
 * numeroCarta and is placed in that segment as given. The two getDettaglioCartaDebito overloads
 * hit the same path; the second adds protezione_carte, sent as "true" or "false". The movimenti
 * calls return the raw Response, so the caller gets both the headers and the unparsed body.
 */
public interface ICartaAPI {


    /**
     * Servizio per il recupero delle informazioni di dettaglio di una carta di pagamento associata a conto
     *
     * @param numeroCarta identificativo della carta
     */
    @GET("/v2.0/utente/carteconto/{iban}")
    Observable<DettaglioCartaResponse> getDettaglio(@Path("iban") String numeroCarta);

    /**
     * Servizio V4 per il recupero delle informazioni di dettaglio di una carta di debito
     *
     * @param numeroCarta identificativo della carta
     */
    @GET("/v4.0/utente/cartedebito/{numeroCarta}")
    Observable<DettaglioCartaDebitoResponse> getDettaglioCartaDebito(@Path("numeroCarta") String numeroCarta);

    /**
     * Servizio V4 per il recupero delle informazioni di dettaglio di una carta di debito
     *
     * @param numeroCarta identificativo della carta
     * @param includiDatiCommerciali valore del parametro 'protezione_carte'
     */
    @GET("/v4.0/utente/cartedebito/{numeroCarta}")
    Observable<DettaglioCartaDebitoResponse> getDettaglioCartaDebito(@Path("numeroCarta") String numeroCarta, @Query("protezione_carte") boolean includiDatiCommerciali);

    /**
     * Servizio per il recupero delle informazioni di dettaglio di una carta di pagamento associata a carta prepagata
     *
     * @param numeroCarta identificativo della carta
     */
    @GET("/v2.0/utente/prepagate/{numeroCarta}")
    Observable<DettaglioCartaPrepagataResponse> getDettaglioCartaPrepagata(@Path("numeroCarta") String numeroCarta);

    /**
     * Get movimenti di una carta prepagata
     *
     * @param numeroCarta identificativo della carta
     * @param payload     corpo della richiesta
     */
    @POST("/v3.0/utente/prepagate/{numeroCarta}/movimenti")
    Observable<Response> getMovimentiPrepagateV3(@Path("numeroCarta") String numeroCarta, @Body PayloadMovimentiCarte payload);

    /**
     * Get movimenti di una carta conto
     *
     * @param numeroCarta identificativo della carta
     * @param payload     corpo della richiesta
     */
    @POST("/v3.0/utente/carteconto/{iban}/movimenti")
    Observable<Response> getMovimentiCartaV3(@Path("iban") String numeroCarta, @Body PayloadMovimentiCarte payload);

    /**
     * Get giacenza di una carta conto
     *
     * @param numeroCarta identificativo della carta
     * @param data_riferimento anno di riferimento
     */

    @GET("/v1.0/utente/carteconto/{iban}/giacenza")
    Observable<Giacenza> getGiacenzaCarta(@Path("iban") String numeroCarta, @Query("anno_riferimento") String data_riferimento);

    /**
     * Get saldi di una carta conto
     *
     * @param numeroCarta identificativo della carta
     * @param lastUpdateDate  data di riferimento
     */
    @GET("/v1.0/utente/carteconto/{iban}/saldi")
    Observable<Saldo> getSaldi(@Path("iban") String numeroCarta, @Query("data_riferimento") String lastUpdateDate);
}
