/*
 * Holds the state and calls behind login and the first load of the user's accounts and cards.
 * Network work is handed to the injected managers, which return rx Observables. The caller
 * subscribes and passes each result back to a matching registra, recupera or setta method, which
 * writes it into the shared UserSession and, for accounts and cards, adds selector items. The
 * chosen item, the chosen balance details and the movement lists are also cached in this object's
 * own fields, so the getters reflect only the last values passed in. Small stored choices and the
 * fingerprint token go through SecurePreferences, while profile data is read from UserPreferences.
 */
package it.bps.scrigno.features.login;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import it.bps.scrigno.entities.AnagraficaUtente;
import it.bps.scrigno.entities.AutenticazioneLoginForte;
import it.bps.scrigno.entities.AutenticazioneLoginForteRequest;
import it.bps.scrigno.entities.Carta;
import it.bps.scrigno.entities.CartaDebito;
import it.bps.scrigno.entities.CartaPrepagata;
import it.bps.scrigno.entities.ConfermaBlocco;
import it.bps.scrigno.entities.Conto;
import it.bps.scrigno.entities.Movimento;
import it.bps.scrigno.entities.MovimentoCarta;
import it.bps.scrigno.entities.MovimentoCartaPrepagata;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.UserObject;
import it.bps.scrigno.entities.campagne.Informativa;
import it.bps.scrigno.entities.campagne.InformativeResponse;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.entities.impostazioni.LinguaPreferita;
import it.bps.scrigno.entities.servizi.DataFestiva;
import it.bps.scrigno.entities.servizi.Dispositivo;
import it.bps.scrigno.entities.servizi.Informativo;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.features.LabelResolver;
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
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.jalvelix.RapportoSelezionatoManager;
import it.bps.scrigno.services.login.LoginForteResponse;
import it.bps.scrigno.services.login.LoginManager;
import it.bps.scrigno.services.login.LoginResponse;
import it.bps.scrigno.services.logout.LogoutManager;
import it.bps.scrigno.services.utente.ListaCarteDebitoResponse;
import it.bps.scrigno.services.utente.ListaCartePrepagateResponse;
import it.bps.scrigno.services.utente.ListaCarteResponse;
import it.bps.scrigno.services.utente.ListaContiResponse;
import it.bps.scrigno.services.utente.ServiziResponse;
import it.bps.scrigno.services.utente.UtenteManager;
import it.bps.scrigno.services.utente.UtenteResponse;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import app.core.AntiFraudSdk;
import app.core.CallGuard;
import app.core.UserIdSetter;

import rx.Observable;

import app.data.UserSession;
import app.data.UserPreferences;
import app.core.beneficiario.detail.ValidationException;
import app.core.util.AppConstants;
import app.core.util.FingerprintPreferences;
import app.log.Logger;
import de.adorsys.android.securestoragelibrary.SecurePreferences;

public class LoginViewModel {
    /**
     * Page size for every movement request below; each request asks for page 1 with this size, so
     * at most the first 10 movements are fetched.
     */
    private static final int NUMERO_ELEMENTI_PER_PAGINA = 10;
    /**
     * Period code passed to ContoManager by getMovimentiFirstPage for the account totals.
     */
    public static final String ULTIMI_30_GG = "ULTIMI_30_GG";
    /**
     * Period code passed to ContoManager by getMovimenti for the account movement list.
     */
    public static final String ULTIMI_DODICI_MESI = "ULTIMI_DODICI_MESI";

    /**
     * Filled only through setTipoAutenticazioneResponse; richieditipoAutenticazione returns its
     * Observable without storing the result here.
     */
    public TipoAutenticazioneResponse tipoAutenticazioneResponse;
    public LoginManager loginManager;
    public UtenteManager utenteManager;
    public DispositiveManager dispositiveManager;
    public ContoManager saldoManager;
    public CartaManager cartaManager;
    public UserPreferences sharedPreferencesManager;
    public RapportoSelezionatoManager rapportoSelezionatoManager;
    /**
     * Last chosen detail per product kind. Each settaSaldo* method writes both its field and the
     * matching UserSession field, while setSaldo writes only saldoScelto.
     */
    public DettaglioContoResponse saldoScelto = null;
    public DettaglioCartaResponse saldoCartaScelto = null;
    public DettaglioCartaDebitoResponse saldoCartaDebitoScelto = null;
    public DettaglioCartaPrepagataResponse saldoCartaPrepagataScelto = null;
    /**
     * Session store that the registra, recupera, clear and is*Enabled methods read from and write
     * to through getUserSession().
     */
    private UserSession dataManager;
    /**
     * Current selection, written by selezionaItem and inizializzaConto and read back by
     * getItemScelto.
     */
    private SelectorLevel2Item itemScelto;
    /**
     * Local copies of the movement lists. After the matching recupera call they are never null,
     * because a null response becomes an empty list.
     */
    private List<Movimento> listaMovimentiConto;
    private List<MovimentoCarta> listaMovimentiCarta;
    private List<MovimentoCartaPrepagata> listaMovimentiCartaPrepagata;
    private final LabelResolver resourceProvider;
    public String codiceConferma;
    private boolean mapOpened = false;
    public AutenticazioneLoginForte verificaResponse;
    public  LogoutManager logoutManager;

