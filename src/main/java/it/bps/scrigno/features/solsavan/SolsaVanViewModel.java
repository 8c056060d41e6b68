/*
 * Drives a card top-up form through Android data binding: each bindable setter notifies its BR
 * property so the layout refreshes, and most steps also push lists or state to the SolsaVanView.
 * Loading accounts (setRapporti) fills the account list and the recurring-top-up flag, and may
 * restore a saved RicaricaCarta. Confirming a card chains card type and commission, amount cuts
 * with min/max limits, and frequencies into one RxJava 1 pipeline. confirmTransaction validates
 * the amount, frequency, date and description, builds a RicaricaCarta, then requestTagli fetches
 * the auth type, optionally verifies, and opens the summary. Failures reach view.operationFailed,
 * and service suspension status is published through a LiveData of single events.
 */
package it.bps.scrigno.features.solsavan;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.lifecycle.MutableLiveData;

import it.bps.scrigno.entities.symerix.ConfirmationResult;
import it.bps.scrigno.entities.symerix.Rapporto;
import it.bps.scrigno.entities.solsavan.CardTypeAndCommission;
import it.bps.scrigno.entities.solsavan.DettaglioRapportoRicarica;
import it.bps.scrigno.entities.solsavan.RicaricaCarta;
import it.bps.scrigno.entities.solsavan.Tagli;
import it.bps.scrigno.features.rubrica.RubricaActivity;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.features.ViewDestroyListener;
import it.bps.scrigno.helpers.tools.SingleEvent;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.solsavan.ParametriTaglio;
import it.bps.scrigno.services.utente.UtenteManager;
import it.bps.scrigno.services.utente.model.SospensioneServiziModel;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import androidx.databinding.BaseObservable;
import app.core.util.ServiceResponseMapper;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import app.core.beneficiario.detail.ValidationException;
import app.core.util.StringMasker;
import it.bps.scrigno.helpers.contracts.DateSelectedListener;
import app.features.dispositiva.RequestSmsListener;
import solsavan.callbacks.BeginLoadingAction;
import solsavan.callbacks.BeginLoadingHandler;
import solsavan.callbacks.EmptyErrorAction;
import solsavan.callbacks.EndLoadingHandler;
import solsavan.callbacks.ResetLoadingAction;
import solsavan.callbacks.ResponseCaptureFunc;
import solsavan.callbacks.SolsaVanView;
import solsavan.callbacks.ShowLoadingAction;
import solsavan.callbacks.StartLoadingAction;
import solsavan.callbacks.StopForcedLoadingAction;
import solsavan.callbacks.StopLoadingAction;
import solsavan.callbacks.VascoAuthFilter;
import it.popso.SCRIGNOapp.BR;

public class SolsaVanViewModel extends BaseObservable implements ViewDestroyListener, DateSelectedListener {

    /**
     * Key of the free-amount cut that addAltroTaglio appends after the server cuts; taglioSelected
     * and the validators compare item keys with it.
     */
    private static final String ALTRO_TAGLIO_KEY = "ALTRO";

    private boolean cardNumberInvalid;
    private String cardNumberInvalidErrorText;
    private boolean aggiungiInRubrica;
    private boolean cardSelectedFromRubrica;

    private SolsaVanModel model;
    private SolsaVanView view;
    private LabelResolver resourceProvider;

    private String cardSelectedFromRubricaLabel;
    /**
     * A RicaricaCarta to restore, for example a repeated top-up. While it is non-null,
     * setNumeroDiCartaLabel stops copying the label into numeroDiCartaValue, so the real number
     * and the masked label stay apart.
     */
    private RicaricaCarta stateToRestore;

    private boolean loadingData;
    /**
     * True once the card step has been confirmed and the cuts and frequencies are loaded.
     * setProseguito also refreshes the modified flag and the view switch.
     */
    private boolean proseguito;
    /**
     * Column count for the cut grid, taken from getColumnNumberForItemCount before the free-amount
     * item is appended.
     */
    private int tagliColumnNumber;
    /**
     * Upper limit for a free amount, from the server limits in onTagliRecieved. When it is null,
     * the check compares against Double.MAX_VALUE instead.
     */
    private BigDecimal maxRicaricaValue;
    /**
     * Lower limit for a free amount, which is exclusive: an amount equal to it is rejected. When
     * it is null, zero is used.
     */
    private BigDecimal minRicaricaValue;
    private boolean unSoloRapporto;

    //----- MODEL

    private List<Rapporto> rapporti;
    private Rapporto selectedRapporto;
    private boolean rapportoInvalid;
    private String rapportoInvalidErrorText;

    private List<TaglioItemViewModel> tagli;
    private TaglioItemViewModel selectedtaglio;
    private String altroTaglioInteger;
    private String altroTaglioDecimal;
    private boolean showAltroTaglioForm;
    private boolean showTaglioNonSelezionatoError;
    private boolean altroTaglioInvalid;
    private String altroTaglioInvalidErrorText;

    private boolean showDescrizioneMissingError;
    private boolean ricariceRicorrentiAvailable;
    private List<DettaglioRapportoRicarica.Ricorrenza> ricorrenze;
    private DettaglioRapportoRicarica.Ricorrenza selectedRicorrenza;

    private Date dataPrimaEsecuzione;
    private boolean showRicorrenzadateError;

    private String descrizione;

    /**
     * Text shown in the card number field; after a restore it holds the masked form from
     * StringMasker.
     */
    private String numeroDiCartaLabel;

    /**
     * Card number sent to the services. It follows the label only while nothing is being restored
     * and the card was not picked from the address book.
     */
    private String numeroDiCartaValue;

    private SolsaVanModel.CardType cardType;

    /**
     * Last verification result, stored by requestTagli only when verification actually ran, and
     * exposed through getRisultato.
     */
    private ConfirmationResult confirmationresult;

