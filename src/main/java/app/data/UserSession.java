/*
 * Holds the app-wide session state as public mutable fields on one shared object, reached through
 * the static instance, its aliases and getInstance(). reset(), which resetInstance, logout, clear
 * and clearData all call, builds a fresh object and re-points every static alias to it. A
 * reference kept from before a reset still points at the old object. Methods that read through
 * instance act on the new session; the plain getters read their own fields. The class also derives
 * display strings from the loaded user info with placeholder fallbacks, moves favorite cards to
 * the top of two selector lists, and rewrites labels on accounts and selector items. The
 * geolocation cache is static and outlives every reset.
 */
package app.data;

import androidx.appcompat.app.AlertDialog;
import it.bps.scrigno.entities.BaseCarta;
import it.bps.scrigno.entities.Carta;
import it.bps.scrigno.entities.CartaDebito;
import it.bps.scrigno.entities.CartaPrepagata;
import it.bps.scrigno.entities.Conto;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.bonifico.Importo;
import it.bps.scrigno.entities.bonifico.Nazione;
import it.bps.scrigno.entities.campagne.Informativa;
import it.bps.scrigno.entities.ricercafiliali.strutturajson.Geom;
import it.bps.scrigno.entities.ricercafiliali.strutturajson.ResultExtended;
import it.bps.scrigno.entities.rubrica.Beneficiario;
import it.bps.scrigno.entities.rubrica.Targa;
import it.bps.scrigno.entities.rubrica.Telefono;
import it.bps.scrigno.features.dratetia.TipoVeicolo;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.bonifico.BonificoDataModel;
import it.bps.scrigno.services.carte.DettaglioCartaDebitoResponse;
import it.bps.scrigno.services.carte.DettaglioCartaPrepagataResponse;
import it.bps.scrigno.services.carte.DettaglioCartaResponse;
import it.bps.scrigno.services.carte.MovimentiCartaPrepagataResponse;
import it.bps.scrigno.services.carte.MovimentiCartaResponse;
import it.bps.scrigno.services.carte.TotaleEntrateUsciteCartaPrepagataResponse;
import it.bps.scrigno.services.carte.TotaleEntrateUsciteCartaResponse;
import it.bps.scrigno.services.conto.DettaglioContoResponse;
import it.bps.scrigno.services.conto.MovimentiContoResponse;
import it.bps.scrigno.services.conto.TotaleEntrateUsciteContoResponse;
import it.bps.scrigno.services.dispositive.ElencoDisposizioniResponse;
import it.bps.scrigno.services.dispositive.ElencoRapportiAddebito;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.profilo.RecapitiAggiunti;
import it.bps.scrigno.services.profilo.RecapitiIdentitel;
import it.bps.scrigno.services.telsalia.OperatoriTelsaLiaResponse;
import it.bps.scrigno.services.telsalia.TagliTelsaLiaResponse;
import it.bps.scrigno.services.utente.ServiziResponse;
import it.bps.scrigno.services.utente.UtenteAPIService;
import it.bps.scrigno.services.utente.UtenteResponse;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;


import app.auth.dialog.OtpDialog;
import app.auth.dialog.SignatureActionSheetDialog;
import app.auth.dialog.OtpWizardDialog;
import app.core.util.AppConstants;

/**
 * Global in-memory session store holding the user context, kept as a singleton.
 */
public class UserSession {
    public boolean isLoading;
    public boolean isFirstLaunch;
    public String sessionToken;
    public Boolean isAuthenticated;
    public String lastErrorMessage;

    public TipoAutenticazioneResponse authTypeResponse;
    public OtpWizardDialog cardState;
    public OtpDialog transferState;
    public SignatureActionSheetDialog signatureDialog;
    public AlertDialog activeDialog;

