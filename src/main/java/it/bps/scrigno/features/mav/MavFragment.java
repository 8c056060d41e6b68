/*
 * Runs the MAV payment form inside a parent scrolling flow. The user either scans the slip (a
 * camera barcode scan, a QR scan or a full-document scan) or types the code, an amount split into
 * integer and decimal fields, and notes, then picks a debit account. Scan results come back
 * through onActivityResult. They are parsed by length or read from the full-scan response, and the
 * fields they fill are locked. Prosegui leads to esegui, which validates, checks feasibility,
 * loads commissions and asks for authentication; verificaDispositiva then sends the verification
 * and opens the summary built by generaListaKeyValues. The view model holds the selected tab,
 * scanned contents, commissions and the service-suspension state, and that state gates loading of
 * the accounts.
 */
package it.bps.scrigno.features.mav;

import androidx.appcompat.app.AlertDialog;
import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvaren.kmc.kut.utilities.AppContextProvider;
import com.cyvaren.kmc.kut.utilities.Licensing;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.RapportoAddebito;
import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.symerix.ScansioneFullCyvarenResponse;
import it.bps.scrigno.entities.rubrica.ContattoRequest;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.common.AddInRubricaFragment_MembersInjector;
import it.bps.scrigno.features.common.CaptureActivity;
import it.bps.scrigno.features.common.DispositivaFragment;
import it.bps.scrigno.features.common.DispositivaFragment_MembersInjector;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.features.common.ScrollingNestedParentFragment;
import it.bps.scrigno.features.imageprocessing.CyvarenCaptureActivity2;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.features.rubrica.RubricaHomonymousFragment;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideMavViewModelFactory;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.tools.SingleEvent;
import it.bps.scrigno.helpers.ui.BPSDispositiveEditText;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.SelectorRapporti;
import it.bps.scrigno.helpers.ui.SelectorRapportoDispositiva;
import it.bps.scrigno.helpers.ui.aosv.ScrollState;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.helpers.utils.UIUtils;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.helpers.validator.ErrorCode;
import it.bps.scrigno.services.dispositive.ElencoRapportiAddebito;
import it.bps.scrigno.services.dispositive.VerificaDispositivaChoiceResponse;
import it.bps.scrigno.services.mav.CommissioneMavResponse;
import it.bps.scrigno.services.mav.VerificaFattibilitaMavRequest;
import it.bps.scrigno.services.mav.VerificaMavRequest;
import it.bps.scrigno.services.mav.VerificaMavResponse;
import it.bps.scrigno.services.utente.model.SospensioneServiziModel;
import it.bps.scrigno.widget.SospensioneServiziWidget;
import it.popso.SCRIGNOapp.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import app.mav.actions.AllowedCharsValidator;
import app.mav.actions.AmountPresenceValidator;
import app.mav.actions.CancelDialogListener;
import app.mav.actions.CodiceFiscaleValidator;
import app.mav.actions.EmptyStringValidator;
import app.mav.actions.FotografaVisibilityListener;
import app.mav.actions.NoOpRunnable;
import app.mav.actions.NoOpTask;
import app.mav.actions.NotBlankTrimmedValidator;
import app.mav.actions.NotEmptyStringValidator;
import app.mav.actions.NotEmptyTextValidator;
import app.mav.actions.NotEmptyValidator;
import app.mav.actions.PositiveLengthValidator;
import app.mav.actions.RapportiUpdateTask;
import app.mav.actions.RapportoAddebitoIdValidator;
import app.mav.actions.ScattaNuovoClickListener;
import app.mav.actions.ScattaNuovoDialogListener;
import app.mav.actions.ScrollDisposizioneRunnable;
import app.mav.actions.ScrollDisposizioneTask;
import app.di.DaggerAppComponent;
import app.di.ViewModelModule;
import app.di.ManagerModule;
import app.image.ImageExporter;
import app.core.beneficiario.detail.ValidationException;
import app.core.dispositive.scroll.NoOpScrollListener;
import app.core.tooltip.ToolTipContainer;
import app.core.util.TextSpanFormatter;
import app.log.Logger;
import app.core.validation.ErrorIndicator;
import app.core.validation.FormValidator;
import app.obtemex.presenter.SpanUtils;

/**
 * Form fragment for a MAV payment. It reacts to account selection and to the setup-complete
 * callback that runCyvaren triggers. The homonym callbacks from the contact-book flow are empty
 * here.
 */
