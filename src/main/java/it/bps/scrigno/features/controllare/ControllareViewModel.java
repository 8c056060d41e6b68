package it.bps.scrigno.features.controllare;

import de.adorsys.android.securestoragelibrary.SecurePreferences;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import app.core.util.CurrencyFormatter;
import app.core.beneficiario.detail.ValidationException;
import app.data.UserPreferences;
import app.data.UserSession;
import it.bps.scrigno.entities.Carta;
import it.bps.scrigno.entities.CartaDebito;
import it.bps.scrigno.entities.CartaPrepagata;
import it.bps.scrigno.entities.Conto;
import it.bps.scrigno.entities.Movimento;
import it.bps.scrigno.entities.MovimentoCarta;
import it.bps.scrigno.entities.MovimentoCartaPrepagata;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.carte.CartaManager;
import it.bps.scrigno.services.carte.DettaglioCartaDebitoResponse;
import it.bps.scrigno.services.carte.DettaglioCartaPrepagataResponse;
import it.bps.scrigno.services.carte.DettaglioCartaResponse;
import it.bps.scrigno.services.carte.MovimentiCartaPrepagataResponse;
import it.bps.scrigno.services.carte.MovimentiCartaResponse;
import it.bps.scrigno.services.carte.TotaleEntrateUsciteCartaPrepagataResponse;
import it.bps.scrigno.services.carte.TotaleEntrateUsciteCartaResponse;
import it.bps.scrigno.services.conto.ContoManager;
import it.bps.scrigno.services.conto.DettaglioContoResponse;
import it.bps.scrigno.services.conto.MovimentiContoResponse;
import it.bps.scrigno.services.conto.TotaleEntrateUsciteContoResponse;
import it.bps.scrigno.services.utente.ListaCarteDebitoResponse;
import it.bps.scrigno.services.utente.ListaCartePrepagateResponse;
import it.bps.scrigno.services.utente.ListaCarteResponse;
import it.bps.scrigno.services.utente.ListaContiResponse;
import it.bps.scrigno.services.utente.UtenteAPIService;
import it.bps.scrigno.services.utente.UtenteManager;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit.client.Header;

import rx.Observable;

/**
 * Built by injection through its constructor. pagina and elementiPagina are shared by all four
 * movement kinds, so a first-page call for one kind resets paging for the others as well.
 */
public class ControllareViewModel {

    /**
     * View that inizializzaConto hides when only secondary items exist; it may stay null if
     * setContainerMovimenti is never called.
     */
    private View containerMovimenti;
    /**
     * Total from the numero_elementi_totali header; it stays 0 until such a header is read.
     */
    private int elementiTotali;
    /**
     * Current selection. Its subject's runtime type decides which cast succeeds, and several
     * methods dereference it with no null check, so it must be set before they run.
     */
    private SelectorLevel2Item itemScelto;
    /**
     * The three movement lists are empty after a null response, otherwise they hold whatever the
     * response's getMovimenti returned.
     */
    private List<MovimentoCarta> listaMovimentiCarta;
    private List<MovimentoCartaPrepagata> listaMovimentiCartaPrepagata;
    private List<Movimento> listaMovimentiConto;
    /**
     * The last non-null response of each kind, kept for the getters below; each is null until the
     * matching recupera method runs.
     */
    private MovimentiCartaPrepagataResponse mMovimentiCartaPrepagataResponse;
    private MovimentiCartaResponse mMovimentiCartaResponse;
    private MovimentiContoResponse mMovimentiContoResponse;
    private TotaleEntrateUsciteCartaPrepagataResponse mTotaleEntrateUsciteCartaPrepagataResponse;
    private TotaleEntrateUsciteCartaResponse mTotaleEntrateUsciteCartaResponse;
    private TotaleEntrateUsciteContoResponse mTotaleEntrateUsciteResponse;
    /**
     * Page count as a ceiling division of elementiTotali by the page size; see gestisciHeader.
     */
    public int moduloPaginazione;
    /**
     * Raw string value of the total header, kept next to its parsed int form.
     */
    public String numeroListaDisposizioni;
    private View slidingBackgroundContainer;
    /**
     * Last detail responses, written by both the set* and the setta* methods.
     */
    public DettaglioContoResponse saldoScelto = null;
    public DettaglioCartaResponse saldoCartaScelto = null;
    public DettaglioCartaDebitoResponse saldoCartaDebitoScelto = null;
    public DettaglioCartaPrepagataResponse saldoCartaPrepagataScelto = null;
    /**
     * Written as a side effect of the get*fromItem methods.
     */
    public Conto conto = null;
    public Carta cartaSelezionata = null;
    public CartaPrepagata cartaPrepSelezionata = null;
    public CartaDebito cartaDebitoSelezionata = null;
    /**
     * Starts true; read and written only through isFirstTime/setFirstTime.
     */
    private boolean firstAccess = true;
    /**
     * Next page to request. First-page calls reset it to 1, and gestisciHeader sets it to the
     * server page number plus one.
     */
    private int pagina = 1;
    /**
     * Page size passed to the managers; every first-page call resets it to the constant.
     */
    private int elementiPagina = NUMERO_ELEMENTI_PER_PAGINA;
    public ContoManager saldoManager;
    public CartaManager cartaManager;