    /**
     * Runs once when the class loads and again on each reset(). Field initializers run before this
     * body, so the lists assigned here replace ones already created. Fields not named here, such
     * as userLogged, language or disclosures, get their declared initializer or the Java default
     * (false or null) on every new session.
     */
    private UserSession() {
        new ElencoDisposizioniResponse();
        isBusy = false;
        isVisible = false;
        // isAuthenticated is a boxed Boolean that starts false, so a freshly reset session reads as
        // not authenticated.
        isAuthenticated = new java.lang.Boolean(false);
        isOnline = Boolean.TRUE;
        isPremium = false;
        isConfirmed = false;
        isFiltered = true;
        isDataReady = false;
        isSearchEnabled = false;
        rubricaTelefono = null;
        isSearchActive = false;
        accountDetail = null;
        cardDetail = null;
        debitCardDetail = null;
        prepaidCardDetail = null;
        isRefreshing = false;
        isSubmitted = false;
        isPrivacyAccepted = false;
        isEditing = false;
        title = null;
        sessionToken = null;
        accounts = new ArrayList<>();
        cards = new ArrayList<>();
        debitCards = new ArrayList<>();
        prepaidCards = new ArrayList<>();
        accountSelectorItems = new ArrayList<>();
        transferSelectorItems = new ArrayList<>();
        rechargeSelectorItems = new ArrayList<>();
        searchText = "";
        userInfo = null;
        services = null;
        isSelectionEnabled = false;
        isCardsLoaded = false;
        isAccountsLoaded = false;
        isSearchActive = false;
        isConfirmed = false;
        accountDetail = null;
        debitCardDetail = null;
        debitCardDetail = null;
        prepaidCardDetail = null;
        isSubmitted = false;
        cardMovements = null;
        cardTotals = null;
        accountMovements = null;
        accountTotals = null;
        prepaidMovements = null;
        prepaidTotals = null;
        isRefreshing = false;
        rubricaCarta = null;
        rubricaTarga = null;
        rubricaTelefono = null;
        rubricaBeneficiario = null;
    }

    /**
     * Replaces the instance with a new, empty session.
     */
    public void reset() {
        // Replaces the static instance, not this object. The caller's own reference stays on the
        // old session, and only code reading through instance, getInstance() or the re-bound
        // aliases sees the new one.
        instance = new UserSession();
        // Must come after the assignment above, or the aliases would keep pointing at the previous
        // session.
        bindAliases();
    }
    /**
     * Static fields initialize in source order, so this must stay above the aliases below; if
     * moved after them, they would capture null.
     */
    public static UserSession instance = new UserSession();

    /*
     * The session under the other names the screens read it by. They always hold the same object
     * as instance: reset() moves them all to the new session.
     */
    public static UserSession INSTANCE = instance;
    public static UserSession current = instance;
    public static UserSession session = instance;
    public static UserSession state = instance;
    public static UserSession sessionState = instance;
    public static UserSession sessionData = instance;
    public static UserSession searchFilter = instance;
    public static UserSession cache = instance;

    /**
     * Repeats the alias initializers after each reset(). A new alias has to be added both in the
     * declarations above and here to stay in step.
     */
    private static void bindAliases() {
        INSTANCE = instance;
        current = instance;
        session = instance;
        state = instance;
        sessionState = instance;
        sessionData = instance;
        searchFilter = instance;
        cache = instance;
    }

    /** This session, as the screens that read "dataManager.shared" / "dataManager.settings" see it. */
    public final UserSession shared = this;
    /**
     * Like shared, this is final and bound to its own object, so on a reference kept from before
     * reset() it still refers to that older session.
     */
    public final UserSession settings = this;

    /** Name of the broadcast that asks the open screens to hide or show the amounts. */
    public static final String INTENT_OBFUSCATE = "INTENT_OBFUSCATE";

