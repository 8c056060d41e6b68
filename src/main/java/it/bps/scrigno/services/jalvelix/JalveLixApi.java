/*
 * Declares read-only Retrofit GET endpoints in three account groups: rapporti-depositotitoli and
 * rapporti-contideposito under /v1.0, rapporti-gestionepatrimoniale under /v2.0, plus a single
 * patrimonio summary. Within each group the paths drill down in steps. A list call comes first,
 * then calls keyed by an account's idRapporto, then calls that add a child key such as
 * numeroRegistrazione, codiceTitolo or numeroPartita for a single item. Every method returns an
 * RxJava Observable that runs its request when subscribed.
 */
package it.bps.scrigno.services.jalvelix;

import it.bps.scrigno.entities.jalvelix.ContoCorrenteDepositoTitoli;
import it.bps.scrigno.entities.jalvelix.ContoCorrenteGestionePatrimoniale;
import it.bps.scrigno.entities.jalvelix.CruscottoGestionePatrimoniale;
import it.bps.scrigno.entities.jalvelix.CruscottoPatrimonio;
import it.bps.scrigno.entities.jalvelix.DettaglioRapportoGestionePatrimoniale;
import it.bps.scrigno.entities.jalvelix.TitoloGestionePatrimoniale;
import it.bps.scrigno.entities.jalvelix.contodeposito.ContoCorrenteContiDeposito;
import it.bps.scrigno.entities.jalvelix.contodeposito.ContoDeposito;
import it.bps.scrigno.entities.jalvelix.contodeposito.DettaglioContoDeposito;
import it.bps.scrigno.entities.jalvelix.depositotitoli.CruscottoDepositoTitoli;
import it.bps.scrigno.entities.jalvelix.depositotitoli.DettaglioRapportoDepositoTitoli;
import it.bps.scrigno.entities.jalvelix.depositotitoli.DettaglioTitoloDepositoTitoli;
import it.bps.scrigno.entities.jalvelix.depositotitoli.TitoloDepositoTitoli;
import it.bps.scrigno.entities.jalvelix.depositotitoli.movimenti.DettaglioMovimentoDepositoTitoli;
import it.bps.scrigno.entities.jalvelix.depositotitoli.movimenti.MovimentoDepositoTitoli;
import it.bps.scrigno.entities.jalvelix.depositotitoli.ordiniinessere.DettaglioOrdineInEssere;
import it.bps.scrigno.entities.jalvelix.depositotitoli.ordiniinessere.OrdineInEssereDepositoTitoli;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface JalveLixApi {

    /**
     * Lists the rapporti-depositotitoli accounts. Every other call in this group is keyed by an
     * idRapporto under this same path.
     */
    @GET("/v1.0/utente/rapporti-depositotitoli")
    Observable<List<ContoCorrenteDepositoTitoli>> getRapportiDepositoTitoli();

    /**
     * The detail call and the cruscotto call below share the same idRapporto key and differ only
     * by the /cruscotto suffix, each mapping to its own response type.
     */
    @GET("/v1.0/utente/rapporti-depositotitoli/{idRapporto}")
    Observable<DettaglioRapportoDepositoTitoli> getDettaglioRapportoDepositoTitoli(@Path("idRapporto") String idRapporto);

    @GET("/v1.0/utente/rapporti-depositotitoli/{idRapporto}/cruscotto")
    Observable<CruscottoDepositoTitoli> getCruscottoDepositoTitoli(@Path("idRapporto") String idRapporto);

    @GET("/v1.0/utente/rapporti-depositotitoli/{idRapporto}/movimenti")
    Observable<List<MovimentoDepositoTitoli>> getMovimentiDepositoTitoli(@Path("idRapporto") String idRapporto,
                                                                         @Query("dataIniziale")String dataIniziale,
                                                                         @Query("dataFinale")String dataFinale,
                                                                         @Query("identificativoPeriodo")String identificativoPeriodo);

    /**
     * numeroRegistrazione selects one item nested under the movimenti collection of the same
     * idRapporto.
     */
    @GET("/v1.0/utente/rapporti-depositotitoli/{idRapporto}/movimenti/{numeroRegistrazione}")
    Observable<DettaglioMovimentoDepositoTitoli> getDettaglioMovimentoDepositoTitoli(@Path("idRapporto") String idRapporto,
                                                                                     @Path("numeroRegistrazione")  String numeroRegistrazione);

    /**
     * Takes the same three filters as getMovimentiDepositoTitoli, and null values are omitted in
     * the same way.
     */
    @GET("/v1.0/utente/rapporti-depositotitoli/{idRapporto}/ordiniinessere")
    Observable<List<OrdineInEssereDepositoTitoli>> getOrdiniInEssere(@Path("idRapporto") String idRapporto,
                                                                     @Query("dataIniziale")String dataIniziale,
                                                                     @Query("dataFinale")String dataFinale,
                                                                     @Query("identificativoPeriodo")String identificativoPeriodo);

    /**
     * idOrdineInEssere selects one item under the ordiniinessere collection of the same account.
     */
    @GET("/v1.0/utente/rapporti-depositotitoli/{idRapporto}/ordiniinessere/{idOrdineInEssere}")
    Observable<DettaglioOrdineInEssere> getDettaglioOrdineInEssere(@Path("idRapporto") String idRapporto,
                                                                   @Path("idOrdineInEssere") String idOrdineInEssere);

    /**
     * Lists the titoli of one account. The codiceTitolo path key of the two calls below picks one
     * of them.
     */
    @GET("/v1.0/utente/rapporti-depositotitoli/{idRapporto}/titoli")
    Observable<List<TitoloDepositoTitoli>> getTitoliDepositoTitoli(@Path("idRapporto") String idRapporto);

    /**
     * codiceTitolo is combined with three query parameters. contrattoFondi is a boxed Integer, so
     * it can be null and is then dropped from the URL, just like a null tipoRaggruppamento or
     * codiceSottoDeposito.
     */
    @GET("/v1.0/utente/rapporti-depositotitoli/{idRapporto}/titoli/{codiceTitolo}")
    Observable<DettaglioTitoloDepositoTitoli> getDettaglioTitoloDepositoTitoli(@Path("idRapporto") String idRapporto,
                                                                               @Path("codiceTitolo") String codiceTitolo,
                                                                               @Query("contrattoFondi") Integer contrattoFondi,
                                                                               @Query("tipoRaggruppamento")String tipoRaggruppamento,
                                                                               @Query("codiceSottoDeposito")String codiceSottoDeposito);
    /**  GET  /v1.0/utente/rapporti-depositotitoli/{idRapporto}/titoli/{codiceTitolo}/scheda-prodotto
     */
    @GET("/v1.0/utente/rapporti-depositotitoli/{idRapporto}/titoli/{codiceTitolo}/scheda-prodotto")
    Observable<SchedaProdottoResponse> recuperaPDFDepositoTitoli(@Path("idRapporto") String idRapporto,
                                                                 @Path("codiceTitolo") String codiceTitolo);

    /**
     * Follows the same drill-down for rapporti-contideposito: the accounts, then the contideposito
     * of one idRapporto, then one item by numeroPartita.
     */
    @GET("/v1.0/utente/rapporti-contideposito")
    Observable<List<ContoCorrenteContiDeposito>> getRapportiContiDeposito();

    @GET("/v1.0/utente/rapporti-contideposito/{idRapporto}/contideposito")
    Observable<List<ContoDeposito>> getContiDeposito(@Path("idRapporto")  String idRapporto);

    @GET("/v1.0/utente/rapporti-contideposito/{idRapporto}/contideposito/{numeroPartita}")
    Observable<DettaglioContoDeposito> getContoDepositoDetail(@Path("idRapporto")  String idRapporto,
                                                              @Path("numeroPartita") String numeroPartita);

    /**  GET  /v2.0/utente/rapporti-gestionepatrimoniale */
    @GET("/v2.0/utente/rapporti-gestionepatrimoniale")
    Observable<List<ContoCorrenteGestionePatrimoniale>> getRapportiGestionePatrimoniale();

    /**
     * The rapporti-gestionepatrimoniale calls use /v2.0 while the other groups use /v1.0. This
     * detail call takes no query parameters.
     */
    @GET("/v2.0/utente/rapporti-gestionepatrimoniale/{idRapporto}")
    Observable<DettaglioRapportoGestionePatrimoniale> getDettaglioRapportoGestionePatrimoniale(@Path("idRapporto") String idRapporto);

    /**  GET   /v2.0/utente/rapporti-gestionepatrimoniale/{idRapporto}/cruscotto  */
    @GET("/v2.0/utente/rapporti-gestionepatrimoniale/{idRapporto}/cruscotto")
    Observable<CruscottoGestionePatrimoniale> getCruscottoGestionePatrimoniale(@Path("idRapporto") String idRapporto);

    /**  GET  /v2.0/utente/rapporti-gestionepatrimoniale/{idRapporto}/titoli */
    @GET("/v2.0/utente/rapporti-gestionepatrimoniale/{idRapporto}/titoli")
    Observable<List<TitoloGestionePatrimoniale>> getTitoliGestionePatrimoniale(@Path("idRapporto") String idRapporto);
    /**  GET  /v2.0/utente/rapporti-gestionepatrimoniale/{idRapporto}/titoli/{codiceTitolo}/scheda-prodotto */
    @GET("/v2.0/utente/rapporti-gestionepatrimoniale/{idRapporto}/titoli/{codiceTitolo}/scheda-prodotto")
    Observable<SchedaProdottoResponse> recuperaPDFGestionePatrimonialeTitoli(@Path("idRapporto") String idRapporto,
                                                                             @Path("codiceTitolo") String codiceTitolo);

    /**
     * Takes no account key and returns a single CruscottoPatrimonio for the user rather than one
     * per account.
     */
    @GET("/v1.0/utente/patrimonio/cruscotto")
    Observable<CruscottoPatrimonio> getCruscottoPatrimonio();

}
