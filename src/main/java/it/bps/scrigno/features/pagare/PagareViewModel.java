/*
 * Holds the state of the payments screen and forwards data requests to the injected managers as
 * Observables. It tracks the chosen selector item, an expand/collapse flag and a short copy of the
 * order list. The full list response is stored in PagareManager and read back from there.
 * Selection starts from the first recharge selector item on the session and can then be replaced
 * with selezionaItem.
 */
package it.bps.scrigno.features.pagare;

import android.content.Context;

import app.core.beneficiario.detail.ValidationException;
import app.data.UserSession;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoIstantaneoResponse;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoResponse;
import it.bps.scrigno.entities.dispositive.DettaglioSolsaVanResponse;
import it.bps.scrigno.entities.dispositive.DettaglioTelsaLiaResponse;
import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.pagare.ListaDisposizioniResponse;
import it.bps.scrigno.services.pagare.PagareManager;
import it.bps.scrigno.services.utente.ListaCarteResponse;
import it.bps.scrigno.services.utente.ListaContiResponse;
import it.bps.scrigno.services.utente.UtenteManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PagareViewModel {

    public PagareManager pagareManager;
    private UserSession dataManager;
    private List<Disposizione> lista;
    private SelectorLevel2Item itemScelto;
    public UtenteManager utenteManager;
    private boolean pageEspansa;
    public DispositiveManager dispositiveManager;

    // Selector items and the submission flag live on the shared session instance
    public Observable<SelectorLevel2Item> inizializzaSelettore() {
        // Both a null and an empty list lead to the error branch, so subscribers must handle a
        // ValidationException.
        if (UserSession.instance.rechargeSelectorItems != null && !UserSession.instance.rechargeSelectorItems.isEmpty()) {
            // The first entry becomes the default choice and is also kept in itemScelto for
            // getItemScelto.
            itemScelto = UserSession.instance.rechargeSelectorItems.get(0);
            return Observable.just(itemScelto);
        }
        else {
            return Observable.error(new ValidationException("ERRORE"));
        }
    }

    public boolean isDispositivaEffettuata() {
        return UserSession.instance.isSubmitted;
    }

    public void setDispositivaEffettuata(boolean isDispositivaEffettuata) {
        UserSession.instance.isSubmitted = isDispositivaEffettuata;
    }

    @Inject
    public PagareViewModel(PagareManager pagareManager, UserSession dataManager, UtenteManager utenteManager, DispositiveManager dispositiveManager) {
        this.utenteManager = utenteManager;
        this.pagareManager = pagareManager;
        this.dataManager = dataManager;
        this.dispositiveManager = dispositiveManager;
        // The list starts empty rather than null, so getListaDisposizioni returns an empty list
        // before anything is registered.
        lista = new ArrayList<>();
        pageEspansa = false;
    }

    public Observable<DettaglioBonificoResponse> dettaglioBonifico(String idDispositiva, String descrizioneCausaleBonifico){
        return dispositiveManager.dettaglioBonifico(idDispositiva, descrizioneCausaleBonifico);
    }

    public Observable<DettaglioBonificoIstantaneoResponse> dettaglioBonificoIstantaneo(String idBonificoIstantaneo){
        return dispositiveManager.dettaglioBonificoIstantaneo(idBonificoIstantaneo);
    }


    public Observable<DettaglioSolsaVanResponse> dettaglioRicaricaCarta(Dispositive tipoDispositiva, String idRicaricaCarta){
        return dispositiveManager.dettaglioRicaricaCarta(tipoDispositiva, idRicaricaCarta);
    }

    public Observable<DettaglioTelsaLiaResponse> dettaglioTelsaLia(String idTelsaLia){
        return dispositiveManager.dettaglioTelsaLia(idTelsaLia);
    }


    public Observable<Boolean> gestisciEspansione(boolean pagEsp) {
        // Emits true only when the requested state differs from the current one. Starting from
        // false, gestisciEspansione(true) emits true, a second call with true emits false, and
        // gestisciEspansione(false) then emits true.
        if (pageEspansa != pagEsp) {
            pageEspansa = pagEsp;
            return Observable.just(true);
        }
        else {
            return Observable.just(false);
        }
    }

    public SelectorLevel2Item getItemScelto() {
        return itemScelto;
    }

    public List<Disposizione> getListaDisposizioni(){
        return lista;
    }

    public ListaDisposizioniResponse getListaDisposizioniResponse() { return pagareManager.getListaDisposizioni(); }

    public boolean mostraPrimoAccesso(Context c){
        // Ignores the context and always returns false.
        return false;
    }

    public void registraListaDisposizioni(ListaDisposizioniResponse LDR){
        // Keeps at most the first three entries: five orders give indexes 0 to 2, two orders are
        // kept as they are, and a null list leaves lista null. In the trimmed case, lista is a
        // subList view of the response's list, not a copy.
        lista = LDR.getListaDisposizioni() != null && LDR.getListaDisposizioni().size()>3 ? LDR.getListaDisposizioni().subList(0, 3) : LDR.getListaDisposizioni();
        // The complete response, not the trimmed list, is what getListaDisposizioniResponse later
        // returns.
        pagareManager.setListaDisposizioni(LDR);
    }

    public Observable<ListaCarteResponse> richiamaCarte(){
       return utenteManager.getListaCarte();
    }
    public Observable<ListaContiResponse> richiamaConti() { return utenteManager.getListaConti(); }

    public Observable<List<Disposizione>> richiamaDispositive(){
        return pagareManager.getDispositive();
    }

    public Observable<SelectorLevel2Item> selezionaItem(SelectorLevel2Item item) {
        // Replaces the choice made by inizializzaSelettore and echoes the item back.
        itemScelto = item;
        return Observable.just(item);
    }
}