    /**
     * Held so that onViewDestroyed can cancel the account loading started in setRapporti().
     */
    private Subscription rapportiSubscription;

    /**
     * Suspension status for this service. Each value is wrapped in a SingleEvent, and postValue
     * lets verificaSospensione deliver it from any thread.
     */
    private final MutableLiveData<SingleEvent<SospensioneServiziModel>> sospensioneLiveData = new MutableLiveData<>();
    /**
     * Repeat mode. It preselects the saved amount in restoreState and makes confirmTransaction
     * re-run confirmCard before requestTagli.
     */
    private boolean ripeti;
    private UtenteManager utenteManager;

    @Inject
    public SolsaVanViewModel(SolsaVanModel model, SolsaVanView view, LabelResolver resourceProvider, UtenteManager utenteManager) {
        this.model = model;
        this.view = view;
        this.resourceProvider = resourceProvider;
        this.utenteManager = utenteManager;
    }

    /**
     * Wraps each server cut in an item view model whose callback is taglioSelected, so a tap on
     * any item comes back here. It returns a new ArrayList, which setTagli later extends.
     */
    private List<TaglioItemViewModel> adapt (List<DettaglioRapportoRicarica.Taglio> m) {
        List<TaglioItemViewModel> res = new ArrayList<>();
        for (DettaglioRapportoRicarica.Taglio t : m) {
            res.add(new TaglioItemViewModel(t, this::taglioSelected));
        }
        return res;
    }