    /**
     * Carries the phone number received with an OTP broadcast to whoever observes it.
     */
    private MutableLiveData<String> otpBroadcastLiveData = new MutableLiveData<>();

    /**
     * Always stores the pagare flag. Recharge selector items are added only when pagare is enabled
     * and the device list is non-null: one item per Dispositivo, using its type's description as
     * the label and no subject.
     */
    private void gestisciServiziDispositivi(ServiziResponse response) {
        dataManager.setPagareStatus(response.isPagareEnabled());
        // This braceless if governs the whole for loop below.
        if(response.isPagareEnabled() && response.getDispositivi() != null)
        for(Dispositivo dispositivo : response.getDispositivi()) {
            dataManager.addRechargeSelectorItem(new SelectorLevel2Item(dispositivo.getSelectorLevel2ItemType(),dispositivo.getSelectorLevel2ItemType().getDescription(), null));
        }
    }

    /**
     * The cardLoaded flag simply mirrors whether an informativi list exists. The DISPOSIZIONE
     * selector item is added only when that list holds an ELENCO_DISPOSIZIONI entry.
     */
    private void gestisciServiziInformativi(ServiziResponse response) {
        dataManager.setCardLoaded(response.getInformativi() != null);

        if(response.getInformativi() != null && response.findInformativo(Informativo.Type.ELENCO_DISPOSIZIONI) != null)
            dataManager.addNetworkSelectorItem(new SelectorLevel2Item(SelectorLevel2ItemType.DISPOSIZIONE,SelectorLevel2ItemType.DISPOSIZIONE.getDescription(), null));
    }



    /**
     * Writes a global static flag. Nothing in this class sets it back to false, so once any
     * response reports a trusted rubrica the flag stays true for the rest of the process.
     */
    private void gestisciTrusted(ServiziResponse response){
        if(response.isRubricaTrusted())
            AppConstants.DEMO_MODE=true;
    }

    /**
     * Shared final step of every clear method below, raising the isNotified session flag after the
     * fields are nulled.
     */
    private void settaErroreDettaglio() {
        dataManager.getUserSession().isNotified = true;
    }

    /**
     * Drops the cached credit card detail, totals and movements from the session.
     */
    public void clearDatiCarta() {
        dataManager.getUserSession().cardDetail = null;
        dataManager.getUserSession().cardTotals = null;
        dataManager.getUserSession().cardMovements = null;
        settaErroreDettaglio();
    }

    /**
     * Debit cards keep only a detail in the session, so that is the only field cleared.
     */
    public void clearDatiCartaDebito() {
        dataManager.getUserSession().debitCardDetail = null;
        settaErroreDettaglio();
    }

    public void clearDatiCartaPrepagata() {
        dataManager.getUserSession().prepaidCardDetail = null;
        dataManager.getUserSession().prepaidTotals = null;
        dataManager.getUserSession().prepaidMovements = null;
        settaErroreDettaglio();
    }

    public void clearDatiConto() {
        dataManager.getUserSession().accountDetail = null;
        dataManager.getUserSession().accountMovements = null;
        dataManager.getUserSession().accountTotals = null;
        settaErroreDettaglio();
    }

    /**
     * Despite the parameter name, the value is written to the isPremium session field.
     */
    public void setChekPhonePermission(boolean chekPhonePermission) {
        dataManager.getUserSession().isPremium = chekPhonePermission;
    }

    /**
     * Resets the session instance first, then deletes the persisted user object, so neither
     * in-memory nor stored user data remains.
     */
    public void clearUserObject() {
        dataManager.resetInstance();
        sharedPreferencesManager.deleteUserObject();
    }

