package it.bps.scrigno.features.symerix;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvaren.kmc.kut.utilities.AppContextProvider;
import com.cyvaren.kmc.kut.utilities.Licensing;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.symerix.Anagrafica;
import it.bps.scrigno.entities.symerix.ConfirmationResult;
import it.bps.scrigno.entities.symerix.Rapporto;
import it.bps.scrigno.entities.symerix.ScansioneFullCyvarenResponse;
import it.bps.scrigno.entities.rubrica.ContattoRequest;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.common.AddInRubricaFragment_MembersInjector;
import it.bps.scrigno.features.common.CaptureActivity;
import it.bps.scrigno.features.common.DispositivaFragment;
import it.bps.scrigno.features.common.DispositivaFragment_MembersInjector;
import it.bps.scrigno.features.common.ScrollingNestedParentFragment;
import it.bps.scrigno.features.imageprocessing.CyvarenCaptureActivity2;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.features.rubrica.RubricaHomonymousFragment;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideSymerixViewModelFactory;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.features.ProperBPSSubscriber;
import it.bps.scrigno.helpers.tools.SingleEvent;
import it.bps.scrigno.helpers.ui.BPSDispositiveEditText;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.SelectorRapporti;
import it.bps.scrigno.helpers.ui.SelectorRapportiSymerix;
import it.bps.scrigno.helpers.ui.aosv.ScrollState;
import it.bps.scrigno.helpers.ui.dialog.ImageDialogFragment;
import it.bps.scrigno.helpers.ui.dialog.SelectableItemsListDialog;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.helpers.validator.ErrorCode;
import it.bps.scrigno.services.utente.model.SospensioneServiziModel;
import it.bps.scrigno.widget.SospensioneServiziWidget;
import it.popso.SCRIGNOapp.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import app.symerix.handlers.AlphanumericValidator;
import app.symerix.handlers.AmountPositiveValidator;
import app.symerix.handlers.BeneficiaryNotEmptyValidator;
import app.symerix.handlers.BollettinoCharsetValidator;
import app.symerix.handlers.BollettinoNotEmptyValidator;
import app.symerix.handlers.CancelDialogListener;
import app.symerix.handlers.CausaleNotEmptyValidator;
import app.symerix.handlers.CodeNotEmptyValidator;
import app.symerix.handlers.FieldNotEmptyValidator;
import app.symerix.handlers.HideProgressErrorAction;
import app.symerix.handlers.IbanNotEmptyValidator;
import app.symerix.handlers.LengthLimitValidator;
import app.symerix.handlers.NoteNotEmptyValidator;
import app.symerix.handlers.RapportiSelectorRunnable;
import app.symerix.handlers.RapportoIdValidator;
import app.symerix.handlers.ReferenceNotEmptyValidator;
import app.symerix.handlers.RetryDialogListener;
import app.symerix.handlers.ScrollToDisposizioneRunnable;
import app.data.UserSession;
import app.core.util.TextSpanFormatter;
import app.image.ImageExporter;
import app.di.CoreModule;
import app.di.DaggerAppComponent;
import app.di.HelperComponentImpl;
import app.di.ViewModelModule;
import app.di.ManagerModule;
import app.core.beneficiario.detail.ValidationException;
import app.core.dispositive.scroll.NoOpScrollListener;
import app.core.validation.ErrorIndicator;
import app.core.validation.FormValidator;
import app.core.validation.ValidationRule;
import app.obtemex.presenter.SpanUtils;

/**
 * Account picks from the selector arrive in onRapportoSelected, the RubricaHomonymousFragment
 * callbacks have empty bodies, and ImageExporter setup completion arrives in onSetupComplete,
 * which runCyvaren calls directly on this fragment.
 */