    // Session state the screens keep here.
    public boolean userLogged;
    public boolean postLogin;
    public boolean enabled;
    public boolean flowActive;
    public boolean cartaContoOnly;
    public boolean bancomatSelected;
    public Boolean apertiOra;
    public boolean openNowOnly;
    public boolean zalronexSelected;
    /** Branch search filter: branches and ATMs shown on the map (null = not chosen yet). */
    public Boolean includeBranches;
    public Boolean includeAtms;
    /** Language of the session ("ITA", "ENG", or the device's "it"/"en"). */
    public String language = java.util.Locale.getDefault().getLanguage();
    public Object profileData;
    public android.app.Dialog settingsState;
    public ElencoRapportiAddebito rapportiAddebitoMav;
    public String username;
    public String idDevice;
    public String lastSuccessMessage;
    public String contoSelezionato;
    public String account;
    public boolean confirmedMav;
    public boolean regionale;
    public boolean mostraScadenzaRegione;
    public boolean readPhoneStatePermission;
    public boolean loadingAfterLogin;
    public boolean loadingAfterFooter;
    public boolean accountsRefreshed;
    public boolean accountCardsEnabled;
    public boolean debitCardsEnabled;
    public boolean prepaidCardsEnabled;
    public Importo importo;
    /** Fee of the transfer being confirmed, as the verification returned it. */
    public BigDecimal balanceLimit;
    /** Debit accounts offered by the vehicle-tax payment. */
    public ElencoRapportiAddebito debitAccounts;
    public String[] giorniFestivi;

    /**
     * Returns whichever session reset() last installed, so two calls separated by a reset return
     * different objects.
     */
    public static UserSession getInstance() {
        return instance;
    }

    /**
     * Ignores this and returns the current static instance, which is a different object once
     * reset() has run.
     */
    public UserSession getUserSession() {
        return instance;
    }

    /** Starts a new, empty session (after logout or a session error). */
    public void resetInstance() {
        reset();
    }

    /**
     * logout, clear and clearData, like resetInstance, only call reset(), so all four drop the
     * same state and none of them empties geomResultsCache.
     */
    public void logout() {
        reset();
    }

    public void clear() {
        reset();
    }

    public void clearData() {
        reset();
    }

    /** Set when the login completes; cleared with the session. */
    public boolean isSessionActive;

    /**
     * Like getTitle, getUserMessage and the other plain getters below, this reads this object's
     * own field rather than instance. On a reference held from before reset() it reports the older
     * session's value. The field is never set in the constructor, so it starts false.
     */
    public boolean isSessionActive() {
        return isSessionActive;
    }

    public boolean isBusy() {
        return isBusy;
    }