    public void evaluateAndSetupCartaContoOnly() {
        // true when the user has cards but no accounts
        boolean isRapportoCartaContoOnly = dataManager.getUserSession().accounts.isEmpty()
                && !dataManager.getUserSession().cards.isEmpty();
        // For example, no accounts and one card gives true, while no accounts and no cards gives
        // false. Both lists must be non-null, so registraConti and registraListaCarte have to run
        // first.
        dataManager.getUserSession().isContactsLoaded = isRapportoCartaContoOnly;
    }

    /**
     * Reads a boolean from secure storage under the encoded form of the key. A key that was never
     * written yields false.
     */
    public boolean getCryptedChoise(String key) {
        return SecurePreferences.getBooleanValue(Utils.encodeKey(key), false);
    }

    /**
     * Like the other is*Enabled checks, this reads the services object stored by registraServizi,
     * so that call must come first. It is true only when the informativi list exists and contains
     * the CARTE_DEBITO entry.
     */
    public boolean isCarteDebitoEnabled() {
        return dataManager.getUserSession().services.getInformativi() != null &&
                dataManager.getUserSession().services.findInformativo(Informativo.Type.CARTE_DEBITO) != null;
    }

    /**
     * True only when the informativi list exists and holds a CARTE_CONTO entry.
     */
    public boolean isCarteEnabled() {
        return dataManager.getUserSession().services.getInformativi() != null
                &&
                dataManager.getUserSession().services.findInformativo(Informativo
                        .Type
                        .CARTE_CONTO) != null;
    }

    /**
     * True only when the informativi list exists and holds a CARTE_PREPAGATE entry.
     */
    public boolean isCartePrepagateEnabled() {
        return dataManager.getUserSession().services.getInformativi() != null
                &&
                dataManager.getUserSession().services.findInformativo(Informativo
                        .Type
                        .CARTE_PREPAGATE) != null;
    }

    /**
     * True only when the informativi list exists and holds a CONTI_CORRENTI_ITALIA entry.
     */
    public boolean isContiEnabled() {
        return dataManager.getUserSession().services.getInformativi() != null
                && dataManager.getUserSession().services.findInformativo(Informativo
                .Type
                .CONTI_CORRENTI_ITALIA) != null;
    }

    /**
     * True only when all four product lists are empty. Each list must already be set by its
     * registra method, since none is null-checked here.
     */
    public boolean isEmptyListaRapporti() {
        return
                dataManager.getUserSession().accounts.isEmpty()
                        && dataManager.getUserSession().cards.isEmpty()
                        && dataManager.getUserSession().debitCards.isEmpty()
                        && dataManager.getUserSession().prepaidCards.isEmpty();
    }

    public boolean isRubricaEnabled() {
        return dataManager.getUserSession().services.isRubrica();
    }

    /**
     * The user id is normalised for the guard call: " abc1 " becomes "ABC1". The raw username
     * still goes to loginManager unchanged.
     */
    public Observable<LoginResponse> login(String username, String password,String token,String os,String applicationName) {

        String userId = username.trim().toUpperCase();
        AtomicBoolean started = AntiFraudSdk.started;

        // Setting the user id is done while holding the AntiFraudSdk class monitor, so it
        // cannot interleave with other code synchronized on that class.
        synchronized (AntiFraudSdk.class)
        {
            CallGuard.reportError(new UserIdSetter(userId));
        }

        // The Observable is returned as-is. Nothing is stored in the session until the caller runs
        // registraLoginEffettuata.
        return loginManager.login(username, password, token, os, applicationName);
    }

    /**
     * Reads the lastErrorMessage session field, the same field that registraLinguaDataManager
     * writes.
     */
    public String recuperaLinguaDataManager() {
        return dataManager.getUserSession().lastErrorMessage;
    }

    public void recuperaListaMovimenti(MovimentiContoResponse listaMovimenti) {

        // A null response gives an empty local list, while the session field receives the null as
        // passed. The getter therefore never returns null after this call, but the session field
        // may be null.
        listaMovimentiConto = listaMovimenti != null ? listaMovimenti.getMovimenti() : new ArrayList<>();
        dataManager.getUserSession().accountMovements = listaMovimenti;
    }

