/*
 * Retrofit declarations of the recurring-top-up REST calls, each returning an rx Observable.
 * Cancelling takes two calls in order: the POST returns a Transazione, and that transaction's id
 * goes into the PUT together with a confirmation code.
 */
package it.bps.scrigno.services.ricarichecartecontoricorrenti;

import it.bps.scrigno.services.solsavan.CodiceConferma;
import it.bps.scrigno.services.solsavan.DatiTransazione;
import it.bps.scrigno.services.solsavan.Transazione;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

import rx.Observable;

public interface IRicaricheCarteContoRicorrenti {

  @GET(value = "/v1.0/utente/ricarichecartecontoricorrenti")
  Observable<List<RicaricaCartaContoRicorrente>> getRicaricheList();

  /**
   * idRicarica fills the path segment; the manager passes the id taken from a listed top-up.
   */
  @GET(value = "/v1.0/utente/ricarichecartecontoricorrenti/{idRicarica}")
  Observable<DettaglioRicaricaCartaContoRicorrente> getRicarica(
      @Path(value = "idRicarica") String idRicarica);

  @POST(value = "/v1.0/utente/ricarichecartecontoricorrenti/{idRicarica}/transazioni")
  Observable<Transazione> verifyAnnullaTransazioneRicorrente(
      @Path(value = "idRicarica") String idRicarica, @Body DatiTransazione datiTransazione);

  /**
   * The Observable carries Void, so it signals only success or error.
   */
  @PUT(value = "/v1.0/utente/ricarichecartecontoricorrenti/{idRicarica}/transazioni/{idTransazione}")
  Observable<Void> confirmAnnullaTransazioneRicorrente(
      @Path(value = "idRicarica") String idRicarica,
      @Path(value = "idTransazione") String idTransazione,
      @Body CodiceConferma codiceConferma);

}