    /**
     * True only when itemScelto's subject is a Conto; a null subject gives false, and a null
     * itemScelto throws.
     */
    public boolean isContoCorrente() {
        if (itemScelto.getSubject() instanceof Conto) {
            return true;
        } else
            return false;
    }

    /**
     * Used both as the request size and in the page-count arithmetic of gestisciHeader and
     * isIncrementabile.
     */
    private static final int NUMERO_ELEMENTI_PER_PAGINA = 10;

    public SelectorLevel2Item getItemScelto() {
        return itemScelto;
    }

    public void setItemScelto(SelectorLevel2Item itemScelto) {
        this.itemScelto = itemScelto;
    }

    /**
     * Injected session object; it supplies the sorted favourite and secondary items, takes new
     * selector items and caches card wrappers.
     */
    private UserSession dataManager;
    private final UtenteManager utenteManager;


    public ContoManager getSaldoManager() {
        return saldoManager;
    }

    public void setSaldoManager(ContoManager saldoManager) {
        this.saldoManager = saldoManager;
    }

    public boolean isFirstTime() {
        return firstAccess;
    }

    public void setFirstTime(boolean firstAccess) {
        this.firstAccess = firstAccess;
    }

    /**
     * Casts the subject to Conto, so passing a card item throws ClassCastException before any
     * request is made.
     */
    public Observable<DettaglioContoResponse> getSaldo(SelectorLevel2Item selectorLevel2Item) {
        return saldoManager.getDettaglio((Conto) selectorLevel2Item.getSubject());
    }

    public DettaglioContoResponse getSaldoScelto() {
        return saldoScelto;
    }

    public void setSaldoScelto(DettaglioContoResponse saldoScelto) {
        this.saldoScelto = saldoScelto;
    }

    /**
     * Writes the same field as setSaldoScelto.
     */
    public void setSaldo(DettaglioContoResponse saldo) {
        this.saldoScelto = saldo;
    }

    public Observable<DettaglioCartaResponse> getSaldoCarta(SelectorLevel2Item item) {
        return cartaManager.getDettaglioCarta((Carta) item.getSubject());
    }

    public DettaglioCartaResponse getSaldoCartaScelto() {
        return saldoCartaScelto;
    }

    public void setSaldoCartaScelto(DettaglioCartaResponse saldoscelto) {
        this.saldoCartaScelto = saldoscelto;
    }

    /**
     * Paging is reset to page 1 with size 10 when this is called, not when the Observable is
     * subscribed. The two nulls and the period literal go to the manager unchanged.
     */
    public Observable<TotaleEntrateUsciteContoResponse> getMovimenti(final SelectorLevel2Item item) {
        pagina = 1;
        elementiPagina = NUMERO_ELEMENTI_PER_PAGINA;
        return saldoManager.getMovimentiFirstPage((Conto) item.getSubject(),
                pagina, elementiPagina, null, null, "ULTIMI_30_GG");
    }

    /**
     * Uses the current pagina, which gestisciHeader has advanced. For example, after a header
     * numero_pagina 1, this call asks for page 2.
     */
    public Observable<MovimentiContoResponse> getMovimentiOld(final SelectorLevel2Item item) {
        return saldoManager.getMovimenti((Conto) item.getSubject(),
                pagina, elementiPagina, "ULTIMI_DODICI_MESI");
    }