    /**
     * Stores the accounts first, which also pushes them to the view, then asks whether recurring
     * top-ups are available. The answer is moved to the main thread for the map in setRapporti().
     */
    public Observable<Boolean> checkRicaricheRicorrenti(List<Rapporto> rapporti) {
        setRapporti(rapporti);

        return model.ricaricheRicorrentiManager
                .ricaricheRicorrentiAvailable()
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void resetVariableRapporto(){
        setRapportoInvalid(false);
    }

    /**
     * Returns the form to its first step. The frequency defaults to the first entry when any are
     * loaded, otherwise to null. The card number label and value are left as they are;
     * clearSelectedCard clears those separately.
     */
    private void resetVariableFields() {
        setRapportoInvalid(false);

        setSelectedTaglio(null);
        setAltroTaglioInteger("");
        setAltroTaglioDecimal("");
        setAltroTaglioInvalid(false);
        setShowAltroTaglioForm(false);
        setAltroTaglioInvalidErrorText(null);

        setSelectedRicorrenza(ricorrenze != null && !ricorrenze.isEmpty() ? ricorrenze.get(0) : null);
        setCardNumberInvalid(false);
        setCardType(null);
        setAggiungiInRubrica(false);
        setDescrizione("");
        setDataPrimaEsecuzione(null);
        setProseguito(false);
        view.resetToFirstStep();
        view.resetSwitch();
    }

    public Rapporto getSelectedRapporto() {
        return selectedRapporto;
    }

    public ConfirmationResult getRisultato() {
        return confirmationresult;
    }

    public void setNumeroDiCartaValue(String numeroDiCartaValue) {
        this.numeroDiCartaValue = numeroDiCartaValue;
    }

    public String getNumeroDiCartaValue() {
        return numeroDiCartaValue;
    }

    public void openRubrica() {
        view.openDetailedRubrica(RubricaActivity.RubricaDetailType.CARTA.getDetailType());
    }

    /**
     * Needs cardType already set, which fetchTagli does earlier in the confirmCard chain. Only
     * CONTO cards fetch frequencies; every other type gets an empty list, so the frequency choice
     * is skipped.
     */
    public Observable<List<DettaglioRapportoRicarica.Ricorrenza>> loadFrequenzeAfterTagli(Tagli tagli) {
        onTagliRecieved(tagli);
        return cardType.equals(SolsaVanModel.CardType.CONTO) ?
                model.solsaVanManager.getFrequenze() :
                Observable.just(new ArrayList<>());
    }

    private void onTagliRecieved(Tagli tagli) {
        setTagli(adapt(tagli.getTaglioList()));
        setMinRicaricaValue(tagli.getRicaricaLimits().getMinRicarica());
        setMaxRicaricaValue(tagli.getRicaricaLimits().getMaxRicarica());
    }

    /**
     * Records the card type before the check so the view sees it even when the card is rejected.
     * Throwing inside the flatMap of confirmCard sends the ValidationException to the error
     * handler, which shows its own message rather than the generic one.
     */
    public Observable<Tagli> fetchTagli(CardTypeAndCommission cardTypeAndCommission) {
        setCardType(cardTypeAndCommission.getCardType());

        if (cardTypeAndCommission.getCardType().equals(SolsaVanModel.CardType.NONE)) {
            throw new ValidationException("Card invalid");
        }

        return model.solsaVanManager
                .getTagli(
                        getSelectedRapporto().getIdRapporto(),
                        new ParametriTaglio(getNumeroDiCartaValue()),
                        cardTypeAndCommission.getCommission()
                );
    }

    /**
     * The value must be set before the label. The label setter copies into the value only when
     * there is no state to restore, so in restore paths the real number stays in the value and the
     * masked text only in the label.
     */
    private void restoreCardNumberAndValue(String numeroCarta) {
        setNumeroDiCartaValue(numeroCarta);
        setNumeroDiCartaLabel(StringMasker.formatMaskedCard(numeroCarta));
    }

    /**
     * A pending restore resets the step flag, so the form opens at the card step again; the
     * suspension check runs on every call.
     */
    public void onViewCreated() {
        if (getStateToRestore() != null) {
            setProseguito(false);
        }
        verificaSospensione();
    }

    public void onViewCreated(Activity context) {
    }

    /**
     * Chain: card type and commission, then cuts and limits, then frequencies, then the stored
     * frequencies, which emit stateToRestore. RxJava 1 allows that null. With proseguiti true
     * (card step) it restores the saved state if any and marks the step done. With false (repeat
     * confirm) it continues to requestTagli with the given top-up.
     */
    public void confirmCard(RicaricaCarta ricaricaCarta, boolean dispositivaKo, boolean proseguiti) {
        model
                .solsaVanManager
                .getTipoCartaECommissione(getNumeroDiCartaValue())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new BeginLoadingHandler(this))
                .flatMap(this::fetchTagli)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::loadFrequenzeAfterTagli)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new ResetLoadingAction(this))
                .map(ricorrenze -> {
                    setRicorrenze(ricorrenze);

                    // With no frequencies, no frequency stays selected, so formValid skips the
                    // date and description checks.
                    if(ricorrenze.isEmpty())
                        setSelectedRicorrenza(null);

                    return stateToRestore;
                })
                .subscribe(
                        ricaricaCarta2 -> {
                            if(proseguiti){
                                if(ricaricaCarta2 != null) {
                                    restoreState(ricaricaCarta2);
                                }
                                setProseguito(true);
                            } else {
                                requestTagli(ricaricaCarta, dispositivaKo);
                            }
                        },
                        e -> getBpsFailureExceptionFromThrowable(e));

    }


    /**
     * ValidationExceptions keep their own message; any other error is replaced by the generic
     * error string before the view is told. Loading is switched off first so the progress dialog
     * closes.
     */
    private void getBpsFailureExceptionFromThrowable(Throwable throwable){
        throwable.printStackTrace();
        setLoadingData(false);
        ValidationException failure = throwable instanceof ValidationException ?
                (ValidationException) throwable : new ValidationException(resourceProvider.getStringResource(R.string.error_call_generic));

        view.operationFailed(failure);
    }

    /**
     * In repeat mode the saved amount is matched against the cuts and the free-amount form is then
     * hidden; the card number is restored in every case.
     */
    private void restoreState(RicaricaCarta ricaricaCarta) {
        if(isRipeti()) {
            taglioSelected(getTaglioFromKeyAndValue(ricaricaCarta.getImporto()));
            setShowAltroTaglioForm(false);
        }

        restoreCardNumberAndValue(ricaricaCarta.getNumeroCarta());
    }

    /**
     * Returns the cut whose amount equals importo by compareTo, so 20 matches 20.00. Otherwise it
     * splits the amount text into the integer and decimal fields: 25.50 becomes "25" and "50", and
     * 30 becomes "30" and "". It then validates them via altroTaglioConfirmed and returns the last
     * item, which setTagli always makes the free-amount item.
     */
    private TaglioItemViewModel getTaglioFromKeyAndValue(BigDecimal importo){
        for (TaglioItemViewModel taglio : tagli){
            if(taglio.getTaglio()!= null && taglio.getTaglio().getImporto() != null && importo != null && importo.compareTo(taglio.getTaglio().getImporto()) == 0)
                return taglio;
        }

        if (importo != null) {
            if(importo.toString().contains(",")) {
                String importoString = "" + importo;
                String[] ripeti = importoString.split(",");
                setAltroTaglioInteger(ripeti[0]);
                setAltroTaglioDecimal(ripeti[1]);
            } else {
                String importoString = "" + importo;
                String[] ripeti = importoString.split(Pattern.quote("."));
                setAltroTaglioInteger(ripeti[0]);
                setAltroTaglioDecimal(ripeti.length > 1 ? ripeti[1] : "");
            }
        }

        altroTaglioConfirmed();

        return tagli.get(tagli.size() -1);
    }

    public void goToRicorrenzeList(){
        view.navigateToRicorrenzeList();
    }

    /**
     * Marks only the item equal to the tapped one as selected. The free-amount form is shown only
     * for the ALTRO key, and any "no cut selected" error is cleared.
     */
    private void taglioSelected(TaglioItemViewModel item) {
        setSelectedTaglio(item);
        for(TaglioItemViewModel tagilioVm : tagli) {
            tagilioVm.setSelected(tagilioVm.equals(item));
        }
        setShowAltroTaglioForm(item != null && item.getTaglio() != null && ALTRO_TAGLIO_KEY.equals(item.getTaglio().getKey()));
        setShowTaglioNonSelezionatoError(false);
    }

    /**
     * The one-element array lets the chain record the auth response in ResponseCaptureFunc so that
     * the subscriber can pass it on later. When VascoAuthFilter yields true, verify runs;
     * otherwise an empty string is emitted instead of a ConfirmationResult.
     */
    public void requestTagli(RicaricaCarta ricaricaCarta, boolean ricorrenzaNullOrNonRicorrente) {

        final TipoAutenticazioneResponse[] tipoAutenticazione = {null};

        model.solsaVanManager.getAuthType()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ShowLoadingAction(this))
                .map(new ResponseCaptureFunc(tipoAutenticazione))
                .map(VascoAuthFilter.INSTANCE)
                .flatMap(isVasco -> {
                    Observable<?> toReturn = null;
                    if(isVasco){
                        toReturn = model.solsaVanManager
                                .verify(cardType, getSelectedRapporto().getIdRapporto(), ricaricaCarta, null);
                    } else {
                        toReturn = Observable.just("");
                    }
                    return toReturn;})
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new StopLoadingAction(this))
                .subscribe(
                        o -> {
                            // Only a real verification result is stored; when verification was
                            // skipped, the summary gets an empty transaction id and a null URI.
                            if(o != null && o != ""){
                                confirmationresult = (ConfirmationResult) o;
                            }

                            view.navigateToRiepilogo(
                                    o != null && o != "" ? ((ConfirmationResult)o).getIdTransazione() : "",
                                    o != null && o != "" ? ((ConfirmationResult)o).getUriVasco() : null,
                                    view.getListaKeyValues(),
                                    cardType,
                                    getSelectedRapporto().getIdRapporto(),
                                    ricaricaCarta,
                                    tipoAutenticazione[0],
                                    !ricorrenzaNullOrNonRicorrente
                            );
                        },
                        e -> handleError(e));
    }

    private void handleError(Throwable e) {
        setLoadingData(false);
        getBpsFailureExceptionFromThrowable(e);
    }

    /**
     * The label is cleared before the value because the label setter copies into the value only
     * when nothing is being restored, and at this point stateToRestore may still be set.
     */
    public void clearSelectedCard() {
        resetVariableFields();
        setNumeroDiCartaLabel(null);
        setNumeroDiCartaValue(null);
        setStateToRestore(null);
        setCardSelectedFromRubrica(false);
        setRipeti(false);
        view.switchCardNumberInRubricaMode();
        view.enableAddInRubrica();
    }

    /**
     * True when the step is done or the card field holds any text. For example, proseguito false
     * with label "" gives false, and with label "1234" gives true.
     */
    public boolean isPageModified(){
        return !(!proseguito && ( numeroDiCartaLabel == null || numeroDiCartaLabel.isEmpty()));
    }

    /**
     * Parses id with Integer.valueOf, so non-numeric text throws NumberFormatException. Returns
     * null when no account matches.
     */
    public Rapporto getRapportoFromId(List<Rapporto> rapporti, String id){
        for(Rapporto rapporto : rapporti){
            if(rapporto.getIdRapporto() == Integer.valueOf(id)) {
                return rapporto;
            }
        }
        return null;
    }

    //------------- VALIDATION

    private boolean checkCardValidityAndSetErrorTextIfAny(String cardNumber){
        // Returns true for a number of 8 to 16 characters, and then sets a null error text. Empty
        // or null input gives the missing-data message; a 7 or 17 character number gives the
        // invalid-card message.
        boolean missingData = cardNumber == null || cardNumber.length() == 0;
        boolean invalid = !missingData && cardNumber.length() >= 8 && cardNumber.length() <= 16;
        String errorText = invalid ?
                null :
                missingData ?
                        model.resource.getStringResource(R.string.dispositive_validation_dati_assenti) :
                        model.resource.getStringResource(R.string.solsavan_errore_numero_carta_non_valido);

        setCardNumberInvalidErrorText(errorText);

        return invalid;
    }


    /**
     * An account passes only when it is non-null and has a non-negative id.
     */
    private boolean checkRapportoValidityAndSetErrorTextIfAny(Rapporto rapporto){
        boolean isValid = rapporto != null && Utils.isNotNull(rapporto.getIdRapporto()) && rapporto.getIdRapporto() >= 0;
        String errorText = isValid ?
                null :
                model.resource.getStringResource(R.string.dispositive_validation_dati_assenti);

        setRapportoInvalidErrorText(errorText);

        return isValid;
    }

    @NonNull
    private String getAltroTaglioCompleteValue(String altroTaglioInteger, String altroTaglioDecimal) {
        altroTaglioInteger = altroTaglioInteger != null ? altroTaglioInteger : "";
        altroTaglioDecimal = altroTaglioDecimal != null ? altroTaglioDecimal : "";

        if (!altroTaglioInteger.isEmpty() || !altroTaglioDecimal.isEmpty()) {
            return altroTaglioInteger + "." + (altroTaglioDecimal.isEmpty() ? "0" : altroTaglioDecimal);
        } else {
            return "";
        }
    }

    private boolean getAltroTaglioValidityAndSetAltroTaglioInvalidErrorText(String altroTaglioCompleteValue) {
        String errorText = null;

        if (altroTaglioCompleteValue == null || altroTaglioCompleteValue.isEmpty()) {
            errorText = model.resource.getStringResource(R.string.dispositive_validation_dati_assenti);
        } else {
            // Text that does not parse stays at Double.MAX_VALUE, so it fails the upper check
            // whenever a maximum limit is set.
            double num = Double.MAX_VALUE;
            try {
                num = Double.parseDouble(altroTaglioCompleteValue);
            } catch (NumberFormatException ignored) {

            }

            // check limite superiore
            if (BigDecimal.valueOf(num).compareTo(maxRicaricaValue != null ? maxRicaricaValue : BigDecimal.valueOf(Double.MAX_VALUE)) > 0) {
                errorText = model.resource.getStringResource(R.string.solsavan_errore_altro_taglio_troppo_alto);
            }

            // check importo > limite inferiore
            if (BigDecimal.valueOf(num).compareTo(minRicaricaValue != null ? minRicaricaValue : BigDecimal.ZERO) <= 0) {
                errorText = model.resource.getStringResource(R.string.solsavan_errore_altro_taglio_troppo_basso);
            }
        }

        setAltroTaglioInvalidErrorText(errorText);
        return errorText == null;
    }

    /**
     * Passes when the frequency is non-recurring or a first execution date has been chosen; the
     * date error is shown otherwise.
     */
    private boolean getSelectedRicorrenzaValidityAndSetInvalidErrorText(DettaglioRapportoRicarica.Ricorrenza ricorrenza) {
        boolean err = ricorrenza.isNonRicorrente() || dataPrimaEsecuzione != null;
        setShowRicorrenzadateError(!err);
        return err;
    }

    /**
     * A recurring frequency needs a non-empty description; a non-recurring one always passes.
     */
    private boolean getDescrizioneValidityAndSetInvalidErrorText(DettaglioRapportoRicarica.Ricorrenza ricorrenza) {
        boolean err = ricorrenza.isNonRicorrente() || (descrizione != null && !descrizione.isEmpty());
        setShowDescrizioneMissingError(!err);
        return err;
    }

    /**
     * For the free amount this re-runs altroTaglioConfirmed, which also hands the amount to the
     * view, then validates the joined text. Any other cut passes when one is selected. A true
     * return means valid.
     */
    private boolean getSelectedTaglioValidityAndSetInvalidErrorText(TaglioItemViewModel selectedtaglio) {
        boolean err = false;
        if (selectedtaglio != null && selectedtaglio.getTaglio().getKey().equals(ALTRO_TAGLIO_KEY)) {
            altroTaglioConfirmed();
            String altroTaglioCompleteValue = getAltroTaglioCompleteValue(altroTaglioInteger, altroTaglioDecimal);
            err = getAltroTaglioValidityAndSetAltroTaglioInvalidErrorText(altroTaglioCompleteValue);
            setShowTaglioNonSelezionatoError(false);
        } else {
            err = selectedtaglio != null;
            setShowTaglioNonSelezionatoError(!err);
        }

        return err;
    }

    /**
     * Needs a non-null cardType. All three checks are evaluated before they are combined, so every
     * error flag is refreshed in one pass. Prepaid cards and forms with no frequency skip the date
     * and description checks.
     */
    private boolean formValid() {
        boolean isPrepagata = getCardType().equals(SolsaVanModel.CardType.PREPAGATA);

        boolean ricorrenzaValid = isPrepagata || selectedRicorrenza == null || getSelectedRicorrenzaValidityAndSetInvalidErrorText(selectedRicorrenza);
        boolean descrizioneValid = isPrepagata || selectedRicorrenza == null || getDescrizioneValidityAndSetInvalidErrorText(selectedRicorrenza);
        boolean taglioValid = getSelectedTaglioValidityAndSetInvalidErrorText(selectedtaglio);

        return ricorrenzaValid && descrizioneValid && taglioValid;
    }

    //------------------ EVENTS

    public void chooseDate() {
        setShowRicorrenzadateError(false);
        view.launchDateChooser(this, dataPrimaEsecuzione);
    }

    public void disableCardSelected() {
    }

    public void clearSelectedRicorrenza() {
        setDataPrimaEsecuzione(null);
    }

    public void cancelTransaction() {
        resetVariableFields();
    }


    /**
     * Nothing happens unless formValid passes, so selectedtaglio is non-null here. The description
     * is dropped for non-recurring top-ups. Repeat mode first re-runs confirmCard, which then
     * calls requestTagli with this same top-up; otherwise requestTagli is called directly.
     */
    public void confirmTransaction() {
        if (formValid()) {
            DettaglioRapportoRicarica.Taglio taglio = selectedtaglio.getTaglio();
            boolean nonRicorrente = selectedRicorrenza == null || selectedRicorrenza.isNonRicorrente();
            String descrizione = nonRicorrente ? null : this.descrizione;

            DettaglioRapportoRicarica.Ricorrenza ricorrenza = this.selectedRicorrenza;

            RicaricaCarta riepilogo = new RicaricaCarta(
                    getSelectedRapporto().getIdRapporto(),
                    taglio.getKey(),
                    taglio.getImporto(), // questo è l'importo
                    getNumeroDiCartaValue(),
                    descrizione,
                    dataPrimaEsecuzione,
                    ricorrenza != null ? ricorrenza.getKey() : null,
                    null,
                    false
            );


            if (isRipeti()) {
                confirmCard(riepilogo, nonRicorrente, false);
            } else {
                requestTagli(riepilogo, nonRicorrente);
            }
        }
    }

    @Override
    public void onViewDestroyed() {
        rapportiSubscription.unsubscribe();
    }

    //--------------- GETTER AND SETTER

    @Bindable
    public String getAltroTaglioInteger() {
        return altroTaglioInteger;
    }

    @Bindable
    public String getAltroTaglioDecimal() {
        return altroTaglioDecimal;
    }

    /**
     * Each edit of either amount field clears the invalid flag so the error disappears while the
     * user types.
     */
    public void setAltroTaglioInteger(String altroTaglioInteger) {
        setAltroTaglioInvalid(false);
        this.altroTaglioInteger = altroTaglioInteger;
        notifyPropertyChanged(BR.altroTaglioInteger);
    }

    public void setAltroTaglioDecimal(String altroTaglioDecimal) {
        setAltroTaglioInvalid(false);
        this.altroTaglioDecimal = altroTaglioDecimal;
        notifyPropertyChanged(BR.altroTaglioDecimal);
    }

    public List<Rapporto> getRapporti() {
        return rapporti;
    }

    /**
     * When no account is selected yet, the first one becomes the selection, so the list must be
     * non-empty in that case. unSoloRapporto is set for fewer than two accounts and is never
     * cleared here.
     */
    public void setRapporti(List<Rapporto> rapporti) {
        this.rapporti = rapporti;
        if(selectedRapporto == null)
            this.selectedRapporto = rapporti.get(0);
        view.gotRapporti(rapporti, this::setSelectedRapporto, selectedRapporto);

        if(rapporti.size() < 2){
            setUnSoloRapporto(true);
        }
    }

    @Bindable
    public boolean isCardNumberInvalid() {
        return cardNumberInvalid;
    }

    public void setCardNumberInvalid(boolean cardNumberInvalid) {
        this.cardNumberInvalid = cardNumberInvalid;
        notifyPropertyChanged(BR.cardNumberInvalid);
    }

    @Bindable
    public String getCardNumberInvalidErrorText() {
        return cardNumberInvalidErrorText;
    }

    public void setCardNumberInvalidErrorText(String cardNumberInvalidErrorText) {
        this.cardNumberInvalidErrorText = cardNumberInvalidErrorText;
        notifyPropertyChanged(BR.cardNumberInvalidErrorText);
    }

    public boolean isAggiungiInRubrica() {
        return aggiungiInRubrica;
    }

    public void setAggiungiInRubrica(boolean aggiungiInRubrica) {
        this.aggiungiInRubrica = aggiungiInRubrica;
    }

    @Bindable
    public boolean isCardSelectedFromRubrica() {
        return cardSelectedFromRubrica;
    }

    public void setCardSelectedFromRubrica(boolean cardSelectedFromRubrica) {
        this.cardSelectedFromRubrica = cardSelectedFromRubrica;
        notifyPropertyChanged(BR.cardSelectedFromRubrica);
    }

    @Bindable
    public String getCardSelectedFromRubricaLabel() {
        return cardSelectedFromRubricaLabel;
    }

    public void setCardSelectedFromRubricaLabel(String cardSelectedFromRubricaLabel) {
        this.cardSelectedFromRubricaLabel = cardSelectedFromRubricaLabel;
        notifyPropertyChanged(BR.cardSelectedFromRubricaLabel);
    }

    public List<TaglioItemViewModel> getTagli() {
        return tagli;
    }

    /**
     * The column count is taken before the free-amount item is appended. 1 or 3 server cuts give 2
     * columns, and any other count gives 3; for example, 3 cuts plus the free item fill a 2 by 2
     * grid.
     */
    public void setTagli(List<TaglioItemViewModel> tagli) {
        this.tagli = tagli;
        setTagliColumnNumber(getColumnNumberForItemCount(tagli));
        addAltroTaglio(tagli);
        view.gotTagli(tagli, tagliColumnNumber);
    }

    /**
     * The free-amount cut has no commission or amount of its own; altroTaglioConfirmed supplies
     * both when it sends the amount to the view.
     */
    private void addAltroTaglio(List<TaglioItemViewModel> tagli) {
        TaglioItemViewModel altro = new TaglioItemViewModel(new DettaglioRapportoRicarica.Taglio(ALTRO_TAGLIO_KEY, null, null), this::taglioSelected);

        String altroLabel = resourceProvider.getStringResource(R.string.solsavan_label_altro_taglio_label);
        altro.setLabel(altroLabel);
        tagli.add(altro);
    }

    @Bindable
    public int getTagliColumnNumber() {
        return tagliColumnNumber;
    }

    public void setTagliColumnNumber(int tagliColumnNumber) {
        this.tagliColumnNumber = tagliColumnNumber;
        notifyPropertyChanged(BR.tagliColumnNumber);
    }

    private int getColumnNumberForItemCount(List<TaglioItemViewModel> list) {
        return list.size() == 1 || list.size() == 3 ? 2 : 3;
    }


    @Bindable
    public TaglioItemViewModel getSelectedtaglio() {
        return selectedtaglio;
    }

    public void setSelectedTaglio(TaglioItemViewModel selectedtaglio) {
        this.selectedtaglio = selectedtaglio;
        notifyPropertyChanged(BR.selectedtaglio);
    }

    @Bindable
    public boolean isShowAltroTaglioForm() {
        return showAltroTaglioForm;
    }

    public void setShowAltroTaglioForm(boolean showAltroTaglioForm) {
        this.showAltroTaglioForm = showAltroTaglioForm;
        notifyPropertyChanged(BR.showAltroTaglioForm);
    }

    /**
     * On a validation failure it returns with the error text set and the form still open. The
     * commission is taken from the first cut, which is a server cut whenever any exist because the
     * free item is appended last. The joined text, for example "12.0", becomes the BigDecimal
     * amount.
     */
    public void altroTaglioConfirmed() {
        view.closeKeyboard();
        String altroTaglioCompleteValue = getAltroTaglioCompleteValue(altroTaglioInteger, altroTaglioDecimal);
        if (!getAltroTaglioValidityAndSetAltroTaglioInvalidErrorText(altroTaglioCompleteValue)) {
            return;
        }

        // get the commissione from the first taglio item
        BigDecimal commissione = getTagli() != null && !getTagli().isEmpty() ?
                getTagli().get(0).getTaglio().getCommissione() :
                null;
        view.gotAltroTaglio(new DettaglioRapportoRicarica.Taglio(ALTRO_TAGLIO_KEY, commissione, new BigDecimal(altroTaglioCompleteValue)));

        setShowAltroTaglioForm(false);
    }

    @Bindable
    public boolean isAltroTaglioInvalid() {
        return altroTaglioInvalid;
    }

    public void setAltroTaglioInvalid(boolean altroTaglioInvalid) {
        this.altroTaglioInvalid = altroTaglioInvalid;
        notifyPropertyChanged(BR.altroTaglioInvalid);
    }

    @Bindable
    public String getAltroTaglioInvalidErrorText() {
        return altroTaglioInvalidErrorText;
    }

    /**
     * The invalid flag follows the text: any non-null message marks the field invalid, and null
     * clears it.
     */
    public void setAltroTaglioInvalidErrorText(String altroTaglioInvalidErrorText) {
        this.altroTaglioInvalidErrorText = altroTaglioInvalidErrorText;
        setAltroTaglioInvalid(altroTaglioInvalidErrorText != null);
        notifyPropertyChanged(BR.altroTaglioInvalidErrorText);
    }

    @Bindable
    public List<DettaglioRapportoRicarica.Ricorrenza> getRicorrenze() {
        return ricorrenze;
    }

    /**
     * The frequency list goes to the view only when it is non-empty, with setSelectedRicorrenza as
     * the pick callback.
     */
    public void setRicorrenze(List<DettaglioRapportoRicarica.Ricorrenza> ricorrenze) {
        this.ricorrenze = ricorrenze;
        notifyPropertyChanged(BR.ricorrenze);
        if(!ricorrenze.isEmpty()) {
            view.gotRicorrenze(ricorrenze, this::setSelectedRicorrenza, selectedRicorrenza);
        }
    }
    @Bindable
    public DettaglioRapportoRicarica.Ricorrenza getSelectedRicorrenza() {
        return selectedRicorrenza;
    }



    /**
     * Picking a non-recurring frequency clears the first execution date and the description error,
     * because neither is checked for it.
     */
    public void setSelectedRicorrenza(DettaglioRapportoRicarica.Ricorrenza selectedRicorrenza) {
        if (selectedRicorrenza != null && selectedRicorrenza.isNonRicorrente()) {
            setDataPrimaEsecuzione(null);
            setShowDescrizioneMissingError(false);
        } else if (selectedRicorrenza != null && dataPrimaEsecuzione == null) {
            setDataPrimaEsecuzione(null);
        }

        this.selectedRicorrenza = selectedRicorrenza;
        notifyPropertyChanged(BR.selectedRicorrenza);
    }

    @Bindable
    public Date getDataPrimaEsecuzione() {
        return dataPrimaEsecuzione;
    }

    public void setDataPrimaEsecuzione(Date dataPrimaEsecuzione) {
        this.dataPrimaEsecuzione = dataPrimaEsecuzione;
        notifyPropertyChanged(BR.dataPrimaEsecuzione);
    }

    @Bindable
    public String getDescrizione() {
        return descrizione;
    }

    /**
     * Any change to the description hides the missing-description error.
     */
    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
        setShowDescrizioneMissingError(false);
        notifyPropertyChanged(BR.descrizione);
    }

    @Bindable
    public boolean isShowDescrizioneMissingError() {
        return showDescrizioneMissingError;
    }

    public void setShowDescrizioneMissingError(boolean showDescrizioneMissingError) {
        this.showDescrizioneMissingError = showDescrizioneMissingError;
        notifyPropertyChanged(BR.showDescrizioneMissingError);
    }

    @Bindable
    public boolean isShowRicorrenzadateError() {
        return showRicorrenzadateError;
    }

    public void setShowRicorrenzadateError(boolean showRicorrenzadateError) {
        this.showRicorrenzadateError = showRicorrenzadateError;
        notifyPropertyChanged(BR.showRicorrenzadateError);
    }

    @Bindable
    public String getNumeroDiCartaLabel() {
        return numeroDiCartaLabel;
    }

    /**
     * Every edit clears the card error and recomputes the modified flag from the new label.
     */
    public void setNumeroDiCartaLabel(String numeroDiCartaLabel) {
        setCardNumberInvalid(false);
        if (stateToRestore == null && !cardSelectedFromRubrica) {
            setNumeroDiCartaValue(numeroDiCartaLabel);
        }

        this.numeroDiCartaLabel = numeroDiCartaLabel;
        notifyPropertyChanged(BR.numeroDiCartaLabel);
        view.setViewModelModified(this.isPageModified());
    }

    @Bindable
    public SolsaVanModel.CardType getCardType() {
        return cardType;
    }

    public void setCardType(SolsaVanModel.CardType cardType) {
        this.cardType = cardType;
        notifyPropertyChanged(BR.cardType);
    }

    @Bindable
    public RicaricaCarta getStateToRestore() {
        return stateToRestore;
    }

    public void setStateToRestore(RicaricaCarta stateToRestore) {
        this.stateToRestore = stateToRestore;
        notifyPropertyChanged(BR.stateToRestore);
    }

    @Bindable
    public boolean isRapportoInvalid() {
        return rapportoInvalid;
    }

    public void setRapportoInvalid(boolean rapportoInvalid) {
        this.rapportoInvalid = rapportoInvalid;
        notifyPropertyChanged(BR.rapportoInvalid);
    }
    @Bindable
    public String getRapportoInvalidErrorText() {
        return rapportoInvalidErrorText;
    }

    public void setRapportoInvalidErrorText(String rapportoInvalidErrorText) {
        this.rapportoInvalidErrorText = rapportoInvalidErrorText;
        notifyPropertyChanged(BR.rapportoInvalidErrorText);
    }

    /**
     * Validates the account and the card number together so both errors show at once. When both
     * pass, the card is confirmed straight away unless adding to the address book is checked, and
     * view.prosegui runs either way.
     */
    public void cardSelectionConfirmed() {
        view.closeKeyboard();

        boolean rapportoValid = checkRapportoValidityAndSetErrorTextIfAny(getSelectedRapporto());
        setRapportoInvalid(!rapportoValid);

        boolean cardValid = checkCardValidityAndSetErrorTextIfAny(numeroDiCartaValue);
        setCardNumberInvalid(!cardValid);

        if(rapportoValid && cardValid) {
            if(!view.addInRubricaIsChecked()) {
                confirmCard(null, false, true);
            }

            view.prosegui();
        }
    }

    private void restoreRapporto() {
        if(getStateToRestore() != null && rapporti != null) {
            setSelectedRapporto(getRapportoFromId(rapporti, getStateToRestore().getRapporto()));
        }
    }

    @Override
    public void onDateSelected(Date date) {
        setDataPrimaEsecuzione(date);
    }

    @Bindable
    public BigDecimal getMaxRicaricaValue() {
        return maxRicaricaValue;
    }

    public void setMaxRicaricaValue(BigDecimal maxRicaricaValue) {
        this.maxRicaricaValue = maxRicaricaValue;
        notifyPropertyChanged(BR.maxRicaricaValue);
    }

    @Bindable
    public BigDecimal getMinRicaricaValue() {
        return minRicaricaValue;
    }

    public void setMinRicaricaValue(BigDecimal minRicaricaValue) {
        this.minRicaricaValue = minRicaricaValue;
        notifyPropertyChanged(BR.minRicaricaValue);
    }

    @Bindable
    public boolean isProseguito() {
        return proseguito;
    }

    /**
     * Besides the flag, this refreshes the view's modified state, re-lays it out and locks the
     * switch while the step is done.
     */
    public void setProseguito(boolean proseguito) {
        this.proseguito = proseguito;
        notifyPropertyChanged(BR.proseguito);
        view.setViewModelModified(isPageModified());
        view.onViewResized();
        view.disableSwitch(proseguito);
    }

    @Bindable
    public boolean isLoadingData() {
        return loadingData;
    }

    public void setLoadingData(boolean loadingData) {
        this.loadingData = loadingData;
        if(loadingData) view.showProgressDialog();
        else view.hideProgressDialog();
        notifyPropertyChanged(BR.loadingData);
    }

    /**
     * Same as setLoadingData, except that it passes true to the view's dialog methods.
     */
    public void forceLoadingData(boolean loadingData) {
        this.loadingData = loadingData;
        if(loadingData) view.showProgressDialog(true);
        else view.hideProgressDialog(true);
        notifyPropertyChanged(BR.loadingData);
    }

    public void explainCaratteristicaRicarica() {
        view.explainCaratteristicaRicarica();
    }

    /**
     * The flag is reset to false before the call, so it stays false if the call fails;
     * EmptyErrorAction receives the error.
     */
    public void ricaricheRicorrentiAvailable() {
        setRicariceRicorrentiAvailable(false);

        if (rapporti != null){
            setLoadingData(true);
            model.ricaricheRicorrentiManager.ricaricheRicorrentiAvailable()
                    .doOnSubscribe(new BeginLoadingAction(this))
                    .doOnTerminate(new EndLoadingHandler(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::setRicariceRicorrentiAvailable, EmptyErrorAction.INSTANCE);
            setLoadingData(false);
        }
    }

    @Bindable
    public boolean isRicariceRicorrentiAvailable() {
        return ricariceRicorrentiAvailable;
    }

    public void setRicariceRicorrentiAvailable(boolean ricariceRicorrentiAvailable) {
        this.ricariceRicorrentiAvailable = ricariceRicorrentiAvailable;
        notifyPropertyChanged(BR.ricariceRicorrentiAvailable);
    }

    /**
     * With accounts cached, for example after the view is recreated, it only re-pushes them, plus
     * cuts and frequencies once past the card step. Otherwise it loads them, stores the recurring
     * flag and emits stateToRestore. If that state is set, it selects the saved account by id,
     * restores the card number and re-pushes the list so the view shows the new selection.
     */
    public void setRapporti() {
        if(rapporti != null) {
            view.gotRapporti(rapporti, this::setSelectedRapporto, selectedRapporto);
            if(proseguito) {
                view.gotTagli(tagli, tagliColumnNumber);
                view.gotRicorrenze(ricorrenze, this::setSelectedRicorrenza, selectedRicorrenza);
            }
        } else {
            rapportiSubscription = model.solsaVanManager.getRapporti()
                    .doOnSubscribe(new StartLoadingAction(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(this::checkRicaricheRicorrenti)
                    .map(aBoolean -> {
                        setRicariceRicorrentiAvailable(aBoolean);
                        return stateToRestore;
                    })
                    .doOnTerminate(new StopForcedLoadingAction(this))
                    .subscribe(
                            stateToRestore -> {
                                if(stateToRestore != null) {
                                    setSelectedRapporto(getRapportoFromId(rapporti, stateToRestore.getRapporto()));
                                    restoreCardNumberAndValue(stateToRestore.getNumeroCarta());
                                    setRapporti(rapporti);
                                }
                            },
                            e -> handleError(e));
        }
    }

    public void setRicaricaRapporto() {
        restoreRapporto();
    }

    /**
     * The account error is cleared only when a different non-null account is chosen.
     */
    public void setSelectedRapporto(Rapporto selectedRapporto) {
        if (selectedRapporto != null && !selectedRapporto.equals(this.selectedRapporto)) {
            resetVariableRapporto();
        }
        this.selectedRapporto = selectedRapporto;
    }

    @Bindable
    public boolean isUnSoloRapporto() {
        return unSoloRapporto;
    }

    public void setUnSoloRapporto(boolean unSoloRapporto) {
        this.unSoloRapporto = unSoloRapporto;
        notifyPropertyChanged(BR.unSoloRapporto);
    }

    @Bindable
    public boolean isShowTaglioNonSelezionatoError() {
        return showTaglioNonSelezionatoError;
    }

    public void setShowTaglioNonSelezionatoError(boolean showTaglioNonSelezionatoError) {
        this.showTaglioNonSelezionatoError = showTaglioNonSelezionatoError;
        notifyPropertyChanged(BR.showTaglioNonSelezionatoError);
    }

    @Bindable
    public boolean isRipeti() {
        return ripeti;
    }

    public void setRipeti(boolean ripeti) {
        this.ripeti = ripeti;
        notifyPropertyChanged(BR.ripeti);
    }

    public MutableLiveData<SingleEvent<SospensioneServiziModel>> getSospensioneLiveData() {
        return sospensioneLiveData;
    }

    /**
     * The view must also implement RequestSmsListener, because the cast fails otherwise. Each
     * mapped response is posted to sospensioneLiveData, and errors and completion go to
     * BPSSubscriber's own handling.
     */
    public void verificaSospensione() {
        utenteManager.verificaSospensione("RICARICA_CARTE")
                .map(ServiceResponseMapper::mapResponse)
                .subscribe(new BPSSubscriber<SospensioneServiziModel>((RequestSmsListener) view, true, true) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(SospensioneServiziModel sospensioneServiziModel) {
                        sospensioneLiveData.postValue(new SingleEvent<>(sospensioneServiziModel));
                    }
                });
    }

}