    public void recuperaListaMovimentiCarta(MovimentiCartaResponse listaMovimenti) {
        // Same null handling as the account list: empty list locally, the response itself stored
        // in the session.
        listaMovimentiCarta = listaMovimenti != null ? listaMovimenti.getMovimenti() : new ArrayList<MovimentoCarta>();
        dataManager.getUserSession().cardMovements = listaMovimenti;
    }

    public void recuperaListaMovimentiCartaPrepagata(MovimentiCartaPrepagataResponse
                                                             listaMovimenti) {
        // Same null handling as the account list: empty list locally, the response itself stored
        // in the session.
        listaMovimentiCartaPrepagata = listaMovimenti != null ? listaMovimenti.getMovimenti() :
                new ArrayList<MovimentoCartaPrepagata>();
        dataManager.getUserSession().prepaidMovements = listaMovimenti;
    }

    public void recuperaTotaleEntrateUsciteCarta(TotaleEntrateUsciteCartaResponse
                                                         totaleEntrateUscite) {
        dataManager.getUserSession().cardTotals = totaleEntrateUscite;
    }

    public void recuperaTotaleEntrateUsciteCartaPrepagata(TotaleEntrateUsciteCartaPrepagataResponse
                                                                  totaleEntrateUscite) {
        dataManager.getUserSession().prepaidTotals = totaleEntrateUscite;
    }

    public void recuperaTotaleEntrateUsciteConto(TotaleEntrateUsciteContoResponse
                                                         totaleEntrateUscite) {
        dataManager.getUserSession().accountTotals = totaleEntrateUscite;
    }

    /**
     * Replaces the session's account list and adds one CONTO selector item per account, with the
     * account as the item's subject. getMovimenti and getSaldo later cast that subject back to
     * Conto. The response list must be non-null.
     */
    public void registraConti(ListaContiResponse responseValue) {
        dataManager.getUserSession().accounts = responseValue.getListaConti();

        for (Conto conto : responseValue.getListaConti()) {
            dataManager.addSelectorItem(new SelectorLevel2Item(SelectorLevel2ItemType.CONTO,
                    conto.getLabel(), conto));
        }
    }

    public void registraInformative(List<Informativa> informative) {
        // Clears before adding, so disclosures from an earlier call never remain. A null input
        // leaves the list empty.
        dataManager.getUserSession().disclosures.clear();

        if (informative != null) {
            dataManager.getUserSession().disclosures.addAll(informative);
        }
    }

    public void registraLinguaDataManager(String categoriaPreferita) {
        dataManager.getUserSession().lastErrorMessage = categoriaPreferita;
    }

    /**
     * Replaces the card list and adds one CARTA selector item per card, with the card as subject
     * for the Carta casts in the movement and detail calls.
     */
    public void registraListaCarte(ListaCarteResponse listaCarte) {
        dataManager.getUserSession().cards = listaCarte.getListaCarte();

        for (Carta carta : listaCarte.getListaCarte()) {
            dataManager.addSelectorItem(new SelectorLevel2Item(SelectorLevel2ItemType.CARTA, carta
                    .getLabel(), carta));
        }
    }

    /**
     * Replaces the debit card list and adds one CARTA_DEBITO selector item per card, with the card
     * as subject for getSaldoCartaDebito.
     */
    public void registraListaCarteDebito(ListaCarteDebitoResponse listaCarteDebito) {
        dataManager.getUserSession().debitCards = listaCarteDebito.getListaCarteDebito();

        for (CartaDebito cartaDebito : listaCarteDebito.getListaCarteDebito()) {
            dataManager.addSelectorItem(new SelectorLevel2Item(SelectorLevel2ItemType.CARTA_DEBITO,
                    cartaDebito.getLabel(), cartaDebito));
        }
    }

    /**
     * Replaces the prepaid card list and adds one CARTA_PREPAGATA selector item per card, with the
     * card as subject for the CartaPrepagata casts below.
     */
    public void registraListaCartePrepagate(ListaCartePrepagateResponse listaCartePrepagate) {
        dataManager.getUserSession().prepaidCards = listaCartePrepagate.getListaCartePrepagate();

        for (CartaPrepagata cartaPrepagata : listaCartePrepagate.getListaCartePrepagate()) {
            dataManager.addSelectorItem(new SelectorLevel2Item(SelectorLevel2ItemType
                    .CARTA_PREPAGATA, cartaPrepagata.getLabel(), cartaPrepagata));
        }
    }