    public Observable<MovimentiCartaResponse> getMovimentiCarta(SelectorLevel2Item item) {
        return cartaManager.getMovimentiCarta((Carta) item.getSubject(),
                pagina, elementiPagina);
    }

    /**
     * Same paging as getMovimentiOld, but cast to CartaPrepagata.
     */
    public Observable<MovimentiCartaPrepagataResponse> getMovimentiCartaPrepagataOld(SelectorLevel2Item item) {
        return cartaManager.getMovimentiCartaPrepagata((CartaPrepagata) item.getSubject(),
                pagina, elementiPagina);
    }

    /**
     * Resets the shared paging like getMovimenti before delegating.
     */
    public Observable<TotaleEntrateUsciteCartaPrepagataResponse> getMovimentiCartaPrepagataFirstPage(SelectorLevel2Item item) {
        pagina = 1;
        elementiPagina = NUMERO_ELEMENTI_PER_PAGINA;
        return cartaManager.getMovimentiCartaPrepagataFirstPage((CartaPrepagata) item.getSubject(),
                pagina, elementiPagina);
    }
    public Observable<TotaleEntrateUsciteCartaResponse> getMovimentiCartaFirstPage(SelectorLevel2Item item) {
        pagina = 1;
        elementiPagina = NUMERO_ELEMENTI_PER_PAGINA;
        return cartaManager.getMovimentiCartaFirstPage((Carta) item.getSubject(),
                pagina, elementiPagina);
    }

    public MovimentiContoResponse getMovimentiContoResponse() {
        return mMovimentiContoResponse;
    }

    public MovimentiCartaResponse getMovimentiCartaResponse() {
        return mMovimentiCartaResponse;
    }

    public MovimentiCartaPrepagataResponse getMovimentiCartaPrepagataResponse() {
        return mMovimentiCartaPrepagataResponse;
    }

    /**
     * The three totals getters return null until the matching recuperaTotale* method stores a
     * value.
     */
    public TotaleEntrateUsciteContoResponse getTotaleEntrateUsciteContoResponse(){
        return mTotaleEntrateUsciteResponse;
    }

    public TotaleEntrateUsciteCartaResponse getTotaleEntrateUsciteCartaResponse(){
        return mTotaleEntrateUsciteCartaResponse;
    }

    public TotaleEntrateUsciteCartaPrepagataResponse getTotaleEntrateUsciteCartaPrepagataResponse(){
        return mTotaleEntrateUsciteCartaPrepagataResponse;
    }

    /**
     * Stores only; unlike the list responses, totals carry no header parsing here.
     */
    public void recuperaTotaleEntrateUsciteConto(TotaleEntrateUsciteContoResponse totaleEntrateUscite){
        mTotaleEntrateUsciteResponse = totaleEntrateUscite;
    }

    public void recuperaTotaleEntrateUsciteCarta(TotaleEntrateUsciteCartaResponse totaleEntrateUscite){
        mTotaleEntrateUsciteCartaResponse = totaleEntrateUscite;
    }

    public void recuperaTotaleEntrateUsciteCartaPrepagata(TotaleEntrateUsciteCartaPrepagataResponse totaleEntrateUscite){
        mTotaleEntrateUsciteCartaPrepagataResponse = totaleEntrateUscite;
    }

    /**
     * A null response gives an empty list but leaves the previous stored response and all paging
     * fields unchanged.
     */
    public void recuperaListaMovimenti(MovimentiContoResponse response) {
        if (response == null) {
            listaMovimentiConto = new ArrayList<>();
        } else {
            // Headers are read before the list here and after it in the card variants; the result
            // is the same because gestisciHeader never touches the lists.
            gestisciHeader(response.getHeaders());
            listaMovimentiConto = response.getMovimenti();
            mMovimentiContoResponse = response;
        }
    }