    public String getTitle() {
        return title;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public String userMessage() {
        return userMessage;
    }

    public UtenteResponse getUserInfo() {
        return userInfo;
    }

    public UtenteResponse getDatiUtente() {
        return userInfo;
    }

    public void setAuthTypeResponse(TipoAutenticazioneResponse response) {
        authTypeResponse = response;
    }

    public ServiziResponse getServices() {
        return services;
    }

    public ServiziResponse getServiceManager() {
        return services;
    }

    /**
     * Unlike the plain getters above, this and the add and set methods below go through instance,
     * so they act on the current session whichever object they are called on.
     */
    public List<SelectorLevel2Item> rechargeSelectorItems() {
        return instance.rechargeSelectorItems;
    }

    /**
     * Appends to rechargeSelectorItems, whose labels updateLabels rebuilds by item type.
     */
    public void addRechargeSelectorItem(SelectorLevel2Item item) {
        instance.rechargeSelectorItems.add(item);
    }

    /**
     * Appends to transferSelectorItems, the list getSecondarySortedItems reorders and updateLabels
     * relabels.
     */
    public void addNetworkSelectorItem(SelectorLevel2Item item) {
        instance.transferSelectorItems.add(item);
    }

    /** The pagare tab is shown when the user may make payments. */
    public void setPagareStatus(boolean enabled) {
        instance.isSelectionEnabled = enabled;
    }

    public void setCardLoaded(boolean loaded) {
        instance.isCardsLoaded = loaded;
    }

    /**
     * Autoboxes into the Boolean field, and writes this object rather than instance.
     */
    public void setIsAuthenticated(boolean authenticated) {
        isAuthenticated = authenticated;
    }

    /**
     * Delegates to getAmountOrDefault, so it yields amount or its constant fallback;
     * getMassimaliOperativi below does the same with limit.
     */
    public BigDecimal getMassimaliFidati() {
        return getAmountOrDefault();
    }

    public BigDecimal getMassimaliOperativi() {
        return getLimitOrDefault();
    }

    /** Whether the branch search shows branches (null until the user chooses). */
    public Boolean getZalronex() {
        return includeBranches;
    }

    /** Whether the branch search shows ATMs (null until the user chooses). */
    public Boolean getATM() {
        return includeAtms;
    }

    /**
     * These four delegate to the English getters, which supply the "-" placeholder when no user
     * data is loaded.
     */
    public String getNome() {
        return getName();
    }

    public String getCognome() {
        return getSurname();
    }

    public String getIndirizzo() {
        return getAddress();
    }

    public String getLocalita() {
        return getCity();
    }

    public ServiziResponse services;

    public boolean isBusy;
    public boolean isVisible;
    public boolean isEditing;
    public boolean isPremium;
    public Boolean isOnline;
    public boolean isSelectionEnabled= false;
    public boolean isConfirmed;

    public boolean isFiltered;
    public boolean isDataReady;
    public boolean isSearchEnabled;
    public boolean isSearchActive;
    public boolean isRefreshing;
    public boolean isSubmitted;
    public boolean isCompleted;
    public boolean isCardsLoaded = false;
    public boolean isAccountsLoaded = false;
    public boolean isPrivacyAccepted;
    public boolean isTermsAccepted;
    public boolean isSaved;
    public Boolean isEnabled;
    public boolean isContactsLoaded;
    public boolean isNotified;

    /**
     * Returns "--" when there is no user info or no last-access value. Otherwise the value is
     * passed through exactly as received, with no formatting.
     */
    public String getLastAccessDate() {
        String lastAccessDate = "--";
        if (instance.userInfo != null) {
            if (instance.userInfo.getDataUltimoAccesso() != null) {
                String data = instance.userInfo.getDataUltimoAccesso();
                lastAccessDate = data;
            }
        }
        return lastAccessDate;
    }

    /**
     * Returns "-" only when userInfo or its anagrafica is missing. If the anagrafica exists but
     * its surname is null, null is returned instead. getAddress, getCity and getName below follow
     * the same rule.
     */
    public String getSurname() {
        String surname = "-";
        if (instance.userInfo != null && instance.userInfo.getAnagraficaUtente() != null) {
            surname = instance.userInfo.getAnagraficaUtente().getCognome();
        }
        return surname;
    }

    public String getAddress() {
        String address = "-";
        if (instance.userInfo != null && instance.userInfo.getAnagraficaUtente() != null) {
            address = instance.userInfo.getAnagraficaUtente().getIndirizzo();
        }
        return address;
    }

    public String getCity() {
        String city = "-";
        if (instance.userInfo != null && instance.userInfo.getAnagraficaUtente() != null) {
            city = instance.userInfo.getAnagraficaUtente().getLocalita();
        }
        return city;
    }


    public String getName() {
        String name = "-";
        if (instance.userInfo != null && instance.userInfo.getAnagraficaUtente() != null) {
            name = instance.userInfo.getAnagraficaUtente().getNome();
        }
        return name;
    }


    /**
     * Takes the first character of name and surname, so "Xa" and "Yb" give "XY". Once the
     * anagrafica is present, both values must be non-null and non-empty. Without user info the
     * placeholder "NP" is returned.
     */
    public String getInitials() {
        String initials = "NP";
        if (instance.userInfo != null && instance.userInfo.getAnagraficaUtente() != null) {
            String name = instance.userInfo.getAnagraficaUtente().getNome().substring(0, 1);
            String surname = instance.userInfo.getAnagraficaUtente().getCognome().substring(0, 1);
            initials = name + surname;
        }
        return initials;
    }


    public UtenteResponse userInfo;
    /**
     * These lists start empty rather than null, so adders and loops can run before any data
     * arrives. The constructor recreates them on each new session.
     */
    public List<Conto> accounts = new ArrayList<>();
    public List<Carta> cards = new ArrayList<>();
    public List<Informativa> disclosures = new ArrayList<>();
    public List<TipoVeicolo> vehicleTypes = new ArrayList<>();
    public List<TipoVeicolo> plateVehicleTypes = new ArrayList<>();
    public List<CartaDebito> debitCards = new ArrayList<>();
    public List<CartaPrepagata> prepaidCards = new ArrayList<>();
    public List<SelectorLevel2Item> accountSelectorItems = new ArrayList<>();
    public List<SelectorLevel2Item> transferSelectorItems = new ArrayList<>();
    public List<SelectorLevel2Item> rechargeSelectorItems = new ArrayList<>();
    public List<UtenteAPIService.CartaWrapper> cardWrappers;


    public DettaglioContoResponse accountDetail;
    public DettaglioCartaResponse cardDetail;
    public DettaglioCartaDebitoResponse debitCardDetail;
    public DettaglioCartaPrepagataResponse prepaidCardDetail;

    public BonificoDataModel transferDataModel;

    /**
     * amount and limit are read through getAmountOrDefault and getLimitOrDefault, which substitute
     * AppConstants values when Utils.isValidAmount rejects them.
     */
    public BigDecimal amount;
    public BigDecimal limit;
    public BigDecimal totalAmount;

    public MovimentiCartaResponse cardMovements;
    public TotaleEntrateUsciteCartaResponse cardTotals;

    public MovimentiContoResponse accountMovements;
    public TotaleEntrateUsciteContoResponse accountTotals;

    public MovimentiCartaPrepagataResponse prepaidMovements;
    public TotaleEntrateUsciteCartaPrepagataResponse prepaidTotals;

    public String searchText;

    public String title;
    public List<Nazione> countries;
    public String userMessage;
    public String pendingAuthCode;
    public Object pendingPayload;
    public Importo bonificoAmount;

    public String selectedLabel;
    public String currentSection;
    public ElencoRapportiAddebito rapportiAddebito;
    public ElencoRapportiAddebito elencoA;
    public ElencoRapportiAddebito elencoB;
    public ElencoRapportiAddebito elencoC;

    public List<RecapitiIdentitel> rubricaIdentitel;
    public List<RecapitiAggiunti> rubricaAggiunti;

    public it.bps.scrigno.entities.rubrica.Carta rubricaCarta;
    public Targa rubricaTarga;
    public Telefono rubricaTelefono;
    public Beneficiario rubricaBeneficiario;

    public String pendingTaxCode;
    public java.lang.Boolean isTaxCodeValid;

    public TagliTelsaLiaResponse phoneRechargeDenominations;
    public OperatoriTelsaLiaResponse phoneRechargeOperators;

    public String[] selectedIds;

    // Cache geolocalizzazione basata sugli inquadramenti (frame)
    // Associa un inquadramento (Geom) a una lista di zalronex (ResultExtended)
    public static Map<Geom, LinkedList<ResultExtended>> geomResultsCache = new HashMap<>();

    /**
     * Appends in arrival order; getFavoriteSortedItems later moves favorite cards to the front.
     */
    public void addSelectorItem(SelectorLevel2Item selectorItem) {
        instance.accountSelectorItems.add(selectorItem);
    }

    /**
     * Iterates over a copy because the loop removes and reinserts items in the live list, which
     * would otherwise break the iteration. Each favorite card is moved to index 0 in turn, so
     * favorites end up ahead of the rest in reverse of their original order: [A, B*, C, D*]
     * becomes [D*, B*, A, C]. Null entries and non-card subjects stay where they were. The stored
     * list is sorted in place and returned itself, not a copy.
     */
    public List<SelectorLevel2Item> getFavoriteSortedItems() {
        List<SelectorLevel2Item> accounts = new ArrayList<>(instance.accountSelectorItems);

        // sort items by placing the preferred cards at the top
        for (SelectorLevel2Item item : accounts) {
            if (item != null && item.getSubject() instanceof BaseCarta) {
                BaseCarta productCard = (BaseCarta) item.getSubject();
                if (productCard.isPreferito()) {
                    instance.accountSelectorItems.remove(item);
                    instance.accountSelectorItems.add(0, item);
                }
            }
        }

        return instance.accountSelectorItems;
    }

    /**
     * Same in-place reordering as getFavoriteSortedItems, applied to transferSelectorItems, with
     * favorite cards moved to the front in reverse order.
     */
    public List<SelectorLevel2Item> getSecondarySortedItems() {
        List<SelectorLevel2Item> accounts = new ArrayList<>(instance.transferSelectorItems);

        for (SelectorLevel2Item item : accounts) {
            if (item != null && item.getSubject() instanceof BaseCarta) {
                BaseCarta productCard = (BaseCarta) item.getSubject();
                if (productCard.isPreferito()) {
                    instance.transferSelectorItems.remove(item);
                    instance.transferSelectorItems.add(0, item);
                }
            }
        }

        return instance.transferSelectorItems;
    }

    /**
     * Rewrites labels in four lists. accounts and accountSelectorItems pass each current label
     * through Utils.replaceLabel with labelToDisplay. transferSelectorItems and
     * rechargeSelectorItems are rebuilt from string resources for certain item types. Any list
     * that is null is skipped.
     */
    public void updateLabels(String labelToDisplay) {

        // update label for all the lists
        if (accounts != null) {
            for (Conto conto : accounts) {
                conto.setLabel(
                    Utils.replaceLabel(
                        conto.getLabel(),
                        labelToDisplay
                    )
                );
            }
        }

        if (accountSelectorItems != null) {
            for (SelectorLevel2Item selectorItem : accountSelectorItems) {
                selectorItem.selLabel(
                    Utils.replaceLabel(
                        selectorItem.getLabel(),
                        labelToDisplay
                    )
                );
            }
        }

        // the cases below are ordinals of the selector item type
        if (transferSelectorItems != null) {
            for (SelectorLevel2Item selectorItem : transferSelectorItems) {
                // Matching on ordinal() ties these cases to the declaration order of the enum's
                // constants, so inserting or reordering constants changes which items are
                // relabelled. Only ordinal 5 is rebuilt here, from R.string.elenco_disposizioni;
                // every other type keeps its label.
                switch (selectorItem.getTipo().ordinal()) {
                    case 5:
                        // The resource is formatted with labelToDisplay using the Resources of the
                        // AndroidApplication instance, cast to that class.
                        selectorItem.selLabel(
                            Utils.formatLabel(
                                R.string.elenco_disposizioni,
                                ((AndroidApplication) AndroidApplication.instance).getResources(),
                                labelToDisplay
                            )
                        );
                        break;
                }
            }
        }

        if (rechargeSelectorItems != null) {
            for (SelectorLevel2Item selectorItem : rechargeSelectorItems) {
                String label;
                // Ordinals 5, 8, 9 and 10 (BONIFICO, PAGAMENTOBOLLETTINI, TELSALIA, RICARICACARTA) each map to their own string resource. Any other type
                // keeps its current label.
                switch (selectorItem.getTipo().ordinal()) {
                    case 5:
                        label = Utils.formatLabel(
                            R.string.bonifico,
                            ((AndroidApplication) AndroidApplication.instance).getResources(),
                            labelToDisplay
                        );

                        selectorItem.selLabel(
                            label
                        );
                        // Each case ends in break, so no item falls through into the next
                        // resource's label.
                        break;

                    case 8:
                        label = Utils.formatLabel(
                            R.string.bollettino_postale,
                            ((AndroidApplication) AndroidApplication.instance).getResources(),
                            labelToDisplay
                        );

                        selectorItem.selLabel(
                            label
                        );
                        break;

                    case 9:
                        label = Utils.formatLabel(
                            R.string.ricarica_telefonica,
                            ((AndroidApplication) AndroidApplication.instance).getResources(),
                            labelToDisplay
                        );

                        selectorItem.selLabel(
                            label
                        );
                        break;

                    case 10:
                        label = Utils.formatLabel(
                            R.string.ricarica_carta,
                            ((AndroidApplication) AndroidApplication.instance).getResources(),
                            labelToDisplay
                        );

                        selectorItem.selLabel(
                            label
                        );
                        break;

                }
            }
        }
    }

    /**
     * Returns amount when Utils.isValidAmount accepts it, otherwise AppConstants.MAX_AMOUNT; the
     * stored field itself is left unchanged.
     */
    public BigDecimal getAmountOrDefault() {
        return Utils.isValidAmount(amount) ? amount : AppConstants.MAX_AMOUNT;
    }

    /**
     * Same pattern for limit, falling back to AppConstants.FEE_RATE without changing the field.
     */
    public BigDecimal getLimitOrDefault() {
        return Utils.isValidAmount(limit) ? limit : AppConstants.FEE_RATE;
    }

}