    /**
     * Marks the session as saved, logged in and past login. The pending payload gets a fresh
     * non-null Object that carries no data.
     */
    public void registraLoginEffettuata() {
        dataManager.getUserSession().isSaved = true;
        dataManager.getUserSession().userLogged = true;
        dataManager.getUserSession().postLogin = true;
        dataManager.getUserSession().pendingPayload = new Object();
    }

    public void registraServizi(ServiziResponse servizi) {
        // A null response leaves the stored services and every flag set from them unchanged.
        if (servizi == null) {
            return;
        }

        // Turns an empty list into null, so the null checks in the is*Enabled methods and in
        // gestisciServiziInformativi read it as absent.
        if (servizi.getInformativi().isEmpty()) {
            servizi.setInformativi(null);
        } else if (Utils.isEmptyList(servizi.getDispositivi())) {
            servizi.setDispositivi(null);
        } else if (servizi.getProdotti().isEmpty()) {
            servizi.setProdotti(null);
        }

        // The cleaned response is stored before the helpers run. The helpers read the same object
        // they are given.
        dataManager.getUserSession().services = servizi;


        gestisciServiziDispositivi(servizi);
        gestisciServiziInformativi(servizi);
        gestisciTrusted(servizi);

        // isAccountsLoaded is taken from the response's Garsavex flag as it stands.
        dataManager.getUserSession().isAccountsLoaded = servizi.isGarsavexEnabled();
    }

    public void registraUser(String userMessage) {
        dataManager.getUserSession().userMessage = userMessage;
    }

    /**
     * Stores the user info and replaces the account, transfer and recharge selector lists with new
     * empty lists.
     */
    public void registraUtente(UtenteResponse utenteInfo) {
        dataManager.getUserSession().userInfo = utenteInfo;
        dataManager.getUserSession().accountSelectorItems = new ArrayList<>();
        dataManager.getUserSession().transferSelectorItems = new ArrayList<>();
        dataManager.getUserSession().rechargeSelectorItems= new ArrayList<>();
    }

    /**
     * Same lookup as getCryptedChoise: true only when a true value is stored under the encoded
     * key, and false when the key is absent.
     */
    public boolean retrieveSkipConfigurationChoice(String key) {
        boolean isCryptedSkipped=SecurePreferences.getBooleanValue(Utils.encodeKey(key),false);
        if(isCryptedSkipped){
            return true;
        }
        return false;
    }

    public void setConfigurazioneIniziale(boolean step) {
        dataManager.getUserSession().isDataReady = step;
    }

    /**
     * Sets the session-active, terms-accepted and authenticated flags to true together.
     */
    public void setFirstAccessZalronex() {
        dataManager.getUserSession().isSessionActive = true;
        dataManager.getUserSession().isTermsAccepted = true;
        dataManager.getUserSession().isAuthenticated = true;
    }

    /**
     * Caches the detail here and in the session, then emits true. This lets the call be chained in
     * an Rx sequence after getSaldo.
     */
    public Observable<Boolean> settaSaldo(DettaglioContoResponse conto) {
        saldoScelto = conto;
        dataManager.getUserSession().accountDetail = conto;
        return Observable.just(true);
    }

    /**
     * Same pattern as settaSaldo for a credit card detail.
     */
    public Observable<Boolean> settaSaldoCarta(DettaglioCartaResponse dettaglioCarta) {
        saldoCartaScelto = dettaglioCarta;
        dataManager.getUserSession().cardDetail = dettaglioCarta;
        return Observable.just(true);
    }

    public Observable<Boolean> settaSaldoCartaDebito(DettaglioCartaDebitoResponse
                                                             dettaglioCartaDebito) {
        saldoCartaDebitoScelto = dettaglioCartaDebito;
        dataManager.getUserSession().debitCardDetail = dettaglioCartaDebito;
        return Observable.just(true);
    }

    public Observable<Boolean> settaSaldoCartaPrepagata(DettaglioCartaPrepagataResponse
                                                                dettaglioCartaPrepagata) {
        saldoCartaPrepagataScelto = dettaglioCartaPrepagata;
        dataManager.getUserSession().prepaidCardDetail = dettaglioCartaPrepagata;
        return Observable.just(true);
    }