    public void recuperaListaMovimentiCarta(MovimentiCartaResponse response) {
        if (response == null) {
            listaMovimentiCarta = new ArrayList<>();
        } else {
            mMovimentiCartaResponse = response;
            listaMovimentiCarta = response.getMovimenti();
            gestisciHeader(response.getHeaders());
        }
    }
    public void recuperaListaMovimentiCartaPrepagata(MovimentiCartaPrepagataResponse response) {
        if (response == null) {
            listaMovimentiCartaPrepagata = new ArrayList<>();
        } else {
            mMovimentiCartaPrepagataResponse = response;
            listaMovimentiCartaPrepagata = response.getMovimenti();
            gestisciHeader(response.getHeaders());
        }
    }

    /**
     * Scans every header and matches names case-insensitively, so duplicate names leave the last
     * value. A null header list throws, and a non-numeric value throws NumberFormatException from
     * parseInt.
     */
    private void gestisciHeader(List<Header> headers) {
        for (Header header : headers) {
            if ("numero_elementi_totali".equalsIgnoreCase(header.getName())) {
                numeroListaDisposizioni = header.getValue();
                elementiTotali = Integer.parseInt(header.getValue());
                // Ceiling division, e.g. a total of 25 gives 25/10 = 2, and the remainder 5 raises
                // it to 3. A total of 20 stays 2, and 0 gives 0.
                moduloPaginazione = elementiTotali / NUMERO_ELEMENTI_PER_PAGINA;
                if (elementiTotali % NUMERO_ELEMENTI_PER_PAGINA != 0) {
                    moduloPaginazione++;
                }
            }
            if ("numero_pagina".equalsIgnoreCase(header.getName())) {
                // Example: header value 2 sets pagina to 3, the page a later non-first-page call
                // will request.
                pagina = Integer.parseInt(header.getValue()) + 1;
            }
        }
    }

    public List<Movimento> getListaMovimentiConto() {
        return listaMovimentiConto;
    }

    public List<MovimentoCarta> getListaMovimentiCarta() {
        return listaMovimentiCarta;
    }

    public List<MovimentoCartaPrepagata> getListaMovimentiCartaPrepagata() {
        return listaMovimentiCartaPrepagata;
    }

    @Inject
    public ControllareViewModel(ContoManager contoManager, CartaManager cartaManager,
                                UserSession dataManager, UtenteManager utenteManager) {
        saldoManager = contoManager;
        this.cartaManager = cartaManager;
        this.dataManager = dataManager;
        this.utenteManager = utenteManager;
    }

    /**
     * True while the rows before pagina do not yet cover the total. With a total of 25, pagina 3
     * gives 20 < 25 (true) and pagina 4 gives 30 < 25 (false). Before any header it gives 0 < 0,
     * which is false.
     */
    public boolean isIncrementabile() {
        return (pagina -1)* NUMERO_ELEMENTI_PER_PAGINA < elementiTotali;
    }

    /**
     * The three incrementa methods only advance paging from the headers; the movements themselves
     * are not stored here.
     */
    public void incrementaMovimenti(MovimentiContoResponse movimenti) {
        gestisciHeader(movimenti.getHeaders());
    }
    public void incrementaMovimentiCarta(MovimentiCartaResponse movimenti){
        gestisciHeader(movimenti.getHeaders());
    }
    public void incrementaMovimentiCartaPrepagata(MovimentiCartaPrepagataResponse movimenti){
        gestisciHeader(movimenti.getHeaders());
    }

    /**
     * With favourites present, it keeps the current selection unless that selection is null or
     * sits at index 0, in which case it takes the favourites' first element. A selection absent
     * from favourites gives indexOf -1 and is kept. With neither list filled, it emits
     * ValidationException.
     */
    public Observable<SelectorLevel2Item> inizializzaConto() {
        if (dataManager.getFavoriteSortedItems()!= null && !dataManager.getFavoriteSortedItems().isEmpty()){
            itemScelto = itemScelto==null || dataManager.getFavoriteSortedItems().indexOf(getItemScelto())==0 ?
                    dataManager.getFavoriteSortedItems().get(0) : getItemScelto();
            return Observable.just(itemScelto);
        } else if (dataManager.getSecondarySortedItems()!=null && !dataManager.getSecondarySortedItems().isEmpty())
        {
            itemScelto = itemScelto==null ? dataManager.getSecondarySortedItems().get(0)
                : getItemScelto();
            // Only this branch changes the two views' visibility, and only if they were
            // registered.
            if(slidingBackgroundContainer!=null) slidingBackgroundContainer.setVisibility(View.GONE);
            if (containerMovimenti !=null) containerMovimenti.setVisibility(View.GONE);
            return Observable.just(itemScelto);
        }
        else
        {
            return Observable.error(new ValidationException("ERRORE"));
        }
    }