public class MavFragment extends DispositivaFragment
        implements SelectorRapporti.OnRapportoSelectedListener, RubricaHomonymousFragment.OnActionEventListener, ImageExporter.SetupCompleteListener {


    public static final int DEFAULT_VALUE = 0;
    /**
     * Only logged at debug level through onError when a scanned string has an unrecognised length;
     * the user sees the qr_image_error dialog instead.
     */
    private static final String ERROR_FORMAT_BAR_CODE_UNKNOWN = "Errore scansione codice a barre, formato non riconosciuto";
    /**
     * Character budget shown under the notes field: remaining = 115 - current length, so 15 typed
     * characters display 100. The counter only reports; it does not cut the text.
     */
    private static final int NUMERO_CARATTERI = 115;
    /**
     * Request code sent with the camera permission request; onRequestPermissionsResult passes only
     * this code to checkInitial and hands every other code to super.
     */
    private static final int INITIAL_REQUEST = 1337;
    private static final String[] INITIAL_PERMS = {Manifest.permission.CAMERA};
    /**
     * Created lazily by getValidationHandler. showCompila and the invalid branch of esegui read
     * the field directly, so they see null until the getter has run at least once.
     */
    public FormValidator validationHandler;
    /**
     * Read once when the instance is created; fotografa and scattaDiNuovo compare it with M to
     * decide whether a runtime camera permission check is needed.
     */
    public int currentapiVersion = Build.VERSION.SDK_INT;

    //region binded views
    @BindView(R.id.layout_fotografa)
    public ViewGroup tabFotografa;
    @BindView(R.id.layout_compila)
    public ViewGroup tabCompila;
    @BindView(R.id.titolo_fotografa)
    public BPSTextView titoloFotografa;
    @BindView(R.id.titolo_compila)
    public BPSTextView titoloCompila;
    @BindView(R.id.codice_mav)
    public BPSDispositiveEditText codiceMAV;
    @BindView(R.id.mav_importo_int)
    public BPSDispositiveEditText importoInt;
    @BindView(R.id.mav_importo_dec)
    public BPSDispositiveEditText importoDec;
    @BindView(R.id.mav_notes)
    public BPSDispositiveEditText mavNotes;
    @BindView(R.id.mav_characters)
    public BPSTextView mavCharacters;
    @BindView(R.id.selector_rapporto_dispositiva)
    public SelectorRapportoDispositiva selectorRapportoDispositiva;
    @BindView(R.id.container_fotografa)
    public ViewGroup containerFotografa;
    @BindView(R.id.container_compila)
    public ViewGroup containerCompila;
    @BindView(R.id.mav_button_prosegui)
    public BPSTextButton eseguiButton;
    @BindView(R.id.mav_button_another_photo)
    public BPSTextButton scattaDiNuovoButton;
    @BindView(R.id.sospensioneServizi)
    public SospensioneServiziWidget sospensioneServizi;
    @BindView(R.id.info_codice_id)
    public ImageView infoCodiceId;

    @BindView(R.id.codice_identificativo_layout)
    public LinearLayout codiceIdentificativoLayout;

    @BindView(R.id.info_note)
    public ImageView infoNote;

    @BindView(R.id.note_layout)
    public LinearLayout noteLayout;

    @BindView(R.id.tooltip_container_codice_id)
    public ToolTipLayout tooltipContainerCodiceId;

    @BindView(R.id.tooltip_container_note)
    public ToolTipLayout tooltipContainerNote;

    //endregion

    private View rootView = null;
    /**
     * Set by esegui just before addValidation. When true, the code-format validator is left out,
     * so an empty code reports only the missing-data message.
     */
    private boolean codeIsEmpty;
    /**
     * Key listener taken from codiceMAV when the view is first inflated, before any scan nulls it.
     * showCompila puts this same listener back on the code and both amount fields so they become
     * typeable again.
     */
    private KeyListener defaultKeyListener;

    @Inject
    public MavViewModel mavViewModel;

    /**
     * Tab ids, also stored in the view model as tabSelected. initView compares with the literals 1
     * and 2 and showHideBox with 1, so these values must stay 1 and 2; 0 means no tab chosen yet.
     */
    private static final int FOTOGRAFA = 1;
    private static final int COMPILA = 2;
    /**
     * True after a scan that filled only part of the form: QR lengths 14, 42 or 17, or an
     * incomplete full scan. onSetupComplete then repeats the last scan directly; any tab click
     * resets it to false.
     */
    private boolean mHasSomeDataUnavailable;
    /**
     * Set by onVerificaSospensione. While true, switching tabs skips the discard-data
     * confirmation.
     */
    private boolean isServizioSospeso = false;
    /**
     * Set only by the two buttons of the QR choice dialog; nothing in this class resets it, so it
     * keeps the last choice across retakes.
     */
    private LAST_ACTION mLastAtion = LAST_ACTION.UNKNOWN;

    /**
     * Stores the disposition in the arguments bundle under its key and sets the parent as target
     * fragment with request code 0, so the parent can be reached later.
     */
    public static MavFragment newInstance(Disposizione disposizione, ScrollingNestedParentFragment parentFragment) {
        MavFragment fragment = new MavFragment();

        Bundle args = new Bundle();
        args.putSerializable("it.bps.scrigno.features.telsalia.KEY_BUNDLE_DISPOSIZIONE", disposizione);
        fragment.setArguments(args);

        fragment.setTargetFragment(parentFragment, 0);
        return fragment;
    }

    /**
     * Appends validation entries to the form validator. Each entry pairs a field id (or two), a
     * validator, an error container and a message. Each call appends and does not clear earlier
     * entries; only showCompila removes the code, amount and notes entries before calling it
     * again.
     */
    private void addValidation() {
        ErrorIndicator errorCodice = new ErrorIndicator(
                getActivity(),
                R.id.codice_mav,
                PositiveLengthValidator.INSTANCE,
                R.id.mav_error_container_codice,
                getResources().getString(R.string.dispositive_validation_dati_assenti)
        );

        // The presence check on the code is always added. The format check is added only for a
        // non-empty code, so an empty field never gets two messages in the same container.
        getValidationHandler().entries.add(errorCodice);

        if (!codeIsEmpty) {
            errorCodice = new ErrorIndicator(
                    getActivity(),
                    R.id.codice_mav,
                    CodiceFiscaleValidator.INSTANCE,
                    R.id.mav_error_container_codice,
                    getResources().getString(R.string.dispositive_validation_dati_nonvalidi)
            );

            getValidationHandler().entries.add(errorCodice);
        }

        // Both amount indicators cover the integer and decimal fields together and share one error
        // container: first the parse check, then the non-empty check.
        ErrorIndicator errorImportoParsing = new ErrorIndicator(
                getActivity(),
                new int[]{R.id.mav_importo_int, R.id.mav_importo_dec},
                AmountPresenceValidator.INSTANCE,
                R.id.mav_error_container_importo,
                getResources().getString(R.string.dispositiva_validation_importo_nonvalido)
        );

        getValidationHandler().entries.add(errorImportoParsing);

        ErrorIndicator errorImporto = new ErrorIndicator(
                getActivity(),
                new int[]{R.id.mav_importo_int, R.id.mav_importo_dec},
                NotEmptyValidator.INSTANCE,
                R.id.mav_error_container_importo,
                getResources().getString(R.string.dispositive_validation_dati_assenti)
        );

        getValidationHandler().entries.add(errorImporto);

        // Notes get two checks in one container: allowed characters first, then not blank after
        // trimming.
        ErrorIndicator errorNoteRegex = new ErrorIndicator(
                getActivity(),
                R.id.mav_notes,
                AllowedCharsValidator.INSTANCE,
                R.id.mav_error_container_note,
                getResources().getString(R.string.dispositive_validation_dati_nonvalidi_regex)
        );

        getValidationHandler().entries.add(errorNoteRegex);

        ErrorIndicator errorNote = new ErrorIndicator(
                getActivity(),
                R.id.mav_notes,
                NotBlankTrimmedValidator.INSTANCE,
                R.id.mav_error_container_note,
                getResources().getString(R.string.dispositive_validation_dati_assenti)
        );

        getValidationHandler().entries.add(errorNote);

        // Uses the field instead of the getter; this is reached only after getValidationHandler
        // has already run above, so the field is set by then.
        ErrorIndicator rapportoError = new ErrorIndicator(
                getActivity(),
                R.id.selector_rapporto_dispositiva,
                RapportoAddebitoIdValidator.INSTANCE,
                R.id.mav_error_rapporto,
                getResources().getString(R.string.dispositive_validation_dati_assenti)
        );
        validationHandler.entries.add(rapportoError);
    }

    /**
     * Handles the camera permission answer. Android returns empty results when the request was
     * interrupted, and the method then does nothing. Only index 0 is examined because only CAMERA
     * is requested. On denial, the explanatory dialog appears only when no rationale should be
     * shown: always below M, and on M+ after the user blocked further prompts. When a rationale is
     * expected, nothing is shown.
     */
    private void checkInitial(String[] permissions, int[] grantResults) {
        if (grantResults.length == 0) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            runCyvaren();
        } else {
            boolean showRationale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                showRationale = shouldShowRequestPermissionRationale(permissions[0]);
            } else {
                showRationale = false;
            }
            if (!showRationale) {
                AlertDialog.Builder alertbuilder = new AlertDialog.Builder(getActivity());
                alertbuilder.setMessage(getResources().getString(R.string.pagare_errore_permessi));
                alertbuilder.setTitle(getResources().getString(R.string.pagare_attenzione_message));
                alertbuilder.setCancelable(true);
                alertbuilder.setPositiveButton(getResources().getString(R.string.ok_button), CancelDialogListener.INSTANCE);
                alertbuilder.create().show();
            }
        }
    }

    /**
     * Prepares the form for a fresh scan result. It empties the fields and errors, drops the
     * amount and notes entries, then adds replacement entries that use different validators; the
     * code entries are left in place. Any exception is only logged, since the validator may not be
     * set up yet.
     */
    private void clearFieldAndValidations() {
        try {
            clear();
            clearError();
            getValidationHandler().removeEntries(R.id.mav_error_container_importo);
            getValidationHandler().removeEntries(R.id.mav_error_container_note);

            ErrorIndicator errorImportoParsing = new ErrorIndicator(getActivity(),
                    new int[]{R.id.mav_importo_int, R.id.mav_importo_dec},
                    NotEmptyStringValidator.INSTANCE,
                    R.id.mav_error_container_importo,
                    getResources().getString(R.string.dispositive_validation_dati_assenti));

            getValidationHandler().entries.add(errorImportoParsing);

            ErrorIndicator errorNoteRegex = new ErrorIndicator(getActivity(),
                    R.id.mav_notes,
                    EmptyStringValidator.INSTANCE,
                    R.id.mav_error_container_note,
                    getResources().getString(R.string.dispositive_validation_dati_nonvalidi_regex));

            getValidationHandler().entries.add(errorNoteRegex);

            ErrorIndicator errorNote = new ErrorIndicator(getActivity(),
                    R.id.mav_notes,
                    NotEmptyTextValidator.INSTANCE,
                    R.id.mav_error_container_note,
                    getResources().getString(R.string.dispositive_validation_dati_assenti));
            getValidationHandler().entries.add(errorNote);
        } catch (Exception ex) {
            Logger.errorWithTrace("Non sono stati ancora settati i validatori", ex, MavFragment.class);
        }
    }

    /**
     * Fallback for an unreadable QR string. It logs the reason, switches to the photo tab without
     * scrolling, and offers either a full-document scan or manual entry, which switches to the
     * fill-in tab.
     */
    private void onError(String innerMessage) {
        Logger.printDebug(innerMessage, MavFragment.class);
        showHideBox(FOTOGRAFA, false);
        String errorMessage = getString(R.string.qr_image_error);
        String positiveButton = getString(R.string.take_full_picture);
        String negativeButton = getString(R.string.fill_manually);

        showErrorMessage(errorMessage,
                positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MavFragment.this.startFullScan();
                    }
                },
                negativeButton,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MavFragment.this.showHideBox(COMPILA, false);
                    }
                });
    }

    /**
     * Sets the application context and the license on the imaging library, then notifies a
     * subscriber list that holds only this fragment. The net effect is a direct call to
     * onSetupComplete on the caller's thread.
     */
    private void runCyvaren() {
        Collection interestedSubscribers = new ArrayList();
        interestedSubscribers.add(this);
        AppContextProvider.setContext(getActivity().getApplicationContext());
        String strLicense = "CYVAREN_MOBILE_SDK_LICENSE_PLACEHOLDER";
        Licensing.setMobileSDKLicense(strLicense);
        Iterator iterator = interestedSubscribers.iterator();

        while (iterator.hasNext()) {
            ImageExporter.SetupCompleteListener subscriber = (ImageExporter.SetupCompleteListener) iterator.next();
            subscriber.onSetupComplete();
        }
    }

    /**
     * Non-cancelable choice dialog. The positive button starts the QR scan (request 228) and the
     * negative one the full scan (request 227). Each records its choice in mLastAtion so a retake
     * after partial data repeats the same kind of scan.
     */
    private void showQRCodeDialog() {
        AlertDialog.Builder alertbuilder = new AlertDialog.Builder(getActivity());
        alertbuilder.setView(R.layout.custom_alert_qrcode);
        alertbuilder.setCancelable(false);
        alertbuilder.setPositiveButton(getResources().getString(R.string.ok_logout), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startQrCodeScan();
                mLastAtion = LAST_ACTION.QR_SCAN;

            }
        });
        alertbuilder.setNegativeButton(getResources().getString(R.string.annulla_logout), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startFullScan();
                mLastAtion = LAST_ACTION.FULL_SCAN;
            }
        });

        alertbuilder.create().show();
    }

    /**
     * Clears the pagare-flow flag on the host activity, then runs the normal submit path. The cast
     * throws ClassCastException if the host is not a LandingPageActivity.
     */
    @Override
    public void beginOperation() {
        (LandingPageActivity.class.cast(getActivity())).isPagareFlowActive = false;
        esegui();
    }

    /**
     * Builds the summary rows in display order: account, amount, then commission and total when a
     * commission is known and not negative, then code and notes. It also re-enables parent
     * scrolling and schedules a scroll 100 ms later. recuperaImporto here also rewrites the
     * decimal field.
     */
    @Override
    public ArrayList<RiepilogoKeyValues> generaListaKeyValues() {
        mParentFragment.enableScrolling();
        mHandler.postDelayed(new ScrollDisposizioneRunnable(this), 100L);
        ArrayList riepilogo = new ArrayList();
        long time = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String currentDate = sdf.format(time);
        BigDecimal importo = new BigDecimal(recuperaImporto());
        riepilogo.add(new RiepilogoKeyValues(getResources().getString(R.string.dispositiva_riepilogo_conto), this.selectorRapportoDispositiva.selectedRapporto.getLabel()));
        riepilogo.add(new RiepilogoKeyValues(getResources().getString(R.string.mav_riepilogo_importo), TextSpanFormatter.formatAmount(importo) + " " + getResources().getString(R.string.dispositive_riepilogo_divisa)));
        // The commission rows are added only when the commission response and its value exist and
        // are >= 0; otherwise the summary has just amount, code and notes.
        if (this.mavViewModel.getCommissioniResponse() != null && this.mavViewModel.getCommissioniResponse().getCommissione() != null && this.mavViewModel.getCommissioniResponse().getCommissione().floatValue() >=
                0.0F) {
            riepilogo.add(new RiepilogoKeyValues(getResources().getString(R.string.mav_riepilogo_commissioni), TextSpanFormatter.formatAmount(this.mavViewModel.getCommissioniResponse().getCommissione()) + " " + getResources().getString(R.string.dispositive_riepilogo_divisa)));
            // Total is amount plus commission before formatting, for example 12.50 + 1.00 = 13.50,
            // followed by the currency label.
            riepilogo.add(new RiepilogoKeyValues(getResources().getString(R.string.mav_riepilogo_importotot), TextSpanFormatter.formatAmount((this.mavViewModel.getCommissioniResponse() == null ||
                    this.mavViewModel.getCommissioniResponse().getCommissione() == null || this.mavViewModel.getCommissioniResponse().getCommissione().floatValue() <
                    0.0F) ? importo : importo.add(this.mavViewModel.getCommissioniResponse().getCommissione())) + " " + getResources().getString(R.string.dispositive_riepilogo_divisa)));
        }

        riepilogo.add(new RiepilogoKeyValues(getResources().getString(R.string.mav_riepilogo_codice), codiceMAV.getText().toString()));
        // Newlines in the notes become spaces, the same as in the verification request, so the
        // summary shows what is sent.
        String note = mavNotes.getText().toString().replace("\n", " ");
        riepilogo.add(new RiepilogoKeyValues(getResources().getString(R.string.mav_riepilogo_note), note));
        return riepilogo;
    }

    @Override
    public RiepilogoDispositivaFragment generateRiepilogo() {
        // The summary fragment receives only the selected account id plus the parent; other data
        // is read from shared state.
        return RiepilogoMavFragment.newInstance(this.selectorRapportoDispositiva.selectedRapporto.getId(), mParentFragment);
    }

    /**
     * Shows the info tooltip for the identification code. Visible tooltips are hidden first, and a
     * new one is built only if the container then has no children. It opens above the icon when
     * the icon sits in the lower half of the screen: with a screen height of 1920 and icon y 1100
     * > 960, gravity is TOP.
     */
    public void gestisciTooltipCodiceId() {
        tooltipContainerCodiceId.hideTooltips();
        int size = 15;
        if (tooltipContainerCodiceId.getChildCount() == 0) {
            int gravity = Gravity.BOTTOM;
            int screenHeight = getScreenHeight(getContext());
            final int[] screenPos = new int[2];
            // Get the location of the icon on screen
            infoCodiceId.getLocationOnScreen(screenPos);

            if (screenPos[1] > screenHeight / 2) {
                gravity = Gravity.TOP;
            }
            View tooltipView = LayoutInflater.from(getContext()).inflate(R.layout.custom_alert_view_info_disposizioni, null,
                    false);

            // Tapping the tooltip body hides it while the container still has one.
            tooltipView.setOnClickListener(view -> {
                if (tooltipContainerCodiceId.getChildCount() != 0) {
                    tooltipContainerCodiceId.hideTooltips();
                }
            });

            View separator = tooltipView.findViewById(R.id.separator);
            TextView statoDisposizione = (TextView) tooltipView.findViewById(R.id.stato_operation);

            // The shared info layout also shows a separator and a status line, which do not apply
            // here.
            separator.setVisibility(View.GONE);
            statoDisposizione.setVisibility(View.GONE);

            TextView descrizione = (TextView) tooltipView.findViewById(R.id.descrizione_operation);
            final ArrayList<String> components = new ArrayList<>();

            components.add(getResources().getString(R.string.mav_testo_info_codice_identificativo));
            components.add("");
            TextSpanFormatter.applyThreeFontCycle(descrizione, components);

            ToolTipContainer.ToolTipBuilder toolTipBuilder = new ToolTipContainer.ToolTipBuilder(getContext());
            toolTipBuilder.target = tooltipView;
            toolTipBuilder.anchor = infoCodiceId;
            toolTipBuilder.gravity = gravity;
            int color = ContextCompat.getColor(getContext(), R.color.level2_separator);
            toolTipBuilder.pointerSize = color;
            toolTipBuilder.size = size;
            toolTipBuilder.animated = true;
            ToolTipContainer toolTip = toolTipBuilder.build();

            // The container is visible only while a tooltip is present; the dismiss listener hides
            // it again.
            tooltipContainerCodiceId.setVisibility(View.VISIBLE);
            tooltipContainerCodiceId.setOnDismissListener(new ToolTipLayout.DismissListener() {
                @Override
                public void onDismiss() {
                    tooltipContainerCodiceId.setVisibility(View.GONE);
                }
            });
            tooltipContainerCodiceId.addTooltip(toolTip);
        }
    }

    /**
     * Same flow as gestisciTooltipCodiceId, but anchored on the notes info icon, with the notes
     * text and its own container.
     */
    public void gestisciTooltipNote() {
        tooltipContainerNote.hideTooltips();
        int size = 15;
        if (tooltipContainerNote.getChildCount() == 0) {
            int gravity = Gravity.BOTTOM;
            int screenHeight = getScreenHeight(getContext());
            final int[] screenPos = new int[2];
            // Get the location of the icon on screen
            infoNote.getLocationOnScreen(screenPos);

            if (screenPos[1] > screenHeight / 2) {
                gravity = Gravity.TOP;
            }
            View tooltipView = LayoutInflater.from(getContext()).inflate(R.layout.custom_alert_view_info_disposizioni, null,
                    false);

            tooltipView.setOnClickListener(view -> {
                if (tooltipContainerNote.getChildCount() != 0) {
                    tooltipContainerNote.hideTooltips();
                }
            });

            View separator = tooltipView.findViewById(R.id.separator);
            TextView statoDisposizione = (TextView) tooltipView.findViewById(R.id.stato_operation);

            separator.setVisibility(View.GONE);
            statoDisposizione.setVisibility(View.GONE);

            TextView descrizione = (TextView) tooltipView.findViewById(R.id.descrizione_operation);
            final ArrayList<String> components = new ArrayList<>();

            components.add(getResources().getString(R.string.mav_testo_info_note));
            components.add("");
            TextSpanFormatter.applyThreeFontCycle(descrizione, components);

            ToolTipContainer.ToolTipBuilder toolTipBuilder = new ToolTipContainer.ToolTipBuilder(getContext());
            toolTipBuilder.target = tooltipView;
            toolTipBuilder.anchor = infoNote;
            toolTipBuilder.gravity = gravity;
            int color = ContextCompat.getColor(getContext(), R.color.level2_separator);
            toolTipBuilder.pointerSize = color;
            toolTipBuilder.size = size;
            toolTipBuilder.animated = true;
            ToolTipContainer toolTip = toolTipBuilder.build();

            tooltipContainerNote.setVisibility(View.VISIBLE);
            tooltipContainerNote.setOnDismissListener(new ToolTipLayout.DismissListener() {
                @Override
                public void onDismiss() {
                    tooltipContainerNote.setVisibility(View.GONE);
                }
            });
            tooltipContainerNote.addTooltip(toolTip);
        }
    }

    /**
     * Request codes: 1 for CaptureActivity, 227 for the full scan and 228 for the QR scan.
     * RESULT_FIRST_USER carries a ValidationException under the full-scan extra key for both
     * scan kinds. RESULT_CANCELED changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                // Runs for every result of the camera scan, including a cancelled one, so
                // cancelling still empties the form.
                clearFieldAndValidations();
                if (resultCode == Activity.RESULT_OK) {
                    // Assumes data is non-null on RESULT_OK. The raw string is kept in the view
                    // model and parsed by length in isFormatCorrectAndSetValue.
                    this.mavViewModel.setQRContents(data.getStringExtra("SCAN_RESULT"));
                    containerFotografa.setVisibility(View.GONE);
                    eseguiButton.setVisibility(View.VISIBLE);
                    scattaDiNuovoButton.setVisibility(View.VISIBLE);
                    Logger.printDebug(String.valueOf(this.mavViewModel.getQrContents().length()), MavFragment.class);
                    isFormatCorrectAndSetValue();
                    // Posted rather than called so measuring happens after the newly shown fields
                    // have been laid out.
                    this.mHandler.post(this::setupMeasures);
                }
                break;

            case 227:
                if (resultCode == Activity.RESULT_OK) {
                    // The full-scan result is stored in the view model first because
                    // setContentsFromFullScan reads it back from there.
                    ScansioneFullCyvarenResponse scansioneFullCyvarenResponse = data.getParcelableExtra("it.bps.scrigno.features.imageprocessing.INTENT_EXTRA_RESULT_DATA_FULL_SCAN");
                    mavViewModel.setScansioneFullCyvarenResponse(scansioneFullCyvarenResponse);
                    containerFotografa.setVisibility(View.GONE);
                    eseguiButton.setVisibility(View.VISIBLE);
                    scattaDiNuovoButton.setVisibility(View.VISIBLE);
                    setContentsFromFullScan();
                } else if (resultCode == Activity.RESULT_CANCELED) {

                } else if (resultCode == Activity.RESULT_FIRST_USER) {
                    ValidationException exception = (ValidationException)
                            data.getSerializableExtra("it.bps.scrigno.features.imageprocessing.INTENT_EXTRA_RESULT_DATA_FULL_SCAN");
                    if (exception == null)
                        return;
                    // APP_100 shows only the message carried by the exception. Any other code gets
                    // the retake-or-manual-entry dialog.
                    if (exception.code.equalsIgnoreCase(ErrorCode.APP_100.getErrorCode())) {
                        showErrorMessage(exception.message);
                        return;
                    }
                    String errorMessage = getString(R.string.full_scan_generic_error);
                    String positiveButton = getString(R.string.mav_button_scatta_nuovo);
                    String negativeButton = getString(R.string.fill_manually);
                    // Retake goes through ScattaNuovoDialogListener; manual entry switches to the
                    // fill-in tab without scrolling.
                    showErrorMessage(errorMessage, positiveButton, new ScattaNuovoDialogListener(MavFragment.this),
                            negativeButton, (dialogInterface, i) -> MavFragment.this.showHideBox(COMPILA, false));
                }
                break;
            case 228:
                if (resultCode == Activity.RESULT_OK) {
                    // Same handling as the camera result, except that the string comes from the QR
                    // extra and the form is not cleared first.
                    String content = data.getStringExtra("it.bps.scrigno.features.imageprocessing.INTENT_EXTRA_RESULT_DATA_QRCODE_SCAN");
                    this.mavViewModel.setQRContents(content);
                    containerFotografa.setVisibility(View.GONE);
                    eseguiButton.setVisibility(View.VISIBLE);
                    scattaDiNuovoButton.setVisibility(View.VISIBLE);
                    Logger.printDebug(String.valueOf(this.mavViewModel.getQrContents().length()), MavFragment.class);
                    isFormatCorrectAndSetValue();
                    this.mHandler.post(this::setupMeasures);
                } else if (resultCode == Activity.RESULT_CANCELED) {

                } else if (resultCode == Activity.RESULT_FIRST_USER) {
                    ValidationException exception = (ValidationException) data.getSerializableExtra("it.bps.scrigno.features.imageprocessing.INTENT_EXTRA_RESULT_DATA_FULL_SCAN");
                    if (exception == null)
                        return;
                    if (exception.code.equalsIgnoreCase(ErrorCode.APP_100.getErrorCode())) {
                        showErrorMessage(exception.message);
                        return;
                    }
                    String errorMessage = getString(R.string.qr_image_error);
                    String positiveButton = getString(R.string.take_full_picture);
                    String negativeButton = getString(R.string.fill_manually);

                    // When QR reading fails, the positive button moves on to a full scan and the
                    // negative one goes through FotografaVisibilityListener.
                    showErrorMessage(errorMessage, positiveButton, (dialogInterface, i) -> MavFragment.this.startFullScan(),
                            negativeButton, new FotografaVisibilityListener(MavFragment.this));
                }
                break;
        }
    }

    /**
     * Wires dependencies by hand. It builds the component with this fragment's view-model module
     * and a manager module, injects the base-class managers and view model, then the MavViewModel
     * from its factory. This must finish before onCreateView, which uses both view models.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerAppComponent.Builder componentBuilder = DaggerAppComponent.builder();
        componentBuilder.fragmentModule = new ViewModelModule(this);
        componentBuilder.managerModule = new ManagerModule();

        DaggerAppComponent injector = componentBuilder.build();
        AddInRubricaFragment_MembersInjector.injectMDispositiveManager(this, injector.dispositiveManagerProvider.get());
        AddInRubricaFragment_MembersInjector.injectMRubricaManager(this, injector.rubricaManager());
        AddInRubricaFragment_MembersInjector.injectMDataManager(this, injector.dataManagerProvider.get());
        DispositivaFragment_MembersInjector.injectDispositivaViewModel(this, injector.dispositivaViewModel());
        MavFragment_MembersInjector.injectMavViewModel(this,
                ViewModelModule_ProvideMavViewModelFactory.provideMavViewModel(injector.viewModelModule, injector.mavManager(),
                        injector.dispositiveManagerProvider.get(), injector.dataManagerProvider.get(),
                        injector.utenteManagerProvider.get()));
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Sends the verification for the selected account. The request comes from
     * generaVerificaDispositivaRequest, which also normalises the decimal field. On a result, it
     * stores the transaction id and the OTP URI (each null when absent), keeps the response, opens
     * the summary and closes the progress dialog. The response must be a VerificaMavResponse that
     * is also a VerificaDispositivaChoiceResponse, or the casts throw.
     */
    @Override
    public void verificaDispositiva() {
        showProgressDialog();
        VerificaMavRequest verificaMavRequest = (VerificaMavRequest) generaVerificaDispositivaRequest();
        String idRapporto = this.selectorRapportoDispositiva.selectedRapporto.getId();
        this.mavViewModel.verificaMav(idRapporto, verificaMavRequest).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new BPSSubscriber(MavFragment.this, true) {
            public void onNext(Object verificaDispositivaChoiceResponse) {
                MavFragment.this.setIdTransazione(verificaDispositivaChoiceResponse != null ? ((VerificaMavResponse) verificaDispositivaChoiceResponse).getIdTransazione() : null);
                MavFragment.this.setUriVasco(verificaDispositivaChoiceResponse != null && ((VerificaMavResponse) verificaDispositivaChoiceResponse).getAutenticazioneOtp() != null ? ((VerificaMavResponse) verificaDispositivaChoiceResponse).getAutenticazioneOtp().getUriVasco() : null);
                MavFragment.this.setVerificaDispositivaChoiceResponse(
                        (VerificaDispositivaChoiceResponse) verificaDispositivaChoiceResponse
                );
                MavFragment.this.goToRiepilogo();
                MavFragment.this.hideProgressDialogThreadUI();
            }
        });
    }

    private boolean canAccessphoto() {
        return (hasPermission(Manifest.permission.CAMERA));
    }

    /**
     * Asks for the camera permission when it is missing; the answer arrives in
     * onRequestPermissionsResult and then checkInitial. With the permission already granted, it
     * goes straight to runCyvaren.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkCameraPermissionSdk23() {
        if (!canAccessphoto()) {
            requestPermissions(INITIAL_PERMS, INITIAL_REQUEST);
        } else {
            runCyvaren();
        }
    }

    /**
     * Loads the debit accounts. On success it registers them in the view model, refills the
     * selector and closes the progress dialog; on error the base subscriber's handling runs first,
     * then the dialog closes.
     */
    private void effettuaChiamata() {
        this.showProgressDialog();
        this.mavViewModel.richiamaDispositive().observeOn(AndroidSchedulers.mainThread()).subscribe(new BPSSubscriber(MavFragment.this, false) {

            public void onError(Throwable e) {
                super.onError(e);
                MavFragment.this.hideProgressDialog();
            }

            @Override
            public void onNext(Object o) {
                mavViewModel.registraRapportiDispositiva((ElencoRapportiAddebito) o);
                riempiRapporti();
                MavFragment.this.hideProgressDialog();
            }
        });
    }

    /**
     * Activity.checkSelfPermission exists only from API 23. This is reached only through
     * checkCameraPermissionSdk23, which callers invoke only when currentapiVersion >= M.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean hasPermission(String perm) {

        int res = getActivity().checkSelfPermission(perm);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Restores the tab saved in the view model; with 0 neither tab is drawn. It then wires the two
     * tab headers and the live notes counter.
     */
    private void initView() {
        if (this.mavViewModel.getTabSelected() == 1) {
            this.showHideBox(FOTOGRAFA, false);
        }

        if (this.mavViewModel.getTabSelected() == 2) {
            this.showHideBox(COMPILA, false);
        }

        this.tabFotografa.setOnClickListener(v -> {
            this.mHasSomeDataUnavailable = false;
            // checkNotComplete is true only when all four fields are empty. So the discard
            // confirmation appears when leaving the fill-in tab with at least one field filled and
            // the service not suspended.
            if (mavViewModel.getTabSelected() == COMPILA &&
                    !checkNotComplete() && !isServizioSospeso) {

                // On confirmation the form is emptied, the photo tab is shown with scrolling, and
                // the layout is measured again.
                Runnable discardFieldRunnable = () -> {
                    clear();
                    showHideBox(FOTOGRAFA, true);
                    setupMeasures();
                };

                NoOpRunnable noOpRunnable = NoOpRunnable.INSTANCE;

                (LandingPageActivity.class.cast(getActivity())).showDiscardDialog(discardFieldRunnable, noOpRunnable);
            } else {
                showHideBox(FOTOGRAFA, true);
            }
        });

        this.tabCompila.setOnClickListener(v -> {
            this.mHasSomeDataUnavailable = false;
            // Tab 0 counts as photo here, so the first switch to fill-in with scanned data also
            // asks for confirmation.
            if ((mavViewModel.getTabSelected() == FOTOGRAFA || mavViewModel.getTabSelected() == 0) &&
                    !checkNotComplete() && !isServizioSospeso) {

                // Confirming clears the form. The other branch keeps any scanned values but,
                // through showCompila, unlocks them for editing.
                Runnable discardFieldRunnable = () -> showCompila(true, true);

                NoOpTask noOpRunnable = NoOpTask.INSTANCE;

                (LandingPageActivity.class.cast(getActivity())).showDiscardDialog(discardFieldRunnable, noOpRunnable);
            } else {
                showCompila(false, true);
            }
        });
        mavNotes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputed after every edit: 115 minus the current length, so 20 characters show
                // 95.
                int restanti = NUMERO_CARATTERI - MavFragment.this.mavNotes.length();
                String nurrentText = MavFragment.this.getResources().getString(R.string.mav_label_note_character, restanti);
                MavFragment.this.mavCharacters.setText(nurrentText);
            }
        });
    }

    /**
     * Dispatches on the length of the scanned string. Lengths 38 and 36 yield code and both amount
     * parts through view-model helpers (36 has its own pair) and lock all three fields. Lengths 14
     * and 17 use the whole string as the code, and 42 extracts it with recuperaCodiceMAV45; these
     * three lock only the code, warn that data is missing and set mHasSomeDataUnavailable. Any
     * other length goes to onError.
     */
    private void isFormatCorrectAndSetValue() {
        String datiQR = this.mavViewModel.getQrContents();
        if (datiQR.length() == 38) {
            this.containerCompila.setVisibility(View.VISIBLE);
            this.codiceMAV.setText(this.mavViewModel.recuperaCodiceMAV(datiQR));
            // The round trip through BigDecimal drops leading zeros, so an extracted "0000012" is
            // shown as "12". A non-numeric part throws NumberFormatException.
            BigDecimal importoInt = new BigDecimal(this.mavViewModel.recuperaImportoInteroMAV(datiQR));
            this.importoInt.setText(importoInt.toString());
            this.importoDec.setText(this.mavViewModel.recuperaImportoDecimaleMAV(datiQR));
            // A null key listener together with the disabled state blocks typing; showCompila
            // later restores defaultKeyListener and enables the fields.
            this.codiceMAV.setKeyListener((KeyListener) null);
            this.importoInt.setKeyListener((KeyListener) null);
            this.importoDec.setKeyListener((KeyListener) null);

            this.codiceMAV.setEnabled(false);
            this.importoInt.setEnabled(false);
            this.importoDec.setEnabled(false);
            mHasSomeDataUnavailable = false;

        } else if (datiQR.length() == 14) {
            this.containerCompila.setVisibility(View.VISIBLE);
            this.codiceMAV.setText(datiQR);
            this.codiceMAV.setKeyListener((KeyListener) null);
            this.codiceMAV.setEnabled(false);
            showErrorMessage(getString(R.string.some_data_unavailable));
            mHasSomeDataUnavailable = true;

        } else if (datiQR.length() == 42) {
            this.containerCompila.setVisibility(View.VISIBLE);
            this.codiceMAV.setText(this.mavViewModel.recuperaCodiceMAV45(datiQR));
            this.codiceMAV.setKeyListener((KeyListener) null);
            this.codiceMAV.setEnabled(false);
            showErrorMessage(getString(R.string.some_data_unavailable));
            mHasSomeDataUnavailable = true;
        } else if (datiQR.length() == 17) {
            this.containerCompila.setVisibility(View.VISIBLE);
            this.codiceMAV.setText(datiQR);
            this.codiceMAV.setKeyListener((KeyListener) null);
            this.codiceMAV.setEnabled(false);
            showErrorMessage(getString(R.string.some_data_unavailable));
            mHasSomeDataUnavailable = true;

        } else if (datiQR.length() == 36) {
            this.containerCompila.setVisibility(View.VISIBLE);
            this.codiceMAV.setText(this.mavViewModel.recuperaCodiceMAV(datiQR));
            BigDecimal importoInt = new BigDecimal(this.mavViewModel.recuperaImportoInteroMAV36(datiQR));
            this.importoInt.setText(importoInt.toString());
            this.importoDec.setText(this.mavViewModel.recuperaImportoDecimaleMAV36(datiQR));
            this.codiceMAV.setKeyListener((KeyListener) null);
            this.importoInt.setKeyListener((KeyListener) null);
            this.importoDec.setKeyListener((KeyListener) null);

            this.codiceMAV.setEnabled(false);
            this.importoInt.setEnabled(false);
            this.importoDec.setEnabled(false);
            mHasSomeDataUnavailable = false;
        } else {
            String errorMessage = ERROR_FORMAT_BAR_CODE_UNKNOWN;
            onError(errorMessage);
        }

    }

    /**
     * The event is consumed once through getContentIfNotHandled, so a value delivered again to the
     * observer is not processed twice. "SPENTO" shows the banner and marks the service suspended.
     * Any other state hides the banner and reloads the accounts, so every non-suspended check,
     * including those from scrolling, triggers effettuaChiamata again.
     */
    private void onVerificaSospensione(SingleEvent<SospensioneServiziModel> event) {
        SospensioneServiziModel sospensioneServiziModel = event.getContentIfNotHandled();
        if (null != sospensioneServiziModel)
            if (sospensioneServiziModel.getStatoServizio().equals("SPENTO")) {
                sospensioneServizi.setMessage(getResources().getString(R.string.bonifico_non_disponibile));
                sospensioneServizi.setVisibility(View.VISIBLE);
                isServizioSospeso = true;
            } else {
                sospensioneServizi.setVisibility(View.GONE);
                effettuaChiamata();
                isServizioSospeso = false;
            }
    }

    /**
     * Joins the two amount fields and formats with two decimals in the English locale so the
     * separator is always a dot, then writes the decimal part back. "12" with "" gives "12.00" and
     * decimal "00"; "12" with "5" gives "12.50"; "12" with "567" gives "12.57" through half-up
     * rounding. An empty integer field makes new BigDecimal throw, so callers must validate first.
     */
    private String recuperaImporto() {
        String importoFormattato;
        if (this.importoDec.length() == 0) {
            BigDecimal decimal = new BigDecimal(this.importoInt.getText().toString() + ".");
            importoFormattato = String.format(java.util.Locale.ENGLISH, "%.2f", new Object[]{decimal});
            String[] parts = importoFormattato.split("\\.");
            this.importoDec.setText(parts[1]);
        } else {
            BigDecimal decimal = new BigDecimal(this.importoInt.getText().toString() + "." + this.importoDec.getText().toString());
            importoFormattato = String.format(java.util.Locale.ENGLISH, "%.2f", new Object[]{decimal});
            String[] parts = importoFormattato.split("\\.");
            this.importoDec.setText(parts[1]);
        }

        return importoFormattato;
    }

    /**
     * The selector update is posted to the UI thread because it may be reached from a subscriber
     * callback.
     */
    private void riempiRapporti() {
        getActivity().runOnUiThread(new RapportiUpdateTask(this));
    }

    /**
     * Launches the barcode capture screen with a title, a prompt and the accepted formats; its
     * result comes back as request code 1.
     */
    private void runCamera() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        intent.putExtra("TITLE_MESSAGE", getResources().getString(R.string.mav_title_scan));
        intent.putExtra("PROMPT_MESSAGE", getResources().getString(R.string.mav_message_scan));
        intent.putExtra("SCAN_FORMATS", "ITF,QR_CODE,CODE_128,DATA_MATRIX,CODE_39,CODE_93,CODABAR,EAN_13,EAN_8,UPC_A");
        startActivityForResult(intent, 1);
    }

    /**
     * Fills the form from a full scan. When not all MAV data was found, it shows the
     * retake-or-manual dialog and sets mHasSomeDataUnavailable, but still fills whatever was read.
     * Each field stays editable only if its value is empty.
     */
    private void setContentsFromFullScan() {
        ScansioneFullCyvarenResponse scansioneFullCyvarenResponse = mavViewModel.getScansioneFullCyvarenResponse();

        if (!scansioneFullCyvarenResponse.isAllDataAvailable(ScansioneFullCyvarenResponse.DOC_TYPE.MAV)) {
            String errorMessage = getString(R.string.full_scan_generic_error);
            String positiveButton = getString(R.string.mav_button_scatta_nuovo);
            String negativeButton = getString(R.string.fill_manually);
            showErrorMessage(errorMessage, positiveButton, new ScattaNuovoClickListener(MavFragment.this),
                    negativeButton, (dialogInterface, i) -> MavFragment.this.showHideBox(COMPILA, false));
            mHasSomeDataUnavailable = true;
        }

        containerCompila.setVisibility(View.VISIBLE);
        codiceMAV.setText(scansioneFullCyvarenResponse.getCodice());
        codiceMAV.setEnabled(Utils.isNullOrEmpty(scansioneFullCyvarenResponse.getCodice()));

        try {
            // The amount is expected as integer and decimal parts joined by a comma, for example
            // "12,50" becomes "12" and "50". Without a comma, index 1 throws and is caught after
            // the integer part has been set. A null amount throws NullPointerException, also
            // caught.
            String[] importo = scansioneFullCyvarenResponse.getImporto().split(",");
            importoInt.setText(importo[0]);
            importoDec.setText(importo[1]);
            importoInt.setEnabled(Utils.isNullOrEmpty(importo[0]));
            importoDec.setEnabled(Utils.isNullOrEmpty(importo[1]));

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches to the fill-in tab, optionally emptying the form first. If a validator already
     * exists, errors are reset and the code, amount and notes entries are rebuilt. Key listeners
     * are restored and all fields enabled, so values that came from a scan become editable.
     */
    private void showCompila(boolean clear, boolean measuring) {
        if (clear)
            clear();
        showHideBox(COMPILA, measuring);

        if (null != validationHandler) {
            clearError();
            getValidationHandler().removeEntries(R.id.mav_error_container_codice);
            getValidationHandler().removeEntries(R.id.mav_error_container_importo);
            getValidationHandler().removeEntries(R.id.mav_error_container_note);
            addValidation();
        }

        this.codiceMAV.setKeyListener(defaultKeyListener);
        this.importoInt.setKeyListener(defaultKeyListener);
        this.importoDec.setKeyListener(defaultKeyListener);

        this.codiceMAV.setEnabled(true);
        this.importoInt.setEnabled(true);
        this.importoDec.setEnabled(true);
    }

    /**
     * Any value other than 1 selects the fill-in tab. Tab colours, containers and buttons are
     * updated and the choice is saved in the view model. With measure set, setupMeasures is posted
     * and a scroll is scheduled 100 ms later.
     */
    private void showHideBox(int selected, boolean measure) {
        if (selected == 1) {
            this.tabFotografa.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_white));
            this.tabCompila.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_tab_mav_unselected));
            this.containerCompila.setVisibility(View.GONE);
            this.containerFotografa.setVisibility(View.VISIBLE);

            this.scattaDiNuovoButton.setVisibility(View.GONE);
            this.eseguiButton.setVisibility(View.GONE);
            this.mavViewModel.setTabSelected(FOTOGRAFA);

        } else {
            this.tabFotografa.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_tab_mav_unselected));
            this.tabCompila.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_white));
            this.containerCompila.setVisibility(View.VISIBLE);
            this.containerFotografa.setVisibility(View.GONE);

            this.scattaDiNuovoButton.setVisibility(View.GONE);
            this.eseguiButton.setVisibility(View.VISIBLE);
            this.mavViewModel.setTabSelected(COMPILA);
        }

        if (measure) {

            this.mHandler.post(MavFragment.this::setupMeasures);
            this.mHandler.postDelayed(new ScrollDisposizioneTask(this), 100L);
        }

    }

    private void startFullScan() {
        startCyvarenActivityFullScanMode();
    }

    /**
     * The request code 227 is also passed as the scan-type extra, along with the document kind, so
     * the capture activity and onActivityResult agree on the mode.
     */
    private void startCyvarenActivityFullScanMode() {
        Intent intent = new Intent(getActivity(), CyvarenCaptureActivity2.class);
        intent.putExtra("it.bps.scrigno.features.imageprocessing.KEY_INTENT_EXTRA_SCAN_TYPE", 227);
        intent.putExtra("it.bps.scrigno.features.imageprocessing.KEY_INTENT_EXTRA_SCAN_TYPE_BOLLETTINO", "MAV");
        intent.putExtra("documento", false);
        startActivityForResult(intent, 227);
    }

    /**
     * QR mode uses 228 both as the scan-type extra and as the request code.
     */
    private void startQrCodeScan() {
        Intent intent = new Intent(getActivity(), CyvarenCaptureActivity2.class);
        intent.putExtra("it.bps.scrigno.features.imageprocessing.KEY_INTENT_EXTRA_SCAN_TYPE", 228);
        startActivityForResult(intent, 228);
    }

    @Override
    public void bindBeneficariFidatiData(ContattoRequest contattoRequest) {

    }

    /**
     * Returns true only when all four fields are empty, so a false result means some data would be
     * lost.
     */
    @Override
    public boolean checkNotComplete() {
        return SpanUtils.isEmpty(this.importoInt)
                && SpanUtils.isEmpty(this.importoDec) && SpanUtils.isEmpty(this.mavNotes) && SpanUtils.isEmpty(this.codiceMAV);
    }

    /**
     * Empties and re-enables all four fields and drops their focus. Key listeners are left as they
     * are; only showCompila puts them back.
     */
    @Override
    public void clear() {
        super.clear();
        this.codiceMAV.setText("");
        this.codiceMAV.clearFocus();
        this.importoInt.setText("");
        this.importoInt.clearFocus();
        this.importoDec.setText("");
        this.importoDec.clearFocus();
        this.mavNotes.setText("");
        this.mavNotes.clearFocus();

        this.codiceMAV.setEnabled(true);
        this.importoInt.setEnabled(true);
        this.importoDec.setEnabled(true);
        this.mavNotes.setEnabled(true);
    }

    /**
     * Resets the code, amount and notes error containers; the account error container is not
     * touched.
     */
    public void clearError() {
        getValidationHandler().resetField(R.id.mav_error_container_codice);
        getValidationHandler().resetField(R.id.mav_error_container_importo);
        getValidationHandler().resetField(R.id.mav_error_container_note);

    }

    /**
     * Submit path. codeIsEmpty is set first because addValidation uses it to decide on the format
     * check. When the form is valid, recuperaImporto normalises the amount, the feasibility check
     * runs, then the commissions for the selected account are fetched and stored. The verification
     * request is saved and authentication requested. When the form is invalid, the parent scroller
     * moves to the first error.
     */
    @Override
    public void esegui() {
        Utils.hideKeyboard(MavFragment.this.getActivity());
        if (this.codiceMAV.length() == 0) {
            this.codeIsEmpty = true;
        } else {
            this.codeIsEmpty = false;
        }

        addValidation();

        final Boolean validazione = validazione();
        if (validazione) {
            final String importo = recuperaImporto();
            VerificaFattibilitaMavRequest verificaFattibilitaMavRequest = new VerificaFattibilitaMavRequest();
            verificaFattibilitaMavRequest.setCodiceIdentificativo(this.codiceMAV.getText().toString());
            verificaFattibilitaMavRequest.setImporto(new BigDecimal(importo));
            showProgressDialog();
            this.mavViewModel.verificaFattibilitaMav(verificaFattibilitaMavRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(new BPSSubscriber(this, true) {
                public void onNext(Object verificaFattibilitaMavResponse) {
                    MavFragment.this.showProgressDialog();
                    MavFragment.this.mavViewModel.recuperaCommissioni(selectorRapportoDispositiva.selectedRapporto).observeOn(AndroidSchedulers.mainThread()).subscribe(
                            new BPSSubscriber(MavFragment.this, true) {
                                public void onNext(Object commissioniMavResponse) {
                                    mavViewModel.registraCommissioni((CommissioneMavResponse) commissioniMavResponse);
                                    // Built after recuperaImporto has already rewritten the
                                    // decimal field, so it carries the same normalised amount as
                                    // the feasibility request.
                                    dispositivaViewModel.setVerificaRequest(MavFragment.this.generaVerificaDispositivaRequest());
                                    MavFragment.this.richiediAutenticazione();
                                }
                            }
                    );
                }
            });

        } else if (this.validationHandler != null) {
            View errorView = this.validationHandler.getErrorView();

            // The scroll window comes from the parent's measures: target = content height + bar
            // height + full level-2 selector height. For example 800 + 60 + 120 gives 980.
            int km = mParentFragment.getCurrentLevel2SelectorHeight() + mParentFragment.getContentHeight();
            int kc = mParentFragment.getContentHeight();
            int comp = kc + mParentFragment.getBarHeight();
            int target = comp + mParentFragment.getLevel2SelectorHeight();
            UIUtils.smoothScrollToCenter(mParentFragment.getScroller(), errorView, target, km, Integer.MAX_VALUE);
        }
    }

    /**
     * Bound to the Prosegui button. It resets the contact-book state on the base class, then hands
     * control to onProseguiPressed with this fragment.
     */
    @OnClick(R.id.mav_button_prosegui)
    public void eseguiPagamento() {
        this.setRubricaOff(false);
        this.setmBfe(null);
        this.onProseguiPressed(this);
    }

    /**
     * Bound to the photo area. On M+ the camera permission is checked first; below M it goes
     * straight to runCyvaren.
     */
    @OnClick(R.id.container_fotografa)
    public void fotografa() {
        if (this.currentapiVersion >= Build.VERSION_CODES.M) {
            this.checkCameraPermissionSdk23();
        } else {
            this.runCyvaren();
        }

    }

    @Override
    public ArrayList<RiepilogoKeyValues> generaListaKeyValuesDub() {
        return null;
    }

    /**
     * Builds the verification request. It calls recuperaImporto, which also rewrites the decimal
     * field, and replaces newlines in the notes with spaces.
     */
    @Override
    public Serializable generaVerificaDispositivaRequest() {
        String importoFormattato = recuperaImporto();
        VerificaMavRequest verificaMavRequest = new VerificaMavRequest();
        verificaMavRequest.setCodiceIdentificativo(this.codiceMAV.getText().toString());
        String note = this.mavNotes.getText().toString().replace("\n", " ");
        verificaMavRequest.setNoteUtente(note);
        verificaMavRequest.setImporto(new BigDecimal(importoFormattato));

        return verificaMavRequest;
    }

    @Override
    public void gestisciDisposizioneRipeti() {
    }

    @Override
    public String getTagText() {
        return null;
    }

    /**
     * Creates the validator on first use with the current activity; later calls return the same
     * instance.
     */
    public FormValidator getValidationHandler() {
        if (null == validationHandler)
            validationHandler = new FormValidator(getActivity());

        return validationHandler;
    }

    @Override
    public boolean isAddInRubricaEnabled() {
        return false;
    }

    public void noPermissionsGranted() {
    }

    /**
     * Always reports the back press as handled.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }

    /**
     * The inflated view is kept and reused. Binding, listener capture and initView run only on the
     * first call, so a recreated view keeps its fields and listeners. The suspension check started
     * here reports back through the LiveData observed in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mav, container, false);
            ButterKnife.bind(this, rootView);
            // Must be taken before any scan result sets the listener to null, or showCompila would
            // have nothing to restore.
            defaultKeyListener = codiceMAV.getKeyListener();
            this.dispositivaViewModel.setFromThirdStep(false);
            this.dispositivaViewModel.setRiepilogoStep(false);
            this.dispositivaViewModel.setIsAddInRubrica(false);
            initView();
            mavViewModel.verificaSospensione(this);
        }
        return rootView;
    }

    @Override
    public void onNoHomonymy(DettaglioContattoResponse dettaglioContattoResponse) {

    }

    @Override
    public void onOverwriteButtonPressed(DettaglioContattoResponse dettaglioContattoResponse) {

    }

    @Override
    public void onOverwriteVerificationCompleted(DettaglioContattoResponse dettaglioContattoResponse) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Moves focus to the account selector so no text field keeps focus.
        this.selectorRapportoDispositiva.requestFocus();
    }

    @Override
    public void onRapportoSelected(Object rapporto) {
        // The selector expects a RapportoAddebito; any other object throws ClassCastException.
        this.selectorRapportoDispositiva.setRapportoSelected((RapportoAddebito) rapporto);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case INITIAL_REQUEST:
                checkInitial(permissions, grantResults);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Measures the layout again on each resume, for example after returning from a capture
        // activity.
        setupMeasures();

    }

    @Override
    public void onRubricaoffProsegui(ValidationException exception, FeatureView featureView) {

    }

    /**
     * Reached from runCyvaren once the SDK is set up. After a scan that left data missing, the same
     * kind of scan is started again directly. With UNKNOWN, or when all data was read, the user
     * gets the choice dialog.
     */
    @Override
    public void onSetupComplete() {

        if (mHasSomeDataUnavailable) {
            // mLastAtion still holds the last choice made in the QR dialog, since nothing else
            // changes it.
            switch (mLastAtion) {
                case QR_SCAN:
                    startQrCodeScan();
                    return;
                case FULL_SCAN:
                    startFullScan();
                    return;
                default:
                    break;
            }
        }
        this.showQRCodeDialog();
    }

    /**
     * Runs on each view creation. It observes the suspension state on the view lifecycle and adds
     * a one-shot layout listener that clears focus and the form. It wires tooltip taps, and
     * registers a scroll listener on the parent that rechecks suspension when the user scrolls
     * down near the top (y < 200). The parent must be a PagareFragment or the cast throws.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mavViewModel.getSospensioneLiveData().observe(getViewLifecycleOwner(), this::onVerificaSospensione);

        final ViewGroup vg = (ViewGroup) containerCompila.getParent();

        vg.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The first layout can run after the fragment is detached, when there is
                        // no activity to read the focus from.
                        if (MavFragment.this.getActivity() != null) {
                            final View currentFocus = containerCompila.getFocusedChild();

                            View view = MavFragment.this.getActivity().getCurrentFocus();
                            if (null != currentFocus) {
                                currentFocus.clearFocus();
                            }
                            if (null != view) {
                                view.clearFocus();
                            }

                            // Focus is moved to the execute button so no input field opens the
                            // keyboard when the form first appears.
                            eseguiButton.setFocusable(true);
                            eseguiButton.requestFocus();

                            clear();
                        }

                        // Removed after its first run so the form is cleared only once per view
                        // creation.
                        vg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
        );

        selectorRapportoDispositiva.requestFocus();
        tooltipContainerCodiceId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tooltipContainerCodiceId.getChildCount() != 0) {
                    tooltipContainerCodiceId.hideTooltips();
                }
            }
        });

        tooltipContainerNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tooltipContainerNote.getChildCount() != 0) {
                    tooltipContainerNote.hideTooltips();
                }
            }
        });

        codiceIdentificativoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gestisciTooltipCodiceId();
            }
        });

        noteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gestisciTooltipNote();
            }
        });

        ((PagareFragment) mParentFragment).registerStepsScrollListener(new NoOpScrollListener() {
            @Override
            public void onScrollChanged(int y, boolean scrolling, boolean byUser, ScrollState state) {
                // isAdded guards against callbacks that arrive after the fragment is detached.
                if (isAdded() && scrolling && (state == ScrollState.DOWN) && (y < 200))
                    mavViewModel.verificaSospensione(MavFragment.this);
            }
        });

    }

    @Override
    public void registerFieldsForEmptyCheck() {
        // Hands the four input fields to the base class for its empty-field check.
        registerFieldForEmptyCheck(codiceMAV);
        registerFieldForEmptyCheck(importoDec);
        registerFieldForEmptyCheck(importoInt);
        registerFieldForEmptyCheck(mavNotes);
    }

    /**
     * Bound to the retake button. It clears fields and validators, then follows the same
     * permission path as fotografa, which ends in onSetupComplete.
     */
    @OnClick(R.id.mav_button_another_photo)
    public void scattaDiNuovo() {
        clearFieldAndValidations();

        if (this.currentapiVersion >= Build.VERSION_CODES.M) {
            this.checkCameraPermissionSdk23();
        } else {
            this.runCyvaren();
        }
    }

    @Override
    public boolean validazione() {
        // The contact-book check runs only if the form entries pass, because the && stops at the
        // first false.
        return getValidationHandler().validate() && validateAddInRubrica();
    }

    /**
     * Records which scan the QR choice dialog started. UNKNOWN is the initial value and makes
     * onSetupComplete show the dialog.
     */
    public enum LAST_ACTION {

        QR_SCAN,
        FULL_SCAN,
        UNKNOWN,
    }
}