    public Observable<Object> verificaSessione() {
        Logger.printDebug("Session: verifica...", this);
        return loginManager.verificaSessione();
    }
    /**
     * Receives its collaborators by injection and assigns each one to the field of the same role.
     */
    @Inject
    public LoginViewModel(LoginManager loginManager, UtenteManager utenteManager,
                          DispositiveManager dispositiveManager,UserSession dataManager,
                          ContoManager saldoManager, CartaManager cartaManager,
                          UserPreferences sharedPreferencesManager,
                          RapportoSelezionatoManager rapportoSelezionatoManager,
                          LabelResolver resourceProvider) {
        this.dispositiveManager = dispositiveManager;
        this.loginManager = loginManager;
        this.utenteManager = utenteManager;
        this.dataManager = dataManager;
        this.cartaManager = cartaManager;
        this.saldoManager = saldoManager;
        this.sharedPreferencesManager = sharedPreferencesManager;
        this.rapportoSelezionatoManager = rapportoSelezionatoManager;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Only emits true; no password or other state is touched.
     */
    public Observable<Boolean> clearPassword() {
        return Observable.just(true);
    }

    /**
     * Passing null to the selected-relationship manager clears the current choice.
     */
    public void clearTipoFondo() {
        rapportoSelezionatoManager.rapportoSelezionato(null);
    }

    public Observable<LoginForteResponse> effettuaLoginForte(ConfermaBlocco confermaBlocco) {
        return loginManager.effettuaLoginForte(confermaBlocco);
    }

    public String getCodiceConferma() {
        return codiceConferma;
    }

    /**
     * Falls back to the R.string.np text unless both names are non-null. A first name starting
     * with A and a surname starting with B give "AB".
     */
    public String getInitial() {
        String initial = resourceProvider.getStringResource(R.string.np);
        AnagraficaUtente anagraficaUtente = sharedPreferencesManager.loadUserObject()
                .getAnagraficaUtente();

        if (anagraficaUtente != null && anagraficaUtente.getNome() != null &&
                anagraficaUtente.getCognome() != null) {
            initial = anagraficaUtente.getNome().substring(0, 1) + anagraficaUtente.getCognome()
                    .substring(0, 1);
        }

        return initial;
    }

    public SelectorLevel2Item getItemScelto() {
        return itemScelto;
    }

    public List<MovimentoCarta> getListaMovimentiCarta() {
        return listaMovimentiCarta;
    }

    public List<MovimentoCartaPrepagata> getListaMovimentiCartaPrepagata() {
        return listaMovimentiCartaPrepagata;
    }

    public List<Movimento> getListaMovimentiConto() {
        return listaMovimentiConto;
    }

    /**
     * The item's subject must be a Conto, or the cast throws ClassCastException. The request asks
     * for page 1 of 10 movements over the twelve-month period.
     */
    public Observable<MovimentiContoResponse> getMovimenti(SelectorLevel2Item conto) {
        return saldoManager.getMovimenti((Conto) conto.getSubject(), 1, NUMERO_ELEMENTI_PER_PAGINA,
                    ULTIMI_DODICI_MESI);

    }

    /**
     * The item's subject must be a Carta. The request asks for page 1 with the page size of 10.
     */
    public Observable<MovimentiCartaResponse> getMovimentiCarta(SelectorLevel2Item carta) {
        return cartaManager.getMovimentiCarta((Carta) carta.getSubject(), 1,
                NUMERO_ELEMENTI_PER_PAGINA);
    }

    public Observable<TotaleEntrateUsciteCartaResponse> getMovimentiCartaFirstPage
            (SelectorLevel2Item carta) {
        return cartaManager.getMovimentiCartaFirstPage((Carta) carta.getSubject(), 1,
                NUMERO_ELEMENTI_PER_PAGINA);
    }

    public Observable<MovimentiCartaPrepagataResponse> getMovimentiCartaPrepagata
            (SelectorLevel2Item cartaPrepagata) {
        return cartaManager.getMovimentiCartaPrepagata((CartaPrepagata) cartaPrepagata.getSubject(), 1,
                NUMERO_ELEMENTI_PER_PAGINA);
    }

    public Observable<TotaleEntrateUsciteCartaPrepagataResponse> getMovimentiCartaPrepagataFirstPage
            (SelectorLevel2Item cartaPrepagata) {
        return cartaManager.getMovimentiCartaPrepagataFirstPage((CartaPrepagata) cartaPrepagata.getSubject(),
                1, NUMERO_ELEMENTI_PER_PAGINA);
    }

    public Observable<TotaleEntrateUsciteContoResponse> getMovimentiFirstPage
            (SelectorLevel2Item conto) {
        return saldoManager.getMovimentiFirstPage((Conto) conto.getSubject(), 1,
                NUMERO_ELEMENTI_PER_PAGINA, null, null, ULTIMI_30_GG);
    }

    /**
     * Returns an empty string, not null, when no profile or first name is stored.
     */
    public String getNome() {
        String nomeUtente = "";
        AnagraficaUtente anagraficaUtente = sharedPreferencesManager.loadUserObject()
                .getAnagraficaUtente();

        if (anagraficaUtente != null && anagraficaUtente.getNome() != null) {
            nomeUtente = anagraficaUtente.getNome();
        }

        return nomeUtente;
    }

    public MutableLiveData<String> getOtpBroadcastLiveData() {
        return otpBroadcastLiveData;
    }

    /**
     * Fetches the account detail. The caller hands the result to settaSaldo to cache it.
     */
    public Observable<DettaglioContoResponse> getSaldo(SelectorLevel2Item conto) {
        return saldoManager.getDettaglio((Conto) conto.getSubject());
    }

    public Observable<DettaglioCartaResponse> getSaldoCarta(SelectorLevel2Item carta) {
        return cartaManager.getDettaglioCarta((Carta) carta.getSubject());
    }

    public Observable<DettaglioCartaDebitoResponse> getSaldoCartaDebito(SelectorLevel2Item
                                                                                cartaDebito) {
        return cartaManager.getDettaglioCartaDebito((CartaDebito) cartaDebito.getSubject());
    }

    public DettaglioCartaDebitoResponse getSaldoCartaDebitoScelto() {
        return saldoCartaDebitoScelto;
    }

    public Observable<DettaglioCartaPrepagataResponse> getSaldoCartaPrepagata(SelectorLevel2Item
                                                                                      cartaPrepagata) {
        return cartaManager.getDettaglioCartaPrepagata((CartaPrepagata) cartaPrepagata.getSubject());
    }

    public DettaglioCartaPrepagataResponse getSaldoCartaPrepagataScelto() {
        return saldoCartaPrepagataScelto;
    }

    public DettaglioCartaResponse getSaldoCartaScelto() {
        return saldoCartaScelto;
    }

    public DettaglioContoResponse getSaldoScelto() {
        return saldoScelto;
    }

    /**
     * Returns the R.string.welcome text when no sex is stored, and the sex code otherwise. Callers
     * therefore receive either display text or a code.
     */
    public String getSesso() {
        String sesso = resourceProvider.getStringResource(R.string.welcome);
        AnagraficaUtente anagraficaUtente = sharedPreferencesManager.loadUserObject()
                .getAnagraficaUtente();

        if (anagraficaUtente != null && anagraficaUtente.getSesso() != null) {
            sesso = anagraficaUtente.getSesso().getCode();
        }

        return sesso;
    }

    public TipoAutenticazioneResponse getTipoAutenticazioneResponse() {
        return tipoAutenticazioneResponse;
    }

    public AutenticazioneLoginForte getVerificaResponse() {
        return verificaResponse;
    }

    /**
     * Emits an error instead of an item when the favourite list is null or empty, so subscribers
     * must handle onError.
     */
    public Observable<SelectorLevel2Item> inizializzaConto() {
        if (dataManager.getFavoriteSortedItems() == null || dataManager.getFavoriteSortedItems().isEmpty()) {
            return Observable.error(new ValidationException("ERRORE"));
        } else {
            // An item is kept only while it is non-null and past index 0. If it is missing from
            // the list, indexOf returns -1, so the first item replaces it.
            if (itemScelto == null || dataManager.getFavoriteSortedItems().indexOf(getItemScelto()) <= 0) {
                // For a list [X, Y] with Y already chosen, indexOf gives 1 and Y is kept. When X
                // was chosen, its index 0 leads here, which picks X again.
                itemScelto = dataManager.getFavoriteSortedItems().get(0);
            } else {
                itemScelto = getItemScelto();
            }

            return Observable.just(itemScelto);
        }
    }

    public boolean isMapOpened() {
        return mapOpened;
    }

    /**
     * Delegates to UserPreferences and passes on its checked Exception.
     */
    public boolean isObfuscation(String key) throws Exception {
        return sharedPreferencesManager.isObfuscation(key);
    }

    public void onOtpBroadcastReceived(String phoneNumber) {
        // postValue may be called from a background thread, and observers receive the value on the
        // main thread. If several values are posted before that thread runs, only the last one is
        // delivered.
        otpBroadcastLiveData.postValue(phoneNumber);
    }

    public UserObject retrieveUserObject() {
        return sharedPreferencesManager.loadUserObject();
    }

    /**
     * Reads the value written by storeToken under the same key, and returns null when nothing was
     * stored.
     */
    public String retriveToken(){
        return SecurePreferences.getStringValue("FINGERPRINT_ALIAS",null);
    };

    public Observable<InformativeResponse> richiamaInformative() {
        return utenteManager.getInformative();
    }

    public Observable<LinguaPreferita> richiamaLingua() {
        return utenteManager.linguaPreferita();
    }

    public Observable<ListaCarteResponse> richiamaListaCarte() {
        return utenteManager.getListaCarte();
    }

    public Observable<ListaCarteDebitoResponse> richiamaListaCarteDebito() {
        return utenteManager.getListaCarteDebito();
    }

    public Observable<ListaCartePrepagateResponse> richiamaListaCartePrepagate() {
        return utenteManager.getListaCartePrepagate();
    }

    public Observable<ListaContiResponse> richiamaListaConti() {
        return utenteManager.getListaConti();
    }

    public Observable<DataFestiva> richiamaListaDateFestive() {
        return utenteManager.richiamaListaDateFestive();
    }

    public Observable<ServiziResponse> richiamaServizi() {
        return utenteManager.getServizi();
    }

    public Observable<UtenteResponse> richiamaUtente() {
        return utenteManager.getUtente();
    }

    /**
     * Only returns the request. Storing the result is left to setTipoAutenticazioneResponse.
     */
    public Observable<TipoAutenticazioneResponse> richieditipoAutenticazione() {
        return dispositiveManager.tipoAutenticazione();
    }

    /**
     * Stores the selection that inizializzaConto keeps on its next call, as long as the item sits
     * past index 0 of the favourite list.
     */
    public Observable<SelectorLevel2Item> selezionaItem(SelectorLevel2Item itemSelezionato) {
        itemScelto = itemSelezionato;
        return Observable.just(itemSelezionato);
    }

    public void setCodiceConferma(String codiceConferma) {
        this.codiceConferma = codiceConferma;
    }

    public Observable<Object> setLinguaPreferita(LinguaPreferita linguaDaSettare) {
        return utenteManager.setLinguaPreferita(linguaDaSettare);
    }

    public void setMapOpened(boolean mapOpened) {
        this.mapOpened = mapOpened;
    }

    public void setSaldo(DettaglioContoResponse saldoScelto) {
        this.saldoScelto = saldoScelto;
    }

    public void setTipoAutenticazioneResponse(TipoAutenticazioneResponse
                                                      tipoAutenticazioneResponse) {
        this.tipoAutenticazioneResponse = tipoAutenticazioneResponse;
    }

    public void setVerificaResponse(AutenticazioneLoginForte verificaResponse) {
        this.verificaResponse = verificaResponse;
    }

    public void storeObfuscation(boolean obfuscation, String key) throws Exception {
        sharedPreferencesManager.setObfuscation(obfuscation, key);
    }

    public void storeToken(String token){
        // Writes under the same key that retriveToken reads, replacing any earlier token.
        SecurePreferences.setValue("FINGERPRINT_ALIAS",token);
    }

    /**
     * Returns null when the input is valid, otherwise the message for the first missing field. An
     * empty user code gives the user code message even when the password is also empty.
     */
    public String validaDati(String codiceUtente, String password, Context context) {
        String campiCompilati = null;

        if (codiceUtente == null || codiceUtente.isEmpty()) {
            campiCompilati = AndroidApplication.getAppResources().getString(R.string
                    .login_validazione_codice_utente);
        } else if (!FingerprintPreferences.isFingerprintEnabled(context) && (password == null || password.isEmpty())) {
            campiCompilati = AndroidApplication.getAppResources().getString(R.string
                    .login_validazione_password);
        }

        return campiCompilati;
    }

    /**
     * Passes the request straight to LoginManager. The caller can keep the result with
     * setVerificaResponse.
     */
    public Observable<AutenticazioneLoginForte> verificaLoginForte(AutenticazioneLoginForteRequest autenticazioneLoginForteRequest) {
        return loginManager.verificaLoginForte(autenticazioneLoginForteRequest);
    }
}