public class SymerixFragment extends DispositivaFragment implements SelectorRapporti.OnRapportoSelectedListener,
                                                                       RubricaHomonymousFragment.OnActionEventListener,
                                                                       ImageExporter.SetupCompleteListener{
    /**
     * Used both as the slip-type extra passed to the full-scan activity and as the bundle key
     * under which generateRiepilogo stores the view model's bollettino.
     */
    public static final String BOLLETTINO = "BOLLETTINO";
    /**
     * Set by hand in onCreate through SymerixFragment_MembersInjector; initView, showHideBox and
     * the radio listeners all read or write tab, type and amount state on it, so it must be in
     * place before onCreateView runs.
     */
    @Inject
    public SymerixViewModel symerixViewModel;
    /*####### TABS ###################*/
    @BindView(R.id.layout_compila)
    public ViewGroup tabCompila;
    @BindView(R.id.container_compila)
    public ViewGroup containerCompila;
    @BindView(R.id.layout_fotografa)
    public ViewGroup tabFotografa;
    @BindView(R.id.container_fotografa)
    public ViewGroup containerFotografa;
    /**
     * Filled in onCreate from the helper component; riempiDebitore reads the user's name and
     * surname from it when the selected account is not a company account.
     */
    public UserSession dataManager;

    /**
     * Rebuilt in initView; the radio listeners then add entries and call removeEntries with error
     * container ids, so its contents depend on the last slip type chosen.
     */
    public FormValidator validationHandler;
    @BindView(R.id.symerix_button_prosegui)
    public BPSTextButton eseguiButton;
    @BindView(R.id.mav_button_another_photo)
    public BPSTextButton scattaDiNuovoButton;
    @BindView(R.id.sospensioneServizi)
    public SospensioneServiziWidget sospensioneServizi;
    @BindView(R.id.selector_rapporto_dispositiva)
    public SelectorRapportiSymerix selectorRapportoDispositiva;
    @BindView(R.id.symerix_causale)
    public BPSDispositiveEditText symerixCausale;
    @BindView(R.id.tvLabelCausale)
    public BPSTextView tvLabelCausale;
    @BindView(R.id.tv_nominativo_dispositiva)
    public BPSDispositiveEditText tvNominativoDispositiva;
    @BindView(R.id.symerix_numbollettino)
    public BPSDispositiveEditText numerobollettino;
    @BindView(R.id.conto_postale_bollettino)
    public BPSDispositiveEditText contoPostaleBollettino;
    @BindView(R.id.bollettino_importo_int)
    public BPSDispositiveEditText bollettinoImportoInt;
    @BindView(R.id.bollettino_importo_dec)
    public BPSDispositiveEditText bollettinoImportoDec;
    @BindView(R.id.bollettino_intestazione)
    public BPSDispositiveEditText bollettinoIntestazione;
    @BindView(R.id.bollettino_intestazione_label)
    public BPSTextView tvLabelintestazione;
    @BindView(R.id.rb_premarcato)
    public RadioButton rbPremarcato;
    @BindView(R.id.rb_bianco)
    public RadioButton rbBianco;
    @BindView(R.id.rb_personalizzato)
    public RadioButton rbPersonalizzato;
    @BindView(R.id.tv_intestazione_bollettino)
    public BPSTextView tvLabelbollettino;
    /**
     * Captured once when the fragment is constructed and compared with M in fotografa to decide
     * whether a runtime camera permission request is needed.
     */
    public int currentapiVersion=  Build.VERSION.SDK_INT;
    private SelectableItemsListDialog.Callback<Anagrafica> anagraficaSelectedCallback;
    /**
     * Tab codes shared by showHideBox, selectTab and the view model's tab state; FOTOGRAFA is also
     * the request code of the plain camera scan started by runCamera.
     */
    private static final int FOTOGRAFA = 1;
    private static final int COMPILA = 2;
    /**
     * Request code for the camera permission; onRequestPermissionsResult handles only this code
     * and passes any other to the superclass.
     */
    private static final int INITIAL_REQUEST = 1337;
    private static final String[] INITIAL_PERMS = new String[]{Manifest.permission.CAMERA};
    /**
     * Set true when a QR or full scan leaves some fields unread, and reset by a tab click or a
     * complete scan; while true, onSetupComplete repeats the last scan type instead of asking the
     * user again.
     */
    private boolean mHasSomeDataUnavailable;
    /**
     * Records which scan the user last chose in the QR dialog so onSetupComplete can repeat it;
     * UNKNOWN, the starting value, has no case there and so always leads back to the dialog.
     */
    public enum LAST_ACTION{
        QR_SCAN,
        FULL_SCAN,

        UNKNOWN,
    }
    private LAST_ACTION mLastAtion = LAST_ACTION.UNKNOWN;
    /**
     * Cached across view recreations: onCreateView inflates and binds only while this is null, so
     * initView and the first suspension check run once per fragment instance.
     */
    private View rootView = null;

    /**
     * Wires the tab switches, builds the validator entries shared by all slip types and attaches
     * the radio listeners that swap the type-specific entries. The tab restore at the top runs
     * showHideBox, and thus clear(), before the radio listeners below are attached, so the
     * rbPremarcato click inside clear() finds no listener at that point. If the stored tab is
     * neither FOTOGRAFA nor COMPILA, neither box is switched here.
     */
    private void initView(){
        if (symerixViewModel.getTabSelected() == FOTOGRAFA) {
            showHideBox(1);
        } else if(symerixViewModel.getTabSelected() == COMPILA){
            showHideBox(2);
        }
        // checkNotComplete is true only when every slip field is empty, so the discard dialog
        // appears only when a typed or scanned value would be lost; confirming switches the tab
        // and clears the form, and cancelling keeps everything as it is.
        tabFotografa.setOnClickListener(view -> {
            mHasSomeDataUnavailable = false;
            if (!checkNotComplete()){
                getLandingPageActivity().showDiscardDialog(new Runnable() {
                    @Override public void run() {
                        showHideBox(1);
                        tabFotografa.requestFocus();
                        clear();
                    }
                }, new Runnable() {
                    @Override public void run() { }
                });
            } else {
                showHideBox(1); tabFotografa.requestFocus();
            }
        });
        // Mirrors the photo tab handler for the manual-entry tab, including the reset of the
        // unavailable-data flag, so the next camera setup shows the QR dialog instead of repeating
        // a scan.
        tabCompila.setOnClickListener(view -> {
            mHasSomeDataUnavailable = false;
            if (!checkNotComplete()){
                getLandingPageActivity().showDiscardDialog(new Runnable() {
                    @Override public void run() {
                        showHideBox(2);
                        tabCompila.requestFocus();
                        clear();
                    }
                }, new Runnable() {
                    @Override public void run() { }
                });
            } else {
                showHideBox(2); tabCompila.requestFocus();
            }
        });

        // Each entry binds a field id, a rule, an error container id and a message; because the
        // radio listeners call removeEntries with container ids, all rules that share a container
        // are dropped together.
        validationHandler = new FormValidator(getActivity());
        //selettore rapporto
        validationHandler.entries.add(new ErrorIndicator(getActivity(),
                                                         R.id.selector_rapporto_dispositiva,
                                                         new RapportoIdValidator(this),
                                                         R.id.container_error_rapporto,
                                                         getResources().getString(R.string.dispositive_validation_dati_assenti)));
        //conto postale
        validationHandler.entries.add(new ErrorIndicator(getActivity(),
                                                         R.id.conto_postale_bollettino,
                                                         new ValidationRule() {
                                                             // Takes the first argument as the field text and
                                                             // accepts 1 to 12 characters: "123456789012" passes,
                                                             // while an empty value or a 13-character one fails
                                                             // with the invalid-data message.
                                                             @Override
                                                             public List<Boolean> validate(List<Object> args) {
                                                                 List<Boolean> ret = new ArrayList<>();
                                                                 String text = (String) args.get(0);
                                                                 ret.add(text.length() >= 1 && text.length() <= 12);
                                                                 return ret;
                                                             }
                                                         },
                                                         R.id.conto_postale_bollettino_error_container_codice,
                                                         getResources().getString(R.string.dispositive_validation_dati_nonvalidi)));

        // Same field and container as the length rule, but reports emptiness with the missing-data
        // message rather than the invalid-data one.
        validationHandler.entries.add(new ErrorIndicator(getActivity(),
                                                         R.id.conto_postale_bollettino,
                                                         FieldNotEmptyValidator.INSTANCE,
                                                         R.id.conto_postale_bollettino_error_container_codice,
                                                         getResources().getString(R.string.dispositive_validation_dati_assenti)));
        //importo
        int[] importoMultipleIds = new int[]{R.id.bollettino_importo_int, R.id.bollettino_importo_dec};
        // The amount is checked across the integer and decimal fields together, first for presence
        // and then for being positive, and both rules report in the single amount container.
        validationHandler.entries.add(new ErrorIndicator(getActivity(),
                                                         importoMultipleIds,
                                                         CausaleNotEmptyValidator.INSTANCE,
                                                         R.id.bollettino_error_container_importo,
                                                         getResources().getString(R.string.dispositive_validation_dati_assenti)));
        validationHandler.entries.add(new ErrorIndicator(getActivity(),
                                                         importoMultipleIds,
                                                         AmountPositiveValidator.INSTANCE,
                                                         R.id.bollettino_error_container_importo,
                                                         getResources().getString(R.string.dispositiva_validation_importo_nonvalido)));

        //intestazione
        validationHandler.entries.add(new ErrorIndicator(getActivity(),
                                                          R.id.bollettino_intestazione,
                                                          ReferenceNotEmptyValidator.INSTANCE,
                                                          R.id.bollettino_error_container_intestazione,
                                                          getResources().getString(R.string.dispositive_validation_dati_assenti)));

        //Numero bollettino
        validationHandler.entries.add(new ErrorIndicator(getActivity(),
                                                         R.id.symerix_numbollettino,
                                                         NoteNotEmptyValidator.INSTANCE,
                                                         R.id.bollettino_error_container_numbollettino,
                                                         getResources().getString(R.string.dispositive_validation_dati_assenti)));
        //Nominativo
        validationHandler.entries.add(new ErrorIndicator(getActivity(),
                                                         R.id.tv_nominativo_dispositiva,
                                                         AlphanumericValidator.INSTANCE,
                                                         R.id.bollettino_error_tv_nominativo_dispositiva,
                                                         getResources().getString(R.string.dispositive_validation_dati_nonvalidi_regex_debitore)));
        // The name field has two rules sharing one container: the alphanumeric check with its own
        // message, and the length limit, which reports the generic missing-data message.
        validationHandler.entries.add(new ErrorIndicator(getActivity(),
                                                         R.id.tv_nominativo_dispositiva,
                                                         LengthLimitValidator.INSTANCE,
                                                        R.id.bollettino_error_tv_nominativo_dispositiva,
                                                          getResources().getString(R.string.dispositive_validation_dati_assenti)));

        // Blank slip: shows the beneficiary heading and the causale, hides the slip number, and
        // stores the blank type on the view model. Only the number container's entries are removed
        // here before the causale charset, causale presence and beneficiary presence rules are
        // added.
        rbBianco.setOnClickListener(v -> {
            rbBianco.setChecked(true);
            rbPremarcato.setChecked(false);
            rbPersonalizzato.setChecked(false);
            symerixViewModel.setTipologiaBollettino(getResources().getString(R.string.symerix_bianco));
            tvLabelintestazione.setText(getResources().getString(R.string.symerix_beneficiario));
            tvLabelintestazione.setVisibility(View.VISIBLE);
            bollettinoIntestazione.setVisibility(View.VISIBLE);
            numerobollettino.setVisibility(View.GONE);
            symerixCausale.setVisibility(View.VISIBLE);
            tvLabelbollettino.setVisibility(View.GONE);
            tvLabelCausale.setVisibility(View.VISIBLE);
            // resetIntestazione looks at the view model's tipologiaBollettino and empties the
            // beneficiary field when that value contains "bianco", ignoring case.
            resetIntestazione(null);
            // Errors are cleared before the entries change, so messages shown by rules about to be
            // removed do not remain on screen.
            clearError();
            validationHandler.removeEntries(R.id.bollettino_error_container_numbollettino);
            validationHandler.entries.add(new ErrorIndicator(getActivity(),
                                                              R.id.symerix_causale,
                                                             BollettinoCharsetValidator.INSTANCE,
                                                              R.id.bollettino_error_container_causale,
                                                              getResources().getString(R.string.dispositive_validation_dati_nonvalidi_regex)));
            validationHandler.entries.add(new ErrorIndicator(getActivity(),
                                                              R.id.symerix_causale,
                                                             BollettinoNotEmptyValidator.INSTANCE,
                                                              R.id.bollettino_error_container_causale,
                                                              getResources().getString(R.string.dispositive_validation_dati_assenti)));
            validationHandler.entries.add(new ErrorIndicator(getActivity(),
                                                              R.id.bollettino_intestazione,
                                                             IbanNotEmptyValidator.INSTANCE,
                                                              R.id.bollettino_error_container_intestazione,
                                                              getResources().getString(R.string.dispositive_validation_dati_assenti)));
        });

        // Personalised slip: only the slip number is shown, and the causale, beneficiary and
        // number entries are all removed before a single number-presence rule is added, so
        // repeated clicks do not stack number rules.
        rbPersonalizzato.setOnClickListener(v -> {
            rbBianco.setChecked(false);
            rbPremarcato.setChecked(false);
            rbPersonalizzato.setChecked(true);
            symerixViewModel.setTipologiaBollettino(getResources().getString(R.string.symerix_personalizzato_riepilogo));
            tvLabelintestazione.setVisibility(View.GONE);
            bollettinoIntestazione.setVisibility(View.GONE);
            symerixCausale.setVisibility(View.GONE);
            numerobollettino.setVisibility(View.VISIBLE);
            tvLabelbollettino.setVisibility(View.VISIBLE);
            tvLabelCausale.setVisibility(View.GONE);
            resetIntestazione(null);
            clearError();
            validationHandler.removeEntries(R.id.bollettino_error_container_causale);
            validationHandler.removeEntries(R.id.bollettino_error_container_intestazione);
            validationHandler.removeEntries(R.id.bollettino_error_container_numbollettino);
            validationHandler.entries.add(new ErrorIndicator(getActivity(),
                                                              R.id.symerix_numbollettino,
                                                              BeneficiaryNotEmptyValidator.INSTANCE,
                                                              R.id.bollettino_error_container_numbollettino,
                                                              getResources().getString(R.string.dispositive_validation_dati_assenti)));

        });

        // Pre-marked slip: same field layout as the personalised one but with
        // CodeNotEmptyValidator on the number; clear() clicks this button, so after a reset this
        // is the selected type.
        rbPremarcato.setOnClickListener(v -> {
            rbBianco.setChecked(false);
            rbPremarcato.setChecked(true);
            rbPersonalizzato.setChecked(false);
            symerixViewModel.setTipologiaBollettino(getResources().getString(R.string.symerix_premarcato_riepilogo));
            bollettinoIntestazione.setVisibility(View.GONE);
            tvLabelintestazione.setVisibility(View.GONE);
            numerobollettino.setVisibility(View.VISIBLE);
            symerixCausale.setVisibility(View.GONE);
            tvLabelbollettino.setVisibility(View.VISIBLE);
            tvLabelCausale.setVisibility(View.GONE);
            resetIntestazione(null);
            clearError();
            validationHandler.removeEntries(R.id.bollettino_error_container_causale);
            validationHandler.removeEntries(R.id.bollettino_error_container_intestazione);
            validationHandler.removeEntries(R.id.bollettino_error_container_numbollettino);
            validationHandler.entries.add(new ErrorIndicator(getActivity(),
                    R.id.symerix_numbollettino,
                    CodeNotEmptyValidator.INSTANCE,
                    R.id.bollettino_error_container_numbollettino,
                    getResources().getString(R.string.dispositive_validation_dati_assenti)));
        });


        //imposta filtro causale
        InputFilter[] inputFilters = {new InputFilter.LengthFilter(80), mCausaleFilter};
        // Caps the causale at 80 characters and then applies mCausaleFilter; the filters run in
        // array order, so the length cut happens before the charset check.
        symerixCausale.setFilters(inputFilters);

    }

    @Override
    public boolean isAddInRubricaEnabled() {
        return false;
    }

    /**
     * Rejects an insertion whose last character is not in the allowed causale charset by returning
     * "", which drops the whole inserted text, while null keeps the input unchanged. Only the last
     * inserted character is tested: typing "A" checks "A", while pasting "ab" checks only "b". A
     * deletion arrives with end 0, so subSequence(-1, 0) throws and the catch returns null,
     * keeping the edit.
     */
    private InputFilter mCausaleFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            CharSequence out = null;

            try {
                if (source != null && !getAllowedCausaleCharset().contains(source.subSequence(end - 1, end))) {
                    out = "";
                }
            } catch (IndexOutOfBoundsException ignore) {
                return out;
            }
            return out;
        }
    };

    /**
     * Resets the form to an empty pre-marked slip: the pre-marked click swaps the validator
     * entries and clears errors, the fields are emptied, and every field a scan can lock, plus the
     * name field, is enabled again. The Pagare flow flag drops, matching checkNotComplete, which
     * is now true. showHideBox calls this on every tab change.
     */
    @Override
    public void clear() {
        super.clear();
        rbPremarcato.performClick();
        contoPostaleBollettino.setText("");
        bollettinoImportoInt.setText("");
        bollettinoImportoDec.setText("");
        bollettinoIntestazione.setText("");
        symerixCausale.setText("");
        numerobollettino.setText("");
        contoPostaleBollettino.setEnabled(true);
        bollettinoImportoInt.setEnabled(true);
        bollettinoImportoDec.setEnabled(true);
        numerobollettino.setEnabled(true);
        rbBianco.setEnabled(true);
        rbPersonalizzato.setEnabled(true);
        rbPremarcato.setEnabled(true);
        tvNominativoDispositiva.setEnabled(true);
        ((LandingPageActivity) getActivity()).isPagareFlowActive = false;
    }

    /**
     * Reads the causale_allowed_charset resource on each filter call; the filter only uses it as a
     * String for contains().
     */
    private String getAllowedCausaleCharset() {
        return getString(R.string.causale_allowed_charset);
    }

    /**
     * Gives the fragment an empty argument bundle and sets parentFragment as its target with
     * request code 0.
     */
    public static SymerixFragment newInstance(Disposizione disposizione, ScrollingNestedParentFragment parentFragment) {
        SymerixFragment symerixFragment = new SymerixFragment();
        symerixFragment.setArguments(new Bundle());
        symerixFragment.setTargetFragment(parentFragment, 0);
        return symerixFragment;
    }

    /**
     * Builds summary rows from the form: the selected account, the postal account, the given
     * amount followed by the currency label, the postal fee from the view model, the causale or
     * the slip number, the type and today's date as dd/MM/yyyy. It then opens
     * RiepilogoSymerixFragment through the parent, which must be a PagareFragment or the cast
     * throws.
     */
    public void goToSecondStep(String importo) {
        ArrayList<RiepilogoKeyValues> riepilogoKeyValuesList = new ArrayList<>();

        long millis = System.currentTimeMillis();
        String anno = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).format(millis);

        riepilogoKeyValuesList.add(new RiepilogoKeyValues(
                getResources().getString(R.string.dispositiva_riepilogo_conto),
                selectorRapportoDispositiva.selectedRapporto.getContoAddebito())
        );

        riepilogoKeyValuesList.add(new RiepilogoKeyValues(
                getResources().getString(R.string.symerix_conto_postale_riepilogo),
                contoPostaleBollettino.getText().toString()));
        riepilogoKeyValuesList.add(new RiepilogoKeyValues(
                getResources().getString(R.string.symerix_importo_riepilogo),
                SpanUtils.joinedBuilder(importo, " ").append(getResources().getString(R.string.dispositive_riepilogo_divisa)).toString())
        );

        riepilogoKeyValuesList.add(new RiepilogoKeyValues(
                getResources().getString(R.string.symerix_importo_spesepostali),
                "" + TextSpanFormatter.formatAmount (symerixViewModel.getCommissionee()) + " " +
                        getResources().getString(R.string.dispositive_riepilogo_divisa))
        );

        // Any type other than the pre-marked and personalised strings, compared ignoring case, is
        // treated as blank and gets the causale row; the other two get the slip number row.
        if(!symerixViewModel.getTipologiaBollettino().equalsIgnoreCase(getResources().getString(R.string.symerix_premarcato_riepilogo))
                && !symerixViewModel.getTipologiaBollettino().equalsIgnoreCase(getResources().getString(R.string.symerix_personalizzato_riepilogo))){

            riepilogoKeyValuesList.add(new RiepilogoKeyValues(
                    getResources().getString(R.string.symerix_causale_riepilogo),
                    symerixCausale.getText().toString()));
        }else{
            riepilogoKeyValuesList.add(new RiepilogoKeyValues(
                    getResources().getString(R.string.symerix_numbollettino_riepilogo),
                    numerobollettino.getText().toString()));
        }
        riepilogoKeyValuesList.add(new RiepilogoKeyValues(
                getResources().getString(R.string.symerix_tipologia_riepilogo),
                symerixViewModel.getTipologiaBollettino()));
        riepilogoKeyValuesList.add(
                new RiepilogoKeyValues(getResources().getString(R.string.symerix_riepilogo_data), anno));


        RiepilogoSymerixFragment riepilogoSymerixFragment = RiepilogoSymerixFragment.newInstance((PagareFragment) getParentFragment());
        ((PagareFragment) getParentFragment()).apriFragment(riepilogoSymerixFragment, false, "tag");
        hideProgressDialogThreadUI();

    }

    /**
     * Handles three sources: the plain camera scan (FOTOGRAFA), the QR scan (228) and the full
     * scan (227). RESULT_FIRST_USER carries a ValidationException in the full-scan extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String contoPostale;
        String importoInt;
        String importoDec;
        String causale;
        String codice;
        String tipo;
        // Plain camera scan: a 50-character result with digits at positions 36 to 43 is split into
        // fields that are then locked; an 18-character result is taken as the slip number alone
        // and sets the personalised type; anything else shows a format error and brings back the
        // photo box.
        if (requestCode == FOTOGRAFA) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    String scanningResult = data.getStringExtra("SCAN_RESULT");
                    containerFotografa.setVisibility(View.INVISIBLE);
                    eseguiButton.setVisibility(View.VISIBLE);
                    scattaDiNuovoButton.setVisibility(View.VISIBLE);
                    // The length is tested first so the substrings cannot go out of range, and the
                    // digit check on the amount slice keeps a non-numeric slice away from new
                    // BigDecimal.
                    if (scanningResult != null && scanningResult.length() == 50 && scanningResult.substring(36, 44).matches("\\d+")) {
                        containerCompila.setVisibility(View.VISIBLE);
                        // the 50-char code line holds its fields at fixed positions
                        tipo = scanningResult.substring(47, 50);
                        // Positions 2 to 19 give the 18-character code, 22 to 33 the 12-character
                        // account, 36 to 43 the integer amount, 44 and 45 the cents, and 47 to 49
                        // the type, which checkTipologia maps as 896 pre-marked, 674 personalised
                        // and anything else blank.
                        contoPostale = scanningResult.substring(22, 34);
                        BigDecimal decimal = new BigDecimal(scanningResult.substring(36, 44));

                        // BigDecimal strips leading zeros, for example "00001250" becomes "1250".
                        importoInt = decimal.toString();
                        importoDec = scanningResult.substring(44, 46);
                        codice = scanningResult.substring(2, 20);
                        causale = "";

                        contoPostaleBollettino.setText(contoPostale);
                        bollettinoImportoInt.setText(importoInt);
                        bollettinoImportoDec.setText(importoDec);
                        numerobollettino.setText(codice);
                        bollettinoIntestazione.setText(causale);
                        // Values read from the code are locked against editing, together with the
                        // type buttons; clear() enables them all again.
                        contoPostaleBollettino.setEnabled(false);
                        bollettinoImportoInt.setEnabled(false);
                        bollettinoImportoDec.setEnabled(false);
                        numerobollettino.setEnabled(false);
                        rbBianco.setEnabled(false);
                        rbPersonalizzato.setEnabled(false);
                        rbPremarcato.setEnabled(false);
                        // checkTipologia runs last because its radio click clears errors and swaps
                        // the validator entries, and for the blank type also empties the
                        // beneficiary field.
                        checkTipologia(tipo);

                    } else if (scanningResult != null && scanningResult.length() == 18) {
                        containerCompila.setVisibility(View.VISIBLE);
                        codice = scanningResult.substring(0, 18);
                        numerobollettino.setText(codice);
                        // An 18-character result carries only the code, so the type is set to
                        // personalised (674) and the other fields stay editable.
                        checkTipologia("674");

                    } else {
                        onError(getString(R.string.pagare_errore_formato));
                        containerFotografa.setVisibility(View.VISIBLE);
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    // Cancelling brings back the photo box; the compile box and buttons are left
                    // as they were.
                    containerFotografa.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (requestCode == 228) {
            if (resultCode == Activity.RESULT_OK) { //QRCODE DATA
                String scanningResult = data.getStringExtra("it.bps.scrigno.features.imageprocessing.INTENT_EXTRA_RESULT_DATA_QRCODE_SCAN");
                // The compile tab is switched first because showHideBox clears the form and would
                // erase values set before it; selectTab(1) then recolours the photo tab as
                // selected while the compile box stays visible.
                showHideBox(2); selectTab(1); tabCompila.requestFocus();

                if (scanningResult != null && scanningResult.length() == 50 && scanningResult.substring(36, 44).matches("\\d+")) {
                    containerCompila.setVisibility(View.VISIBLE);
                    // the 50-char code line holds its fields at fixed positions
                    tipo = scanningResult.substring(47, 50);
                    contoPostale = scanningResult.substring(22, 34);
                    BigDecimal decimal = new BigDecimal(scanningResult.substring(36, 44));

                    importoInt = decimal.toString();
                    importoDec = scanningResult.substring(44, 46);
                    codice = scanningResult.substring(2, 20);
                    causale = "";

                    contoPostaleBollettino.setText(contoPostale);
                    bollettinoImportoInt.setText(importoInt);
                    bollettinoImportoDec.setText(importoDec);
                    numerobollettino.setText(codice);
                    bollettinoIntestazione.setText(causale);
                    contoPostaleBollettino.setEnabled(false);
                    bollettinoImportoInt.setEnabled(false);
                    bollettinoImportoDec.setEnabled(false);
                    numerobollettino.setEnabled(false);
                    rbBianco.setEnabled(false);
                    rbPersonalizzato.setEnabled(false);
                    rbPremarcato.setEnabled(false);
                    checkTipologia(tipo);
                    // A complete QR read clears the flag, so the next camera setup asks the user
                    // through the QR dialog rather than repeating a scan.
                    mHasSomeDataUnavailable = false;

                } else if (scanningResult != null && scanningResult.length() == 18) {
                    containerCompila.setVisibility(View.VISIBLE);
                    codice = scanningResult.substring(0, 18);
                    numerobollettino.setEnabled(false);
                    numerobollettino.setText(codice);
                    
                    checkTipologia("674");
                    
                    showErrorMessage(getString(R.string.some_data_unavailable));
                    // Only the code was read, so the flag makes the next camera setup repeat the
                    // QR scan directly; mLastAtion is QR_SCAN whenever this scan was started.
                    mHasSomeDataUnavailable = true;
                } else {
                    // show failure message
                    showHideBox(1); tabFotografa.requestFocus();
                    // Unreadable QR: the photo tab comes back and the dialog offers a full scan or
                    // manual entry; the flag stays set, so a later setup repeats the QR scan.
                    mHasSomeDataUnavailable = true;
                    showErrorMessage(getString(R.string.qr_image_error),
                    getString(R.string.take_full_picture), new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        startFullScan();
                    }
                    }, getString(R.string.fill_manually), new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        showHideBox(2); tabCompila.requestFocus();
                    }
                    });
                }
                // The action buttons are shown for every QR outcome, including the failure branch
                // where showHideBox(1) has just hidden them.
                eseguiButton.setVisibility(View.VISIBLE);
                scattaDiNuovoButton.setVisibility(View.VISIBLE);
            } else {
                // Non-OK QR results reset to the photo tab; RESULT_FIRST_USER, value 1, carries a
                // ValidationException under the full-scan extra key and returns early, skipping
                // the focus request below.
                showHideBox(1);
                switch (resultCode) {
                    case Activity.RESULT_CANCELED:
                    break;
                    case 1:
                        tabFotografa.requestFocus();
                        ValidationException validationException = (ValidationException) data.getSerializableExtra("it.bps.scrigno.features.imageprocessing.INTENT_EXTRA_RESULT_DATA_FULL_SCAN");
                        if (validationException != null) {
                            // APP_100 errors show only their own message; any other code shows the
                            // generic QR error and offers a full scan or manual entry.
                            if (!validationException.code.equalsIgnoreCase(ErrorCode.APP_100.getErrorCode())) {
                                showErrorMessage(getString(R.string.qr_image_error),
                                        getString(R.string.take_full_picture), (dialog, which) -> {
                                            startFullScan();
                                        }, getString(R.string.fill_manually), (dialog, which) -> {
                                            showHideBox(2); selectTab(2);tabCompila.requestFocus();
                                        });

                            } else {
                                showErrorMessage(validationException.message);
                            }
                        }
                    return;
                    default:
                        // Any other result code highlights the photo tab before the focus request
                        // below.
                        selectTab(1);
                    break;
                }
                tabFotografa.requestFocus();
            }
        } else if (requestCode == 227){ //full Scan
            // Full scan: a missing parcel ends handling silently; partial data sets the flag and
            // shows a notice, and a scan with no usable data at all offers a retry or manual
            // entry.
            if (resultCode == Activity.RESULT_OK) {
                ScansioneFullCyvarenResponse scansioneFullCyvarenResponse
                                = data.getParcelableExtra
                                ("it.bps.scrigno.features.imageprocessing.INTENT_EXTRA_RESULT_DATA_FULL_SCAN");
                if (scansioneFullCyvarenResponse == null) return;
                if (!scansioneFullCyvarenResponse.isAllDataAvailable(ScansioneFullCyvarenResponse.DOC_TYPE.BOLLETTINO)) {
                    mHasSomeDataUnavailable = true;
                    if (scansioneFullCyvarenResponse.isAllDataMissing(ScansioneFullCyvarenResponse.DOC_TYPE.BOLLETTINO)) {
                        // The retry button goes to RetryDialogListener, and manual entry brings
                        // back the action buttons and the compile tab; these run when tapped,
                        // after the code below has already filled and switched the form.
                        showErrorMessage(getString(R.string.full_scan_generic_error),
                                getString(R.string.mav_button_scatta_nuovo), new RetryDialogListener(this),
                                getString(R.string.fill_manually), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    eseguiButton.setVisibility(View.VISIBLE);
                                    scattaDiNuovoButton.setVisibility(View.VISIBLE);
                                    showHideBox(2); selectTab(2); tabCompila.requestFocus();
                                }
                            });
                    } else {
                        // Partial read: only a notice is shown; the fields that were read are
                        // filled and locked below, and the rest stay editable.
                        showErrorMessage(getString(R.string.some_data_unavailable));
                    }
                } else {
                    mHasSomeDataUnavailable = false;
                }
                // showHideBox(2) clears the form, so it must come before the fields are filled
                // below; selectTab(1) then recolours the photo tab as selected.
                showHideBox(2); selectTab(1); tabFotografa.requestFocus();
                eseguiButton.setVisibility(View.VISIBLE);
                scattaDiNuovoButton.setVisibility(View.VISIBLE);
                contoPostaleBollettino.setText(scansioneFullCyvarenResponse.getNumeroContoPostale());
                // check if importo is missing
                try {
                    // The amount is expected as "int,dec", for example "12,50" fills 12 and 50 and
                    // locks both, and a part stays editable only when it is empty. Without a comma
                    // importo[1] throws after the integer part is set, and a null amount throws
                    // before anything is set; both are caught and the rest of the fill goes on.
                    String[] importo = scansioneFullCyvarenResponse.getImporto().split(",");
                    bollettinoImportoInt.setText(importo[0]);
                    bollettinoImportoDec.setText(importo[1]);
                    bollettinoImportoInt.setEnabled(!Utils.isNotEmpty(importo[0]));
                    bollettinoImportoDec.setEnabled(!Utils.isNotEmpty(importo[1]));
                } catch (IndexOutOfBoundsException ie) {
                    ie.printStackTrace();
                } catch (NullPointerException ne) {
                    ne.printStackTrace();
                }
                numerobollettino.setText(scansioneFullCyvarenResponse.getCodice());
                bollettinoIntestazione.setText("");

                // The account and code fields are locked only when the scan returned a value for
                // them, so missing values stay open for manual entry.
                contoPostaleBollettino.setEnabled(!Utils.isNotEmpty(scansioneFullCyvarenResponse.getNumeroContoPostale()));
                numerobollettino.setEnabled(!Utils.isNotEmpty(scansioneFullCyvarenResponse.getCodice()));

                // A scanned type locks the radio buttons and selects the matching one; without it
                // the pre-marked default from clear() remains and stays changeable.
                if (Utils.isNotEmpty(scansioneFullCyvarenResponse.getTipo())) {
                    rbBianco.setEnabled(false);
                    rbPersonalizzato.setEnabled(false);
                    rbPremarcato.setEnabled(false);
                    checkTipologia(scansioneFullCyvarenResponse.getTipo());
                }

            } else if (resultCode == Activity.RESULT_FIRST_USER) {
                // Same split as in the QR failure case: APP_100 shows only its message, while
                // other codes show the scanner's message with a manual-entry option that also
                // brings back the action buttons.
                ValidationException validationException = (ValidationException) data.getSerializableExtra("it.bps.scrigno.features.imageprocessing.INTENT_EXTRA_RESULT_DATA_FULL_SCAN");
                if (validationException != null) {
                    if (!validationException.code.equalsIgnoreCase(ErrorCode.APP_100.getErrorCode())) {
                        showErrorMessage(validationException.message,
                                getString(R.string.fill_manually), (dialog, which) -> {
                                    eseguiButton.setVisibility(View.VISIBLE);
                                    scattaDiNuovoButton.setVisibility(View.VISIBLE);
                                    showHideBox(2); selectTab(2);tabCompila.requestFocus();
                            });
                    } else {
                        showErrorMessage(validationException.message);
                    }
                }
            } else {
                // Cancelling, or any other result, returns to the photo tab.
                showHideBox(1); selectTab(1); tabFotografa.requestFocus();
            }
        }
    }

    /**
     * Injects dependencies by hand through the generated components and member injectors.
     * symerixViewModel must be set here because initView and onCreateView use it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The helper component supplies dataManager; the app component built next provides the
        // dispositive, rubrica, data, symerix and utente managers that the member injectors set on
        // this fragment and its superclasses.
        super.onCreate(savedInstanceState);
        HelperComponentImpl.Builder helperBuilder = HelperComponentImpl.builder();
        helperBuilder.helperModule = new CoreModule();
        dataManager = helperBuilder.build().dataManager();
        DaggerAppComponent.Builder appBuilder = DaggerAppComponent.builder();
        appBuilder.fragmentModule = new ViewModelModule(this);
        appBuilder.managerModule = new ManagerModule();
        DaggerAppComponent appComponent = appBuilder.build();
        AddInRubricaFragment_MembersInjector.injectMDispositiveManager(this, appComponent.dispositiveManagerProvider.get());
        AddInRubricaFragment_MembersInjector.injectMRubricaManager(this, appComponent.rubricaManager());
        AddInRubricaFragment_MembersInjector.injectMDataManager(this, appComponent.dataManagerProvider.get());
        DispositivaFragment_MembersInjector.injectDispositivaViewModel(this, appComponent.dispositivaViewModel());
        SymerixFragment_MembersInjector.injectSymerixViewModel(this,
                ViewModelModule_ProvideSymerixViewModelFactory.provideSymerixViewModel(appComponent.viewModelModule,
                        appComponent.symerixManagerProvider.get(), appComponent.dispositiveManagerProvider.get(),
                        appComponent.dataManagerProvider.get(), appComponent.utenteManagerProvider.get()));

        // Lets AppCompat load vector drawables from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Requires the host to be a LandingPageActivity; the cast throws ClassCastException
        // otherwise.
        LandingPageActivity.class.cast(getActivity()).hasCustomFlow = true;
    }

    @Override
    public void onRapportoSelected(final Object rapporto) {
        // riempiDebitore reads selectorRapportoDispositiva.selectedRapporto rather than the
        // argument, so the selector must already hold the chosen account when this listener fires.
        riempiDebitore();
        symerixViewModel.setRapportoSelezionato((Rapporto) rapporto);
        ((LandingPageActivity) getActivity()).isPagareFlowActive = !checkNotComplete();
        selectorRapportoDispositiva.setItemSelected((Rapporto) rapporto);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case INITIAL_REQUEST:

                boolean mostraAvviso = false;

                // Granting goes straight to runCyvaren. On M and above a denial shows the warning
                // only when shouldShowRequestPermissionRationale returns false; below M any denial
                // shows it.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    runCyvaren();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!shouldShowRequestPermissionRationale(permissions[0])) {
                            mostraAvviso = true;
                        }
                    } else mostraAvviso = true;

                }

                if (mostraAvviso) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(getResources().getString(R.string.pagare_errore_permessi));
                    builder.setMessage(getResources().getString(R.string.pagare_attenzione_message));
                    builder.setCancelable(true);
                    builder.setPositiveButton(getResources().getString(R.string.ok_button), CancelDialogListener.INSTANCE);
                    builder.create().show();
                }

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void registerFieldsForEmptyCheck() {
        registerFieldForEmptyCheck(selectorRapportoDispositiva.rapportoText);
        registerFieldForEmptyCheck(contoPostaleBollettino);
        registerFieldForEmptyCheck(bollettinoImportoDec);
        registerFieldForEmptyCheck(bollettinoImportoInt);
        registerFieldForEmptyCheck(tvNominativoDispositiva);
        registerFieldForEmptyCheck(bollettinoIntestazione);
        registerFieldForEmptyCheck(symerixCausale);
        registerFieldForEmptyCheck(numerobollettino);
    }

    /**
     * Company accounts use the account's holder name; other accounts use the logged-in user's name
     * and surname from dataManager joined by one space. The Pagare flow flag is then refreshed
     * from the field contents.
     */
    public void riempiDebitore() {
        if (selectorRapportoDispositiva.selectedRapporto.isAzienda()) {
            tvNominativoDispositiva.setText(selectorRapportoDispositiva.selectedRapporto.getIntestazione());
        } else {
            tvNominativoDispositiva.setText(dataManager.getName() + " " + dataManager.getSurname(), TextView.BufferType.EDITABLE);
        }

       ((LandingPageActivity) getActivity()).isPagareFlowActive = !checkNotComplete();
    }

    @OnClick({R.id.btn_info_bianco, R.id.btn_info_premarcato, R.id.btn_info_personalizzato})
    public void showImageAlertForBollettino(ImageView view) {
        Resources resources = getActivity().getResources();

        int res = 0;
        switch (view.getId()) {
            case R.id.btn_info_bianco:
                res = R.drawable.bollettino_postale_123;
                break;
            case R.id.btn_info_personalizzato:
                res = R.drawable.bollettino_postale_674;
            break;
            case R.id.btn_info_premarcato:
                res = R.drawable.bollettino_postale_896;
            break;
        }
        String uri = SpanUtils.newBuilder("android.resource://")
                .append(resources.getResourcePackageName(res))
                .append('/')
                .append(resources.getResourceTypeName(res))
                .append('/')
                .append(resources.getResourceEntryName(res))
                .toString();
        if(uri == null) {
            throw new RuntimeException("You cannot pass null for the url");
        } else {
            ImageDialogFragment bfd = new ImageDialogFragment();
            Bundle args = new Bundle();
            args.putString("IMAGE_URI", uri);
            bfd.setArguments(args);
            bfd.show(getFragmentManager(), "TAGGGG");
        }
    }

    /**
     * Calls Activity.checkSelfPermission, which exists from API 23; the only caller,
     * checkCameraPermissionSdk23, is reached only when the version check in fotografa passes.
     */
    @TargetApi(23)
    private boolean hasPermission(String perm) {
        return(PackageManager.PERMISSION_GRANTED == getActivity().checkSelfPermission(perm));
    }

    private boolean canAccessphoto() {
        String perm = "android.permission.CAMERA";
        return(hasPermission(perm));
    }

    /**
     * Entry point of every camera capture, also used by scattaDiNuovo: on M and above the camera
     * permission is checked or requested first, and runCyvaren runs either here or from
     * onRequestPermissionsResult once the permission is granted.
     */
    @OnClick(R.id.container_fotografa)
    public void fotografa() {
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            checkCameraPermissionSdk23();
        } else {
           runCyvaren();

        }
    }
    @TargetApi(23)
    private void checkCameraPermissionSdk23() {
        if (!canAccessphoto()) {
            requestPermissions(INITIAL_PERMS, INITIAL_REQUEST);
        } else {
            runCyvaren();
        }
    }

    /**
     * Maps a three-character type to a slip type: "896" pre-marked, "674" personalised, anything
     * else blank. performClick runs the matching radio listener, which stores the type again and
     * swaps the validator entries.
     */
    private void checkTipologia(String tipo){
        if (tipo.equalsIgnoreCase("896")) {
            symerixViewModel.setTipologiaBollettino(getResources().getString(R.string.symerix_premarcato_riepilogo));
            rbPremarcato.performClick();
        }  else if (tipo.equalsIgnoreCase("674")) {
            symerixViewModel.setTipologiaBollettino(getResources().getString(R.string.symerix_personalizzato_riepilogo));
            rbPersonalizzato.performClick();
        } else {
            symerixViewModel.setTipologiaBollettino(getResources().getString(R.string.symerix_bianco));
            rbBianco.performClick();
        }
    }
    /**
     * Loads the accounts usable for payments; onNext stores them on the view model and fills the
     * selector through RapportiSelectorRunnable, and the progress dialog is hidden on both success
     * and error.
     */
    private void effettuaChiamata() {
        showProgressDialog();
        symerixViewModel.richiamaDispositive()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProperBPSSubscriber<List<Rapporto>>(this, false) {
                    @Override
                    public void onError(final Throwable e) {
                        e.printStackTrace();
                        hideProgressDialog();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(final List<Rapporto> rapporti) {
                        symerixViewModel.registraRapportiDispositiva(rapporti);
                        riempiRapporti();
                        hideProgressDialog();
                    }
                });
    }

    private void onError(String errorMessage) {
        showErrorMessage(errorMessage);
    }

    /**
     * Called for each suspension event; a null content is ignored. A status of "SPENTO" shows the
     * suspension widget and loads no accounts, while any other status hides the widget and loads
     * the accounts.
     */
    private void onVerificaSospensione(final SingleEvent<SospensioneServiziModel> event) {
        final SospensioneServiziModel sospensioneServiziModel = event.getContentIfNotHandled();

        if (sospensioneServiziModel != null) {
            if (sospensioneServiziModel.getStatoServizio().equals("SPENTO")) {
                sospensioneServizi.setMessage(getResources().getString(R.string.bonifico_non_disponibile));
                sospensioneServizi.setVisibility(View.VISIBLE);
            } else {
                sospensioneServizi.setVisibility(View.GONE);
                effettuaChiamata();
            }
        }
    }

    /**
     * Blank slips pass the beneficiary and the name to populateBollettinoBiancoFields; other types
     * pass the name in third position and no beneficiary. recuperaImporto runs here and rewrites
     * the decimal field with two digits.
     */
    private void populateBollettinoFields() {
        if (rbBianco.isChecked()) {
            symerixViewModel.populateBollettinoBiancoFields(
                    contoPostaleBollettino.getText().toString(),
                    recuperaImporto(), bollettinoIntestazione.getText().toString(),
                    symerixCausale.getText().toString(), numerobollettino.getText().toString(),
                    tvNominativoDispositiva.getText().toString());
        } else {
            symerixViewModel.populateBollettinoFields(
                    contoPostaleBollettino.getText().toString(),
                    recuperaImporto(), tvNominativoDispositiva.getText().toString(),
                    symerixCausale.getText().toString(), numerobollettino.getText().toString());
        }
    }

    /**
     * Normalises the amount to two decimals with English formatting: integer "12" with empty
     * decimals gives "12.00", and "12" with "5" gives "12.50". The decimal field is then rewritten
     * with the part after the dot. A non-numeric integer field makes new BigDecimal throw
     * NumberFormatException.
     */
    private String recuperaImporto() {
        String importo = null;
        if (bollettinoImportoDec.length() == 0) {
            BigDecimal importoBig = new BigDecimal(bollettinoImportoInt.getText().toString() + ".");
            importo = String.format(Locale.ENGLISH, "%.2f", importoBig);
            String[] dec = importo.split("\\.");
            bollettinoImportoDec.setText(dec[1]);
        } else {
            BigDecimal importoBig = new BigDecimal(bollettinoImportoInt.getText().toString() + "." + bollettinoImportoDec.getText().toString());
            importo = String.format(Locale.ENGLISH, "%.2f", importoBig);
            String[] dec = importo.split("\\.");
            bollettinoImportoDec.setText(dec[1]);
        }
        return importo;
    }

    private void resetIntestazione(Anagrafica anagrafica){
        if (symerixViewModel.tipologiaBollettino.toLowerCase().contains("bianco")) {
            bollettinoIntestazione.setText("");
        }
    }

    /**
     * Posts RapportiSelectorRunnable, given this fragment, to the activity's UI thread.
     */
    private void riempiRapporti() {
        getActivity().runOnUiThread(new RapportiSelectorRunnable(this));
    }

    /**
     * Apre scansione
     */
    private void runCamera() {
        // Starts the plain code scanner with FOTOGRAFA as the request code, so its result is
        // parsed by the first branch of onActivityResult; the prompt and title come from string
        // resources.
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        intent.putExtra("PROMPT_MESSAGE", getResources().getString(R.string.symerix_message_scan));
        intent.putExtra("TITLE_MESSAGE", getResources().getString(R.string.symerix_title_scan));
        startActivityForResult(intent, FOTOGRAFA);
    }

    /**
     * Only recolours the two tabs, the chosen one white and the other in the unselected colour;
     * unlike showHideBox it does not touch the boxes, buttons, view model state or field contents.
     */
    private void selectTab(int selected) {
        if(selected == FOTOGRAFA) {
            tabFotografa.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_white));
            tabCompila.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_tab_mav_unselected));

        } else {
            tabFotografa.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_tab_mav_unselected));
            tabCompila.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_white));

        }
    }

    /**
     * Full tab switch: recolours the tabs, shows one box and stores the tab on the view model. The
     * photo tab hides both action buttons; the compile tab shows only the Prosegui button.
     */
    private void showHideBox(int selected) {
        if(selected == FOTOGRAFA) {
            tabFotografa.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_white));
            tabCompila.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_tab_mav_unselected));

            containerCompila.setVisibility(View.INVISIBLE);
            containerFotografa.setVisibility(View.VISIBLE);
            scattaDiNuovoButton.setVisibility(View.GONE);
            eseguiButton.setVisibility(View.GONE);

            symerixViewModel.setTabSelected(FOTOGRAFA);

        } else {
            tabFotografa.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.background_tab_mav_unselected));
            tabCompila.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_white));
            containerCompila.setVisibility(View.VISIBLE);
            containerFotografa.setVisibility(View.INVISIBLE);
            scattaDiNuovoButton.setVisibility(View.GONE);
            eseguiButton.setVisibility(View.VISIBLE);
            symerixViewModel.setTabSelected(COMPILA);
        }

        // Every switch wipes the form through clear(), so callers that fill fields must call this
        // first; layout measures are then taken on the next message loop pass, and the scroll to
        // the form follows 30 ms later.
        clear();
        mHandler.post(this::setupMeasures);
        mHandler.postDelayed(new ScrollToDisposizioneRunnable(this), 30);

    }

    private void startFullScan() {
        startCyvarenActivityFullScanMode();
    }

    /**
     * Requests a full-image scan of a slip: scan type 227 and the BOLLETTINO slip type go in as
     * extras, and 227 is also the request code matched in onActivityResult.
     */
    private void startCyvarenActivityFullScanMode() {
        Intent intent = new Intent(getActivity(), CyvarenCaptureActivity2.class);
        intent.putExtra("it.bps.scrigno.features.imageprocessing.KEY_INTENT_EXTRA_SCAN_TYPE", 227);
        intent.putExtra("it.bps.scrigno.features.imageprocessing.KEY_INTENT_EXTRA_SCAN_TYPE_BOLLETTINO", BOLLETTINO);
        intent.putExtra("documento", false);
        startActivityForResult(intent, 227);
    }

    private void startQrCodeScan() {
        Intent i = new Intent(getActivity(), CyvarenCaptureActivity2.class);
        // Scan type 228 is both the extra and the request code, which routes the result to the QR
        // branch of onActivityResult.
        i.putExtra("it.bps.scrigno.features.imageprocessing.KEY_INTENT_EXTRA_SCAN_TYPE", 228);
        startActivityForResult(i, 228);
    }

    /**
     * Sets the application context and the licence on the imaging SDK, then notifies the listener
     * list, which holds only this fragment, so onSetupComplete decides which scan to start.
     */
    private void runCyvaren() {
        List<ImageExporter.SetupCompleteListener> setupCompleteListeners = new ArrayList<>();
        setupCompleteListeners.add(this);

        AppContextProvider.setContext(getActivity().getApplicationContext());
        String licensedata = "YOUR_CYVAREN_LICENSE_KEY";
        Licensing.setMobileSDKLicense(licensedata);
        for (ImageExporter.SetupCompleteListener l : setupCompleteListeners) {
            l.onSetupComplete();
        }

    }
    /**
     * Non-cancelable choice: the positive button starts the QR scan, and the negative one
     * dismisses the dialog and starts the full scan 250 ms later through mHandler; each records
     * its choice in mLastAtion for onSetupComplete.
     */
    private void showQRCodeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(R.layout.custom_alert_qrcode);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.ok_logout),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startQrCodeScan();
                        mLastAtion = LAST_ACTION.QR_SCAN;
                    }
                });

        builder.setNegativeButton(getResources().getString(R.string.annulla_logout),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startFullScan();
                                mLastAtion = LAST_ACTION.FULL_SCAN;
                            }
                        }, 250);
                    }
                });

        builder.create().show();
    }
    @Override
    public void bindBeneficariFidatiData(ContattoRequest ret) { }

    @Override
    public void beginOperation() {}

    public void noPermissionsGranted() {
    }

    /**
     * Builds the bollettino on the view model only if none exists yet, then copies the view
     * model's summary rows into a new list.
     */
    @Override
    public ArrayList<RiepilogoKeyValues> generaListaKeyValues() {
        if (symerixViewModel.getBollettino() == null)
            populateBollettinoFields();
        ArrayList<RiepilogoKeyValues> riepilogoKeyValuesList = new ArrayList<>();
        riepilogoKeyValuesList.addAll(symerixViewModel.getRiepilogoKeyValues(getResources()));
        return riepilogoKeyValuesList;
    }

    @Override
    public ArrayList<RiepilogoKeyValues> generaListaKeyValuesDub() {
        return null;
    }

    @Override
    public Serializable generaVerificaDispositivaRequest() {
        return null;
    }

    @Override
    public BaseDialogFragment generateRiepilogo() {
        // Packs the view model's bollettino and the selected account id, as a string, into the
        // summary fragment's arguments; a rapporto must be selected, since getIdRapporto is called
        // on it.
        RiepilogoSymerixFragment riepilogoSymerixFragment = RiepilogoSymerixFragment.newInstance(mParentFragment);
        Bundle args = new Bundle();
        args.putSerializable(BOLLETTINO, symerixViewModel.getBollettino());
        args.putString("it.bps.scrigno.features.bonifico.KEY_BUNDLE_ID_RAPPORTO", String.valueOf(symerixViewModel.getRapportoSelezionato().getIdRapporto()));
        riepilogoSymerixFragment.setArguments(args);
        return riepilogoSymerixFragment;
    }
    /**
     * Metodo che consente di gestire una disposizione nel caso in cui l'utente voglia ripeterla
     */
    @Override
    public void gestisciDisposizioneRipeti() {
    }

    @Override
    public void onNoHomonymy(DettaglioContattoResponse modifiedDetailsResponse) {
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void onOverwriteVerificationCompleted(DettaglioContattoResponse dettaglioContattoResponse) {
    }

    @Override
    public void onOverwriteButtonPressed(DettaglioContattoResponse beneficiariSimiliResponseCallback) {
    }

    @Override
    public void onRubricaoffProsegui(ValidationException ex, FeatureView fv) {
    }


    @Override
    public boolean validazione() {
        // Passes only when the slip rules now in validationHandler and the superclass's
        // address-book check both pass; && skips the second check when the first fails.
        return validationHandler.validate() && validateAddInRubrica();
    }

    @Override
    public void verificaDispositiva() {
        // Rebuilds the bollettino from the current fields, asks the view model to create the
        // transaction and, on success, stores its id and URI before moving to the summary step;
        // HideProgressErrorAction hides the progress dialog on failure before the subscriber
        // receives the error.
        showProgressDialog();
        populateBollettinoFields();
        symerixViewModel.createTransaction()
                .doOnError(new HideProgressErrorAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProperBPSSubscriber<ConfirmationResult>(this, true) {
                    @Override
                    public void onNext(ConfirmationResult confirmationResult) {

                        setIdTransazione(confirmationResult.getIdTransazione());
                        setUriVasco(confirmationResult.getUriVasco() != null ? confirmationResult.getUriVasco() : null);
                        goToRiepilogo();
                    }
                });



    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onSetupComplete() {
        // Called by runCyvaren after licensing. With the unavailable-data flag set, the last
        // chosen scan is repeated directly; otherwise, or when no scan has been chosen yet, the
        // user picks one in the QR dialog.
        if (mHasSomeDataUnavailable) {
            switch (mLastAtion) {
                case QR_SCAN:
                    startQrCodeScan();
                    return;
                case FULL_SCAN:
                    startFullScan();
                    return;
            }
        }
        showQRCodeDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound only once, and later calls return the cached rootView, so
        // initView and the first verificaSospensione are not repeated; the dispositiva view model
        // is reset to the first step before initView.
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_symerix, container, false);
            ButterKnife.bind(this, rootView);
            dispositivaViewModel.setFromThirdStep(false);
            dispositivaViewModel.setRiepilogoStep(false);
            dispositivaViewModel.setIsAddInRubrica(false);
            initView();
            symerixViewModel.verificaSospensione(this);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each suspension result posted by the view model reaches onVerificaSospensione while the
        // view's lifecycle is active.
        symerixViewModel.getSospensioneLiveData().observe(getViewLifecycleOwner(),
                event -> {
                    onVerificaSospensione(event);
                });

        ((PagareFragment) mParentFragment).registerStepsScrollListener(new NoOpScrollListener() {
            // Re-checks service suspension when the user drags the parent's steps with ScrollState
            // DOWN and dx below 200: dx 150 triggers a check and dx 250 does not. The parent must
            // be a PagareFragment.
            @Override public void onScrollChanged(int dx, boolean touched, boolean bottom,
                                                  ScrollState forceScroll) {
                boolean goingDown = forceScroll == ScrollState.DOWN;
                boolean refreshEnabled = dx < 200 && goingDown;
                if (isAdded() && touched && refreshEnabled) {
                    symerixViewModel.verificaSospensione(SymerixFragment.this);
                }
            }
        });

        tabFotografa.requestFocus();
    }

    @OnClick(R.id.mav_button_another_photo)
    public void scattaDiNuovo() {
        // The retake button reruns the whole capture path, the permission check included.
        fotografa();
    }

    /**
     * Same two-decimal normalisation as recuperaImporto, for example "7" and "5" become "7.50",
     * but the dotted result is stored on the view model; eseguiPagamento instead stores the raw
     * fields joined by a comma.
     */
    public void settaImporto() {
        String importo = null;
        if (bollettinoImportoDec.length() == 0) {
            BigDecimal importoBig = new BigDecimal(bollettinoImportoInt.getText().toString() + ".");
            importo = String.format(Locale.ENGLISH, "%.2f", importoBig);
            String[] dec = importo.split("\\.");
            bollettinoImportoDec.setText(dec[1]);
        } else {
            BigDecimal importoBig = new BigDecimal(bollettinoImportoInt.getText().toString() + "." + bollettinoImportoDec.getText().toString());
            importo = String.format(Locale.ENGLISH, "%.2f", importoBig);
            String[] dec = importo.split("\\.");
            bollettinoImportoDec.setText(dec[1]);
        }
        symerixViewModel.setImporto(importo);
    }

    @OnClick(R.id.symerix_button_prosegui)
    public void eseguiPagamento() {
        // Resets the address-book state, runs the superclass hook, hides the keyboard and stores
        // the amount as "int,dec", for example "12,5". Without a rapporto, or with id 0, nothing
        // more happens; otherwise, once validation passes, the fee is fetched and stored before
        // richiediAutenticazione.
        setRubricaOff(false);
        setmBfe(null);
        onProseguiPressed(this);
        Utils.hideKeyboard(getActivity());
        symerixViewModel.setImporto(bollettinoImportoInt.getText().toString() + "," + bollettinoImportoDec.getText().toString());

        if (symerixViewModel.getRapportoSelezionato() == null || (symerixViewModel.getRapportoSelezionato() != null && symerixViewModel.getRapportoSelezionato().getIdRapporto()==0)) {
            // no valid rapporto selected: nothing to do
        } else if (validationHandler.validate()) {
            showProgressDialog();
            symerixViewModel.getCommissione()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProperBPSSubscriber<BigDecimal>(this, true) {
                        @Override
                        public void onError(final Throwable e) {
                            hideProgressDialogThreadUI();
                            e.printStackTrace();
                            super.onError(e);
                        }

                        @Override
                        public void onNext(final BigDecimal commissioneApplicata) {
                            symerixViewModel.setCommissione(commissioneApplicata);
                            richiediAutenticazione();

                        }
                    });
        }
    }

    @Override
    public boolean checkNotComplete() {
        // True only when all six slip fields are empty; the account selector and the name field
        // are not checked, so a form with only those filled still counts as empty.
        return (SpanUtils.isEmpty(contoPostaleBollettino))
                && (SpanUtils.isEmpty(numerobollettino))
                && (SpanUtils.isEmpty(bollettinoImportoInt))
                && (SpanUtils.isEmpty(bollettinoImportoDec))
                && (SpanUtils.isEmpty(bollettinoIntestazione))
                && (SpanUtils.isEmpty(symerixCausale));
    }

    /**
     * Clears error display for the account selector and the slip containers; resetField gets the
     * selector's view id for the account and container ids for the rest.
     */
    public void clearError() {
        validationHandler.resetField(R.id.selector_rapporto_dispositiva);
        validationHandler.resetField(R.id.conto_postale_bollettino_error_container_codice);
        validationHandler.resetField(R.id.bollettino_error_container_importo);
        validationHandler.resetField(R.id.bollettino_error_container_intestazione);
        validationHandler.resetField(R.id.bollettino_error_container_causale);
        validationHandler.resetField(R.id.bollettino_error_container_numbollettino);
    }

}
