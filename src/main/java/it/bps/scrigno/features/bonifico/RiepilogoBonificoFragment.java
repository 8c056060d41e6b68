/*
 * Shows the summary and outcome of a bonifico, on top of the shared summary-step fragment. It
 * reads the account id, type, auth flag and date from the arguments that newInstance packs.
 * verificaIdentitel sends the verify request and stores the returned transaction id. Either
 * effettuaDispositiva overload then executes it, and onEffettuaDispositivaOK keeps the payment
 * response in mPagamentoBonificoResponse. Both gestioneOK overloads then call
 * refreshRiepilogoKeyValues, which rebuilds the rows from that response, or from the stored list
 * when none is held. effettuaCondivisione fetches a receipt and saves it as a PDF once storage
 * permission is granted.
 */
package it.bps.scrigno.features.bonifico;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.data.UserSession;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.core.util.TextSpanFormatter;
import app.log.Logger;
import app.bonifico.callbacks.PagamentoResponseHandler;
import app.bonifico.callbacks.PagamentoResponseMapper;
import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.bonifico.Importo;
import it.bps.scrigno.entities.bonifico.PagamentoBonificoResponse;
import it.bps.scrigno.entities.bonifico.VerificaBonificoRequest;
import it.bps.scrigno.entities.bonifico.VerificaBonificoResponse;
import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.entities.quietanza.QuietanzaResponse;
import it.bps.scrigno.entities.rubrica.Beneficiario;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.features.common.ScrollingNestedParentFragment;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class RiepilogoBonificoFragment extends RiepilogoDispositivaFragment {

    /**
     * Argument keys that newInstance writes and onCreate reads back; the header info message
     * travels under a separate literal key defined elsewhere.
     */
    public static final String KEY_BUNDLE_ID_RAPPORTO = "it.bps.scrigno.features.bonifico.KEY_BUNDLE_ID_RAPPORTO";
    public static final String KEY_BUNDLE_TIPOLOGIA = "it.bps.scrigno.features.bonifico.KEY_BUNDLE_TIPOLOGIA";
    public static final String KEY_BUNDLE_AUTH_TYPE = "it.bps.scrigno.features.bonifico.KEY_BUNDLE_AUTH_TYPE";
    public static final String KEY_BUNDLE_DATE = "it.bps.scrigno.features.bonifico.KEY_BUNDLE_DATE";

    /**
     * Request code that onRequestPermissionsResult matches to recognise the storage request issued
     * by verifyStoragePermissions.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1001;
    /**
     * Both permissions are requested together, but onRequestPermissionsResult inspects only the
     * first grant result.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Session read by refreshRiepilogoKeyValues as a fallback: balanceLimit for the commission row
     * and bonificoAmount for the total row, used only when the payment response lacks those
     * values.
     */
    @Inject
    public UserSession dataManager;

    /**
     * Issues the verify, execute and receipt requests; every observable it returns is switched to
     * the main thread before its subscriber runs.
     */
    @Inject
    public RiepilogoBonificoViewModel riepilogoBonificoViewModel;

    /**
     * Taken from the auth-type argument in onCreate; false when the argument is absent.
     */
    public boolean mIsIdentitel;
    /**
     * Receipt from the last effettuaCondivisione. It is set before the permission request so that
     * onRequestPermissionsResult can still save it after the user answers.
     */
    public QuietanzaResponse mLastQuietanzaResponse;
    /**
     * Null when no date argument was passed; refreshRiepilogoKeyValues adds the execution-date row
     * only when this is non-empty.
     */
    public String mDate;

    /**
     * Set by saveConfermaResponse after a successful execution. Whether it is null decides which
     * branch refreshRiepilogoKeyValues builds.
     */
    private PagamentoBonificoResponse mPagamentoBonificoResponse;

    /**
     * Returns true unconditionally, so every back press is reported as handled by this fragment.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate, because the last step of this method uses the
        // injected riepilogoDispositivaViewModel. getArguments() must be non-null, so the fragment
        // has to be created through newInstance. Missing keys fall back to "default", false or
        // null.
        initDaggerComponent();
        mIdRapporto = this.getArguments().getString(KEY_BUNDLE_ID_RAPPORTO, "default");
        mTipologia = this.getArguments().getString(KEY_BUNDLE_TIPOLOGIA, "default");
        mIsIdentitel = this.getArguments().getBoolean(KEY_BUNDLE_AUTH_TYPE, false);
        mDate = this.getArguments().getString(KEY_BUNDLE_DATE, null);
        riepilogoDispositivaViewModel.setRiepilogoStep(true);
    }

    public void initDaggerComponent() {
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.applicationModule = new ViewModelModule(this);
        builder.managerModule = new ManagerModule();

        builder.build().injectRiepilogoBonificoFragment(this);
    }


    @Override
    public SpannableStringBuilder getBeneficiarioFidatoInfoText() {

        // The two Points make up the toBold array that is passed, with the trusted-beneficiary
        // description resource, to the formatter that builds the styled text.
        Point iban1 = new Point(16, 25);
        Point iban2 = new Point(58, 97);
        Point[] toBold = {iban1, iban2};

        return TextSpanFormatter.buildStyledString(getActivity(), R.string.ben_fid_description_iban_label, toBold);
    }

    @Override
    public void manageRipetiButtonInDubbia(final SelectorLevel2Item item) {
        // The repeat button is hidden for a null item, a MAV item or an item whose type
        // description matches "Bollettino postale"; both checks ignore case. Any other type shows
        // the button. A non-null item must have a non-null type.
        if (item == null
                || item.getTipo().getDescription().equalsIgnoreCase(SelectorLevel2ItemType.MAV.getDescription())
                || item.getTipo().getDescription().equalsIgnoreCase("Bollettino postale")) {

            ripetiButton.setVisibility(View.GONE);
        } else {

            ripetiButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean evaluateTrusted(DettaglioContattoResponse dettaglio) {
        // Returns true at the first trusted beneficiary among the editable details. A null detail,
        // null editable details or an empty beneficiary list all give false.
        if (dettaglio != null && dettaglio.getDettagliModificabili() != null) {
            if (Utils.isNotEmpty(dettaglio.getDettagliModificabili().getBeneficiari())) {
                for (Beneficiario beneficiario : dettaglio.getDettagliModificabili().getBeneficiari()) {
                    if (beneficiario.isTrusted()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request code is handled. The receipt is saved under a fixed file name
        // only when the first result is granted. A denial, or an empty result array, leaves
        // nothing saved.
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Utils.savePdf(getContext(), mLastQuietanzaResponse.getQuietanza(), "ricevuta_quietanza.pdf");
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void effettuaDispositiva() {
        super.effettuaDispositiva();

        // abortTransaction is checked after the parent call, so a flag set there stops the
        // request. This overload confirms with generaConfermaPostIdentitel and maps the response
        // through PagamentoResponseHandler.
        if (!abortTransaction) {
            Logger.printDebug(this.getClass().getSimpleName() + " PERFORMING TANSACTION for transaction id: " + getIdTransazione(), this);
            showProgress();
            // observeOn comes before map, so both the response handler and the subscriber run on
            // the main thread.
            riepilogoBonificoViewModel.effettuaDispositiva(mIdRapporto, getIdTransazione(), riepilogoDispositivaViewModel.generaConfermaPostIdentitel())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new PagamentoResponseHandler(this))
                    .subscribe(generaSubscriberEffettua());
        }
    }

    @Override
    public void effettuaDispositiva(Dialog dialog) {
        super.effettuaDispositiva(dialog);

        // Same flow as the no-argument overload, but it confirms with generaConferma, maps through
        // PagamentoResponseMapper and hands the dialog to the subscriber.
        if (!abortTransaction) {
            Logger.printDebug(this.getClass().getSimpleName() + " PERFORMING TANSACTION for transaction id: " + getIdTransazione(), this);
            showProgress();
            riepilogoBonificoViewModel.effettuaDispositiva(mIdRapporto, getIdTransazione(), riepilogoDispositivaViewModel.generaConferma())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new PagamentoResponseMapper(this))
                    .subscribe(generaSubscriberEffettua(dialog));
        }
    }

    @Override
    public void onEffettuaDispositivaOK(Dialog dialog, Object responseToConvert) {
        // The response is cached before delegating, so a later refreshRiepilogoKeyValues builds
        // its rows from the executed payment instead of the stored list.
        saveConfermaResponse(responseToConvert);
        super.onEffettuaDispositivaOK(dialog, responseToConvert);
    }

    @Override
    public void onEffettuaDispositivaKO(Throwable throwable, Dialog dialog, FeatureView fragment, SelectorLevel2Item selectorLevel2ItemType) {
        super.onEffettuaDispositivaKO(throwable, dialog, fragment, selectorLevel2ItemType);
    }

    public void saveConfermaResponse(Object responseToConvert) {
        // Unchecked cast: a response of another type throws ClassCastException. A null response is
        // accepted and keeps refreshRiepilogoKeyValues on its fallback branch.
        mPagamentoBonificoResponse = (PagamentoBonificoResponse) responseToConvert;
    }

    @Override
    public SelectorLevel2Item selectorDefault() {
        // Default selector entry of type BONIFICO with an empty Object as payload.
        return new SelectorLevel2Item(SelectorLevel2ItemType.BONIFICO, getString(R.string.bonifico), new Object());
    }

    @Override
    public void verificaIdentitel(final Dialog dialog, String numeroIdentitel) {

        // Reuses the request prepared by the parent and adds the entered number before sending.
        // The cast requires getVerificaRequest to return a VerificaBonificoRequest.
        final VerificaBonificoRequest verificaBonificoRequest = (VerificaBonificoRequest) getVerificaRequest();
        verificaBonificoRequest.setNumeroIdentitel(numeroIdentitel);

        showProgressDialog();
        riepilogoBonificoViewModel.verificaBonifico(mIdRapporto, verificaBonificoRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber(this, false) {

                    @Override
                    public void onNext(Object responseToConvert) {
                        // The transaction id is stored before gestisciOKVerifica runs, so the
                        // effettuaDispositiva overloads can later read it through
                        // getIdTransazione.
                        setIdTransazione(((VerificaBonificoResponse) responseToConvert).getIdTransazione());
                        gestisciOKVerifica(((VerificaBonificoResponse) responseToConvert).getIdTransazione(), responseToConvert, dialog);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The subscriber's own error handling runs first, then the verify-failure
                        // path.
                        super.onError(e);
                        gestisciKOVerifica();
                    }
                });
    }

    @Override
    public String getPositiveFeedbackText() {
        return getResources().getString(R.string.dispositive_feedback_positive_invio);
    }

    @Override
    public String titoloEsito() {
        return getResources().getString(R.string.dispositive_selector_bonifico);
    }

    @Override
    public String titoloRiepilogo() {
        return getResources().getString(R.string.dispositive_selector_bonifico);
    }

    @Override
    public void gestioneOK() {
        // After the parent's success handling, this hides the share button and header message and
        // rebuilds the summary; the dialog overload below does the same.
        super.gestioneOK();
        hideCondividiButton();
        refreshRiepilogoKeyValues();
        hideHeaderInfoMessage();
    }

    @Override
    public void gestioneOK(Dialog dialog) {
        super.gestioneOK(dialog);
        hideCondividiButton();
        refreshRiepilogoKeyValues();
        hideHeaderInfoMessage();
    }

    /**
     * With no payment response, it reuses risultato.getListaDub() and makes its mittente row
     * visible. Otherwise it builds a new list in a fixed order: conto, mittente, nazione, importo,
     * commissioni, total, date, beneficiario, IBAN, motivo, beneficiario effettivo, codice
     * fiscale, causale and causale valutaria. Optional rows are skipped when their source is null
     * or empty.
     */
    public void refreshRiepilogoKeyValues() {
        List<RiepilogoKeyValues> newList = new ArrayList<>();
        String label;
        RiepilogoKeyValues item;
        String value;
        // Takes the divisa of the response's Importo. It stays null when the Importo is absent,
        // and is then passed as-is to the commission and total formatting.
        String commission = null;
        if (mPagamentoBonificoResponse == null) {
            List<RiepilogoKeyValues> listValues = risultato.getListaDub();
            item = RiepilogoKeyValues.extractByLabel(getResources().getString(R.string.bonifico_riepilogo_mittente), listValues);
            if (item != null) {
                item.setShow(true);
            }
            initView(listValues);
        } else {
            List<RiepilogoKeyValues> listValues = riepilogoDispositivaViewModel.getListaValori();

            label = getResources().getString(R.string.dispositiva_riepilogo_conto);
            // When found, the account row's value is replaced with its account heading. The item
            // is added to newList whether or not extractByLabel found it.
            item = RiepilogoKeyValues.extractByLabel(label, listValues);
            if (item != null) {
                value = item.getIntestazioneRapporto();
                item.setValore(value);
            }
            newList.add(item);

            if (Utils.isNotEmpty(mPagamentoBonificoResponse.getPerContoDi())) {
                label = getResources().getString(R.string.bonifico_riepilogo_mittente);
                value = mPagamentoBonificoResponse.getPerContoDi();
                item = new RiepilogoKeyValues(label, value);
                newList.add(item);
            }

            if (mPagamentoBonificoResponse.getNazione() != null && Utils.isNotEmpty(mPagamentoBonificoResponse.getNazione().getDescrizione())) {
                label = getResources().getString(R.string.bonifico_label_nazione);
                value = mPagamentoBonificoResponse.getNazione().getDescrizione();
                item = new RiepilogoKeyValues(label, value);
                newList.add(item);
            }

            if (mPagamentoBonificoResponse.getImporto() != null) {
                commission = mPagamentoBonificoResponse.getImporto().getDivisa();
                BigDecimal importo = mPagamentoBonificoResponse.getImporto().getImporto();
                label = getResources().getString(R.string.bonifico_riepilogo_importo);
                value = Utils.formatAmount(importo, commission);
                item = new RiepilogoKeyValues(label, value);
                newList.add(item);
            }

            // The commission row prefers the response value and falls back to the session's
            // balanceLimit; with neither, no row is shown.
            if (mPagamentoBonificoResponse.getCommissioni() != null) {
                label = getResources().getString(R.string.commissioni_upper_case);
                value = Utils.formatCommission(mPagamentoBonificoResponse.getCommissioni(), commission);
                item = new RiepilogoKeyValues(label, value);
                newList.add(item);
            } else if (dataManager.balanceLimit != null) {
                label = getResources().getString(R.string.commissioni_upper_case);
                value = Utils.formatCommission(dataManager.balanceLimit, commission);
                item = new RiepilogoKeyValues(label, value);
                newList.add(item);
            }

            // The total is formatted with the same divisa as the amount row, taken from the
            // response's Importo.
            if (mPagamentoBonificoResponse.getImportoTotale() != null) {
                BigDecimal importoTotale = mPagamentoBonificoResponse.getImportoTotale().getImporto();
                label = getResources().getString(R.string.importo_totale);
                value = Utils.formatAmount(importoTotale, commission);
                item = new RiepilogoKeyValues(label, value);
                newList.add(item);
            } else {
                // If the response carries no total, dataManager.bonificoAmount is used instead.
                Importo transferAmount = dataManager.bonificoAmount;
                if (transferAmount != null) {
                    BigDecimal importoTotale = transferAmount.getImporto();
                    label = getResources().getString(R.string.importo_totale);
                    value = Utils.formatAmount(importoTotale, commission);
                    item = new RiepilogoKeyValues(label, value);
                    newList.add(item);
                }
            }

            // Both the response's execution date and the date argument must be non-empty. The
            // displayed value comes from the response, parsed with the yyyy-MM-dd pattern; mDate
            // only gates the row.
            if (Utils.isNotEmpty(mPagamentoBonificoResponse.getDataEsecuzione()) && Utils.isNotEmpty(mDate)) {
                String date = Utils.formatDate(Utils.parseDate(mPagamentoBonificoResponse.getDataEsecuzione(), "yyyy-MM-dd"));
                label = getResources().getString(R.string.symerix_riepilogo_data);
                value = date;
                item = new RiepilogoKeyValues(label, value);
                newList.add(item);
            }

            // The name and IBAN rows depend only on a non-null beneficiario, so either value can
            // still be null.
            if (mPagamentoBonificoResponse.getBeneficiario() != null) {
                label = getResources().getString(R.string.bonifico_riepilogo_beneficiario);
                value = mPagamentoBonificoResponse.getBeneficiario().getNome();
                item = new RiepilogoKeyValues(label, value);
                newList.add(item);
            }

            if (mPagamentoBonificoResponse.getBeneficiario() != null) {
                label = getResources().getString(R.string.bonifico_riepilogo_iban);
                value = mPagamentoBonificoResponse.getBeneficiario().getIban();
                item = new RiepilogoKeyValues(label, value);
                newList.add(item);
            }

            // The motivo row is always added, even when the response carries no reason.
            label = getResources().getString(R.string.bonifico_riepilogo_motivo);
            value = mPagamentoBonificoResponse.getMotivoPagamento();
            item = new RiepilogoKeyValues(label, value);
            newList.add(item);

            String beneficiario = mPagamentoBonificoResponse.getDenominazioneDestinatario();
            if (Utils.isNotEmpty(beneficiario)) {
                label = getResources().getString(R.string.bonifico_riepilogo_beneficiario_effettivo);
                value = beneficiario;
                item = new RiepilogoKeyValues(label, value);
                newList.add(item);
            }

            String codiceFiscale = mPagamentoBonificoResponse.getCodiceFiscale();
            if (Utils.isNotEmpty(codiceFiscale)) {
                label = getResources().getString(R.string.bonifico_riepilogo_codice_fiscale);
                value = codiceFiscale;
                item = new RiepilogoKeyValues(label, value);
                newList.add(item);
            }

            if (mPagamentoBonificoResponse.getCausale() != null && Utils.isNotEmpty(mPagamentoBonificoResponse.getCausale().getDescrizione())) {
                label = getResources().getString(R.string.bonifico_riepilogo_causale);
                value = mPagamentoBonificoResponse.getCausale().getDescrizione();
                item = new RiepilogoKeyValues(label, value);
                newList.add(item);
            }

            if (mPagamentoBonificoResponse.getCausaleValutaria() != null && Utils.isNotEmpty(mPagamentoBonificoResponse.getCausaleValutaria().getDescrizione())) {
                label = getResources().getString(R.string.bonifico_riepilogo_causale_valutaria);
                value = mPagamentoBonificoResponse.getCausaleValutaria().getDescrizione();
                item = new RiepilogoKeyValues(label, value);
                newList.add(item);
            }
            // Replaces the displayed rows with the freshly built list.
            initView(newList);
        }
    }

    @Override
    public void setupAggiungiButton(boolean aggiunto) {
        String btnstring;
        // The label reflects whether the operation was added, but the button is hidden in both
        // cases.
        if (aggiunto) {
            btnstring = getString(R.string.dispositive_button_aggiunto_veloci);
        } else btnstring = getString(R.string.dispositive_button_aggiungi_veloci);

        operazioniVelociButton.setText(btnstring);
        operazioniVelociButton.setVisibility(View.GONE);
    }

    @Override
    public void operazioneAggiuntivaEsito(Object o) {
        // Clears the host's pagare-flow flag. The cast requires a LandingPageActivity host; any
        // other activity throws ClassCastException.
        hideOperazioniVelociButton();
        hideCondividiButton();
        ((LandingPageActivity)getActivity()).isPagareFlowActive = false;
    }

    @Override
    public void effettuaCondivisione() {
        showProgressDialog();

        // On success, the receipt is kept before verifyStoragePermissions runs, so the permission
        // callback can save it later. A failure reuses the verify-failure handler.
        riepilogoBonificoViewModel.richiediQuietanza(Dispositive.BONIFICO_SEPA)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber(this, true) {

                    @Override
                    public void onNext(Object responseToConvert) {
                        mLastQuietanzaResponse = (QuietanzaResponse) responseToConvert;
                        verifyStoragePermissions();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        gestisciKOVerifica();
                    }
                });
    }

    public void verifyStoragePermissions() {

        // Only the write permission is checked. If it is granted, the PDF is saved at once;
        // otherwise both permissions are requested and saving waits for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE);
        } else {

            Utils.savePdf(getContext(), mLastQuietanzaResponse.getQuietanza(), "ricevuta_quietanza.pdf");
        }
    }

    @Override
    public Dispositive getTipo() {
        return Dispositive.BONIFICO_SEPA;
    }

    @Override
    public String getTagText() {
        return null;
    }

    /**
     * Shows the progress dialog; both effettuaDispositiva overloads call this before sending.
     */
    public void showProgress() {
        showProgressDialog();
    }

    /**
     * @param idRapporto Account identifier
     * @param tipo       Account type
     * @param isIdent    Identitel authentication flag
     * @return a new instance of {@link RiepilogoBonificoFragment}
     */
    public static RiepilogoBonificoFragment newInstance(String idRapporto, String tipo, boolean isIdent, String date, String headerInfoMessage, ScrollingNestedParentFragment parentFragment) {
        // Packs the values onCreate reads, plus the header message under the common fragment's
        // key. The parent fragment is set as target with request code 0.
        RiepilogoBonificoFragment frag = new RiepilogoBonificoFragment();
        Bundle b = new Bundle();
        b.putString(KEY_BUNDLE_ID_RAPPORTO, idRapporto);
        b.putString(KEY_BUNDLE_TIPOLOGIA, tipo);
        b.putBoolean(KEY_BUNDLE_AUTH_TYPE, isIdent);
        b.putString(KEY_BUNDLE_DATE, date);
        b.putString("it.bps.scrigno.features.common.KEY_HEADER_INFO_MESSAGE", headerInfoMessage);
        frag.setArguments(b);
        frag.setTargetFragment(parentFragment, 0);
        return frag;
    }
}