    private static final String VALUE_IMPORTO_OFFUSCATO = "*****";

    public String offuscaImporto(Context context, BigDecimal importo) throws Exception{
        if (UserPreferences.getInstance().isObfuscation(UserSession.instance.userMessage)){
            return VALUE_IMPORTO_OFFUSCATO;
        } else {
            return CurrencyFormatter.format(importo);
        }
    }

    /**
     * Same logic as offuscaImporto, without a Context parameter.
     */
    public String offuscaImportoInteri(BigDecimal importo) throws Exception{
        if (UserPreferences.getInstance().isObfuscation(UserSession.instance.userMessage)){
            return VALUE_IMPORTO_OFFUSCATO;
        } else {
            return CurrencyFormatter.format(importo);
        }
    }

    /**
     * The fragment must still be attached, since getActivity() is dereferenced without a null
     * check.
     */
    public void onRefreshRapportiCompleted(final ControllareFragment fragment){
        // the last list answer arrives on Retrofit's thread; the selector's views are the UI thread's
        fragment.getActivity().runOnUiThread(() -> {
        // Clearing first means setListaVoci runs on an emptied items list each time the chain
        // ends.
        fragment.getLevel2Selector().items.clear();
        fragment.getLevel2Selector().setListaVoci();
        });
    }

    // Carica in sequenza conti, carte, carte prepagate e carte di debito
    private void richiamaConti(final ControllareFragment fragment) {
        // A disabled service skips straight to the next step. Because onError also continues, one
        // failed list never stops the later ones.
        if (UserSession.instance.services.isContiEnabled())
            utenteManager.getListaConti()
                    .subscribe(new BPSSubscriber<ListaContiResponse>(fragment, false) {
                @Override
                public void onError(Throwable e) {
                    richiamaCarte((ControllareFragment) fragment);
                }

                @Override
                public void onNext(ListaContiResponse response) {
                    // Registering before moving on makes selector items arrive in the order
                    // accounts, cards, prepaid cards, debit cards.
                    registraConti(response);
                    richiamaCarte((ControllareFragment) fragment);
                }
            });
        else
            richiamaCarte(fragment);
    }

    private void richiamaCarte(final ControllareFragment fragment) {
        // Same continue-on-error pattern as richiamaConti, gated by the cards service.
        if (UserSession.instance.services.isCarteEnabled())
            utenteManager.getListaCarte()
                    .subscribe(new BPSSubscriber<ListaCarteResponse>(fragment, false) {
                @Override
                public void onError(Throwable e) {
                    richiamaCartePrepagate((ControllareFragment) fragment);
                }

                @Override
                public void onNext(ListaCarteResponse response) {
                    registraListaCarte(response);
                    richiamaCartePrepagate((ControllareFragment) fragment);
                }
            });
        else
            richiamaCartePrepagate(fragment);
    }

    private void richiamaCartePrepagate(final ControllareFragment fragment) {
        // Same pattern, gated by the prepaid-cards service.
        if (UserSession.instance.services.isCartePrepagateEnabled())
            utenteManager.getListaCartePrepagate()
                    .subscribe(new BPSSubscriber<ListaCartePrepagateResponse>(fragment, false) {
                        @Override
                        public void onNext(ListaCartePrepagateResponse response) {
                            registraListaCartePrepagate(response);
                            richiamaCarteDebito((ControllareFragment) fragment);
                        }

                        @Override
                        public void onError(Throwable e) {
                            richiamaCarteDebito((ControllareFragment) fragment);
                        }
                    });
        else
            richiamaCarteDebito(fragment);
    }

    private void richiamaCarteDebito(final ControllareFragment fragment) {
        // The last link: both outcomes and the disabled case end in onRefreshRapportiCompleted, so
        // the selector is rebuilt from whatever was added.
        if (UserSession.instance.services.isCarteDebitoEnabled())
            utenteManager.getListaCarteDebito()
                    .subscribe(new BPSSubscriber<ListaCarteDebitoResponse>(fragment, false) {
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    onRefreshRapportiCompleted((ControllareFragment) fragment);
                }

                @Override
                public void onNext(ListaCarteDebitoResponse response) {
                    registraListaCarteDebito(response);
                    onRefreshRapportiCompleted((ControllareFragment) fragment);
                }
            });
        else
            onRefreshRapportiCompleted(fragment);
    }

    /**
     * Sets the shared isPrivacyAccepted flag to whether the list is non-empty. There is no onError
     * override here, so a failure leaves the flag as it was.
     */
    public void richiamaCarteContoBloccabili(final ControllareFragment fragment) {
        utenteManager.getListaCarteBloccabili()
                .subscribe(new BPSSubscriber<ListaCarteResponse>(fragment, false) {
            @Override
            public void onNext(ListaCarteResponse response) {
                UserSession.instance.isPrivacyAccepted = Utils.isNotEmpty(response.getListaCarte());
            }
        });
    }

    /**
     * Same shape, writing isSearchEnabled from the prepaid list.
     */
    public void richiamaCartePrepagateBloccabili(final ControllareFragment fragment) {
        utenteManager.getListaCartePrepagateBloccabili()
                .subscribe(new BPSSubscriber<ListaCartePrepagateResponse>(fragment, false) {
                    @Override
                    public void onNext(ListaCartePrepagateResponse response) {
                        UserSession.instance.isSearchEnabled = Utils.isNotEmpty(response.getListaCartePrepagate());
                    }
                });
    }

    /**
     * Same shape, writing isSearchActive from the debit list.
     */
    public void richiamaCarteDebitoBloccabili(final ControllareFragment fragment) {
        utenteManager.getListaCarteDebitoBloccabili()
                .subscribe(new BPSSubscriber<ListaCarteDebitoResponse>(fragment, false) {
            @Override
            public void onNext(ListaCarteDebitoResponse response) {
                UserSession.instance.isSearchActive = Utils.isNotEmpty(response.getListaCarteDebito());
            }
        });
    }

    /**
     * Returns at once; completion arrives later through onRefreshRapportiCompleted on the UI
     * thread.
     */
    public void refreshRapporti(final ControllareFragment fragment) {
        UserSession.instance.accountSelectorItems.clear();
        richiamaConti(fragment);
    }

    /**
     * Replaces the session's account list and adds one CONTO selector item per account, labelled
     * with getLabel. A null list throws in the loop.
     */
    public void registraConti(ListaContiResponse response) {
        UserSession.instance.accounts = response.getListaConti();
        for (Conto conto : response.getListaConti()) {
            dataManager.addSelectorItem(new SelectorLevel2Item(SelectorLevel2ItemType.CONTO
                    , conto.getLabel(), conto));
        }
    }

    /**
     * Same pattern for cards, with type CARTA.
     */
    public void registraListaCarte(ListaCarteResponse response) {
        UserSession.instance.cards = response.getListaCarte();
        for (Carta carta: response.getListaCarte()) {
            dataManager.addSelectorItem(new SelectorLevel2Item(SelectorLevel2ItemType.CARTA,
                    carta.getLabel(), carta));
        }
    }

    /**
     * Same pattern for prepaid cards, with type CARTA_PREPAGATA.
     */
    public void registraListaCartePrepagate(ListaCartePrepagateResponse response) {
        UserSession.instance.prepaidCards = response.getListaCartePrepagate();
        for (CartaPrepagata cartaPrepagata: response.getListaCartePrepagate()) {
            dataManager.addSelectorItem(new SelectorLevel2Item(SelectorLevel2ItemType.CARTA_PREPAGATA,
                    cartaPrepagata.getLabel(), cartaPrepagata));
        }

    }

    /**
     * Same pattern for debit cards, with type CARTA_DEBITO.
     */
    public void registraListaCarteDebito(ListaCarteDebitoResponse response) {
        UserSession.instance.debitCards = response.getListaCarteDebito();
        for (CartaDebito carta: response.getListaCarteDebito()) {
            dataManager.addSelectorItem(new SelectorLevel2Item(SelectorLevel2ItemType.CARTA_DEBITO,
                    carta.getLabel(), carta));
        }
    }

    /**
     * Sums four session lists, so each must be non-null when this is called.
     */
    public int getListaRapportiSize() {
        int size = UserSession.instance.accounts.size()
                + UserSession.instance.cards.size()
                + UserSession.instance.prepaidCards.size()
                + UserSession.instance.debitCards.size();
        return size;
    }

    /**
     * Returns null only for a null subject. A card subject throws ClassCastException, and a null
     * itemScelto throws NullPointerException.
     */
    @Nullable
    public Conto getContoSelezionato() {
        Conto cont;
        Object cont1 = itemScelto.getSubject();
        if (cont1!=null){
            cont = (Conto)cont1;
        } else
        {
            cont = null;
        }
        return cont;
    }

    @Nullable
    public Carta getCartaContoSelezionata(){
        Carta cartaConto;
        Object cartaConto1 = itemScelto.getSubject();
        cartaConto = (cartaConto1!=null) ? (Carta) cartaConto1 : null;
        return cartaConto;
    }

    @Nullable
    public CartaPrepagata getCartaPrepagataSelezionata(){
        CartaPrepagata cartaPrepagata;
        Object cartaPrepagata1 = itemScelto.getSubject();
        cartaPrepagata = (cartaPrepagata1!=null) ? (CartaPrepagata) cartaPrepagata1 : null;
        return cartaPrepagata;
    }

    /**
     * Stores the detail and emits TRUE, which lets the assignment be chained into an Rx pipeline.
     */
    public Observable<Boolean> settaSaldo(DettaglioContoResponse saldoSelezionato) {
        saldoScelto = saldoSelezionato;
        return Observable.just(Boolean.TRUE);
    }

    public Observable<Boolean> settaSaldoCarta(DettaglioCartaResponse saldoSelezionato){
        saldoCartaScelto = saldoSelezionato;
        return Observable.just(Boolean.TRUE);
    }

    public DettaglioCartaDebitoResponse getSaldoCartaDebitoScelto() {
        return saldoCartaDebitoScelto;
    }

    /**
     * Casts to CartaDebito; any other subject type throws ClassCastException.
     */
    public Observable<DettaglioCartaDebitoResponse> getSaldoCartaDebito(final SelectorLevel2Item item) {
        return cartaManager.getDettaglioCartaDebito((CartaDebito) item.getSubject());
    }

    public void setSaldoCartaDebitoScelto(DettaglioCartaDebitoResponse response) {
        saldoCartaDebitoScelto = response;
    }

    public Observable<Boolean> settaSaldoCartaDebito(DettaglioCartaDebitoResponse saldoSelezionato){
        saldoCartaDebitoScelto = saldoSelezionato;
        return Observable.just(Boolean.TRUE);
    }

    public DettaglioCartaPrepagataResponse getSaldoCartaPrepagataScelto(){
        return saldoCartaPrepagataScelto;
    }

    public Observable<DettaglioCartaPrepagataResponse> getSaldoCartaPrepagata(SelectorLevel2Item item){
        return cartaManager.getDettaglioCartaPrepagata((CartaPrepagata) item.getSubject());
    }

    public void setSaldoCartaPrepagataScelto(DettaglioCartaPrepagataResponse response){
        saldoCartaPrepagataScelto = response;
    }

    public Observable<Boolean> settaSaldoCartaPrepagata(DettaglioCartaPrepagataResponse saldoSelezionato){
        saldoCartaPrepagataScelto = saldoSelezionato;
        return Observable.just(Boolean.TRUE);
    }

    /**
     * Stores the item and emits that same item.
     */
    public Observable<SelectorLevel2Item> selezionaItem(SelectorLevel2Item item) {
        itemScelto = item;
        return Observable.just(item);
    }

    /**
     * Formats today's date with the default locale and time zone; a new formatter is made on each
     * call.
     */
    public String dataOdierna(){
        Date date = new Date();
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
        return dt.format(date);
    }

    /**
     * Exact string comparison, so displayKey must be in the same yyyy-MM-dd form; any extra time
     * part makes it fall to the plain label.
     */
    public int labelData(String displayKey){
        if (dataOdierna().equals(displayKey)){
            return R.string.saldo_alprefix_oggi;
        } else {
            return R.string.saldo_alprefix;
        }
    }

    /**
     * Reads the first-access flag stored under the current userMessage key.
     */
    public boolean mostraPrimoAccesso(Context context) throws Exception{
        return UserPreferences.getInstance().isFirstAccess(UserSession.instance.userMessage);
    }

    /**
     * Stores the negation, so passing true records false.
     */
    public void registraPrimoAccesso(boolean isEnabled) throws Exception{
        UserPreferences.getInstance().setFirstAccess(!isEnabled, UserSession.instance.userMessage);
    }

    /**
     * Backed by the shared UserSession.instance.isEditing flag, so other writers of that flag
     * change this result.
     */
    public boolean isPrimoAccessoMostrato() {
        return UserSession.instance.isEditing;
    }

    public void setPrimoAccessoMostrato(boolean mostrato) {
        UserSession.instance.isEditing = mostrato;
    }

    public boolean isPrimoAccessoAbilitato() {
        return false;
    }

    /**
     * Reads the counter under the encoded suggest key, defaulting to "0", adds one and writes it
     * back. For example, a stored "4" becomes 5. A non-numeric stored value throws
     * NumberFormatException.
     */
    public void registraNumeroRientri() throws Exception{
        String suggestKey = UserPreferences.getInstance().getSuggestKey(UserSession.instance.userMessage);
        int numero = Integer.parseInt(SecurePreferences.getStringValue(Utils.encodeKey(suggestKey),String.valueOf(0)))+1;
        SecurePreferences.setValue(Utils.encodeKey(suggestKey), numero);
    }

    /**
     * The four get*fromItem methods cast the subject, cache it in the matching field and return it
     * in one assignment expression.
     */
    public Carta getCartaContofromItem(SelectorLevel2Item selectorLevel2Item) {
        return cartaSelezionata = (Carta) selectorLevel2Item.getSubject();
    }

    public Conto getContofromItem(SelectorLevel2Item selectorLevel2Item) {
        return conto = (Conto)selectorLevel2Item.getSubject();
    }

    public CartaPrepagata getCartaPrepagatafromItem(SelectorLevel2Item selectorLevel2Item) {
        return cartaPrepSelezionata = (CartaPrepagata) selectorLevel2Item.getSubject();
    }

    public CartaDebito getCartaDebitofromItem(SelectorLevel2Item item) {
        return cartaDebitoSelezionata = (CartaDebito) item.getSubject();
    }

    public Carta getCartaSelezionata() {
        return cartaSelezionata;
    }

    public CartaPrepagata getCartaPrepSelezionata() {
        return cartaPrepSelezionata;
    }

    public void setCartaSelezionata(Carta cartaSelection) {
        this.cartaSelezionata = cartaSelection;
    }

    public void setCartaPrepSelezionata(CartaPrepagata cartaPreSelection){
        this.cartaPrepSelezionata = cartaPreSelection;
    }

    /**
     * Both view setters register the views that inizializzaConto may hide.
     */
    public void setContainerMovimenti(View containerMovimenti) {
        this.containerMovimenti = containerMovimenti;
    }

    public void setSlidingBackgroundContainer(View slidingBackgroundContainer) {
        this.slidingBackgroundContainer = slidingBackgroundContainer;
    }

    /**
     * Last card-wrapper list taken from dataManager in getCarteBloccabili.
     */
    private List<UtenteAPIService.CartaWrapper> mData = new ArrayList<>();

    private List<UtenteAPIService.CartaWrapper> getCachedActiveCardData() {
        return dataManager.cardWrappers;
    }

    /**
     * True when the list is non-null and non-empty, as judged by Utils.isNotEmpty.
     */
    private boolean evaluateActiveCards(List<UtenteAPIService.CartaWrapper> mData) {
        return Utils.isNotEmpty(mData);
    }

    /**
     * Stores the wrappers on dataManager first, then reads them back into mData through
     * getCachedActiveCardData.
     */
    public void getCarteBloccabili(final ControllareFragment fragment) {
        utenteManager.getCarteBloccabili()
                .subscribe(new BPSSubscriber<List<UtenteAPIService.CartaWrapper>>(fragment, true, true) {
                    @Override
                    public void onNext(List<UtenteAPIService.CartaWrapper> cartaWrappers) {
                        dataManager.cardWrappers = cartaWrappers;
                        mData = getCachedActiveCardData();
                        evaluateActiveCards(mData);
                    }
                });
    }


}
