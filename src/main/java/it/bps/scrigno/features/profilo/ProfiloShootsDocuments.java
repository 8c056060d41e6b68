/*
 * Drives the identity-document step of the profile. The user taps the front or back panel. On API
 * 23 and up the fragment first checks the camera permission, then records which side is wanted and
 * opens the capture activity. On every resume, two string fields of the shared UserSession mark
 * which sides are done, and the proceed button is enabled once both are set. Proceeding fetches
 * the authentication type and hands it to ProfiloShootsDocumentsViewModel; the
 * DocumentVerificationView callbacks here post the OTP dialogs to a handler and run the upload and
 * confirmation calls. Leaving through back clears both session markers and removes the fragment.
 */
package it.bps.scrigno.features.profilo;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvaren.kmc.kut.utilities.AppContextProvider;
import com.cyvaren.kmc.kut.utilities.Licensing;

import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import app.core.util.TextSpanFormatter;
import app.data.UserSession;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.image.ImageExporter;
import app.image.ImageExporter.SetupCompleteListener;
import app.profile.callbacks.DismissShootsDialogTask;
import app.profile.callbacks.DismissShootsProgressTask;
import app.profile.callbacks.DocumentVerificationView;
import app.profile.callbacks.CreateSmsDialogTask;
import app.profile.callbacks.IdentitelPopupTask;
import app.profile.callbacks.LandingNavigationClickListener;
import app.profile.callbacks.ProfiloShootsDocumentsCancelListener;
import app.profile.callbacks.ShootsAuthDialogRunnable;
import app.profile.callbacks.ShootsDocumentsAuthTask;
import app.profile.callbacks.ShootsDocumentsErrorTask;
import app.profile.callbacks.ShootsErrorTask;

import app.obtemex.presenter.SpanUtils;

import it.bps.scrigno.entities.UploadDocumentoVerificaRequest;
import it.bps.scrigno.entities.servizi.UploadDocumentoVerificaResponse;
import it.bps.scrigno.features.imageprocessing.CyvarenCaptureActivity2;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.documentiidentita.DocumentiIdentitaAPIService;
import it.bps.scrigno.services.documentiidentita.DocumentiIdentitaManager;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.mime.TypedFile;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Lets the user capture the front and back of an identity document, then runs the authentication
 * and verification flow. It implements SetupCompleteListener so that runCyvaren can start capture
 * through onSetupComplete.
 */
public class ProfiloShootsDocuments extends BaseDialogFragment implements DocumentVerificationView, ImageExporter.SetupCompleteListener {

    /**
     * Only the camera permission is requested, so permissions[0] in onRequestPermissionsResult is
     * always the camera.
     */
    private static final String[] INITIAL_PERMS = {Manifest.permission.CAMERA};
    /**
     * onRequestPermissionsResult handles only this request code; every other code goes to the
     * superclass.
     */
    private static final int INITIAL_REQUEST = 2234;
    @BindView(R.id.container_fronte)
    public RelativeLayout container_fronte;
    @BindView(R.id.container_retro)
    public RelativeLayout container_retro;
    @BindView(R.id.dettaglio_back_button)
    public ImageView backBtn;
    @BindView(R.id.iv_scatta_fronte)
    public ImageView iv_scatta_fronte;
    @BindView(R.id.iv_scatta_retro)
    public ImageView iv_scatta_retro;
    @BindView(R.id.procedi_button_foto)
    public BPSTextButton procedi_button;
    @BindView(R.id.tv_fronte)
    public BPSTextView tv_fronte;
    @BindView(R.id.tv_retro)
    public BPSTextView tv_retro;
    @BindView(R.id.tooltip_container)
    public ToolTipLayout tooltipContainer;
    @BindView(R.id.errore_documento_verifica_foto)
    public LinearLayout erroreDocumentoFoto;
    @Inject
    public DocumentiIdentitaManager documentiIdentitaManager;
    @Inject
    public UserSession dataManager;
    @Inject
    public DispositiveManager dispositiveManager;
    /**
     * Codes passed to checkCameraPermissionSdk23 to pick a side; any value other than
     * pic_id_fronte selects the back.
     */
    private static final int pic_id_fronte = 2;
    private static final int pic_id_retro = 3;
    /**
     * Static, so all instances share it. newInstance writes it, onCreate rewrites it from the
     * arguments, and the latest write wins. It is read when the capture intent is built.
     */
    private static boolean isCartacea;
    public ProfiloShootsDocumentsViewModel profiloShootsDocumentsViewModel;

    public static final int DEFAULT_STATE = 0;
    /**
     * Set back to 0 when the document verification fails.
     */
    public int controlloFotoAcquisite = 0;
    /**
     * Read once when the fragment object is created. The click handlers compare it with API 23 to
     * decide whether a runtime permission check is needed.
     */
    public int currentapiVersion = Build.VERSION.SDK_INT;

    /**
     * Side of the next capture, "fronte" or "retro". It stays empty until a panel is tapped, and
     * it is forwarded as an intent extra.
     */
    private String latoDocumento = "";

    /**
     * Stores the flag in the arguments, which survive recreation, and in the static field for
     * immediate use.
     */
    public static ProfiloShootsDocuments newInstance(boolean cartacea) {
        ProfiloShootsDocuments docs = new ProfiloShootsDocuments();
        Bundle args = new Bundle();
        args.putBoolean("isCartacea", cartacea);
        docs.setArguments(args);
        isCartacea = cartacea;
        return docs;
    }

    public void noPermissionsGranted() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen restored after the process was killed gets the choice back from its arguments.
        if (getArguments() != null) {
            isCartacea = getArguments().getBoolean("isCartacea", isCartacea);
        }

        // requireContext cannot throw here, because onCreate runs after the fragment is attached.
        profiloShootsDocumentsViewModel = new ProfiloShootsDocumentsViewModel(this , this , requireContext());

        // The component is built by hand and the fields are injected explicitly. dataManager,
        // documentiIdentitaManager and dispositiveManager exist only after this method, and
        // onCreateView, onResume and the click handlers rely on that order.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.viewModelModule = new ViewModelModule(this);
        builder.managerModule = new ManagerModule();
        DaggerAppComponent component = builder.build();

        ProfiloShootsDocuments_MembersInjector.injectDataManager(this, component.dataManagerProvider.get());
        // The identity-document manager is built here around the component's API client instead of
        // being taken from a provider.
        ProfiloShootsDocuments_MembersInjector.injectDocumentiIdentitaManager(this,
                new DocumentiIdentitaManager(new DocumentiIdentitaAPIService(component.apiClientProvider.get())));
        ProfiloShootsDocuments_MembersInjector.injectDispositiveManager(this, component.dispositiveManagerProvider.get());

        // A process-wide switch, not scoped to this fragment.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        boolean showRationale = false;
        boolean showSetting = false;
        if (requestCode == INITIAL_REQUEST) {
            // An empty result, as when the request is interrupted, falls through with no action,
            // and so does a grant. After a grant the user must tap the panel again to start the
            // capture.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    // Returns false after a "don't ask again" denial; before API 23 the value is
                    // forced to false.
                    showRationale = shouldShowRequestPermissionRationale(permissions[0]);
                } else {
                    showRationale = false;
                }
                // Example: on a first denial the rationale is true, so no dialog appears. On a
                // denial with "never ask again" the rationale is false, showSetting becomes true,
                // and the dialog tells the user the permission was refused for good.
                if (showRationale == false) {
                    //never ask again stop camera permission
                    showSetting = true;

                } else {
                    showSetting = false;
                }

                if (showSetting) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                    String message = getResources().getString(R.string.errore_permessi_negati_non_chiedermelo_piu);
                    builder.setMessage(message);
                    builder.setTitle(getResources().getString(R.string.pagare_attenzione_message));
                    builder.setCancelable(true);
                    builder.setPositiveButton(getResources().getString(R.string.ok_button), ProfiloShootsDocumentsCancelListener.INSTANCE);

                    builder.create().show();
                }
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    private boolean canAccessphoto() {
        return (hasPermission(Manifest.permission.CAMERA));
    }

    @TargetApi(23)
    private void checkCameraPermissionSdk23(int picture_request_code) {
        // Without the permission it only requests it. The chosen side is not kept, so nothing
        // starts when the result arrives.
        if (!canAccessphoto()) {
            requestPermissions(INITIAL_PERMS, INITIAL_REQUEST);
        } else {
            if (picture_request_code == pic_id_fronte) {
                runCameraFronte(isCartacea);

            } else {
                runCameraRetro(isCartacea);

            }
        }
    }

    @TargetApi(23)
    private boolean hasPermission(String perm) {
        // Needs an attached fragment, since getActivity is dereferenced. checkSelfPermission
        // exists only from API 23, which is why the callers gate on currentapiVersion.
        return (getActivity().checkSelfPermission(perm) == PackageManager.PERMISSION_GRANTED);
    }

    @OnClick(R.id.dettaglio_back_button)
    public void back() {

        // Clearing both markers means a later visit starts with neither side acquired and the
        // proceed button not enabled by checkImmaginiAcquisite.
        dataManager.pendingAuthCode = "";
        dataManager.currentSection = "";

        // The host must be LandingPageActivity; any other activity makes this cast throw
        // ClassCastException.
        LandingPageActivity landingPageActivity = LandingPageActivity.class.cast(getActivity());

        // The fragment is found by tag, not through this, so nothing is removed if it was added
        // under another tag.
        Fragment f = SpanUtils.getCurrentFragment(landingPageActivity, "tag_profilo_shoot_document");
        if (f != null) {
            FragmentManager fm = landingPageActivity.getSupportFragmentManager();

            // Remove fragment from stack
            FragmentTransaction transation = fm.beginTransaction();
            transation.remove(f);
            // Allowing state loss lets back run after the activity has saved its state without an
            // IllegalStateException. executePendingTransactions then applies the removal before
            // the method returns.
            transation.commitAllowingStateLoss();

            landingPageActivity.getSupportFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_profilo_shoots_documents, container, false);
        ButterKnife.bind(this, v);

        // Must come after ButterKnife.bind, because it writes into the bound text views.
        initView();
        // A tap anywhere on the root view hides the tooltips, if any are shown.
        v.setOnClickListener(view -> {
            if (tooltipContainer.getChildCount() != 0) {
                tooltipContainer.hideTooltips();
            }
        });

        container_fronte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Below API 23 the camera permission is granted at install, so the capture starts
                // directly. The error banner is hidden in both branches, even when a permission
                // request delays the capture.
                if (currentapiVersion >= android.os.Build.VERSION_CODES.M) {
                    checkCameraPermissionSdk23(pic_id_fronte);
                    erroreDocumentoFoto.setVisibility(View.GONE);
                } else {
                    runCameraFronte(isCartacea);
                    erroreDocumentoFoto.setVisibility(View.GONE);
                }
            }
        });
        container_retro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentapiVersion >= android.os.Build.VERSION_CODES.M) {
                    checkCameraPermissionSdk23(pic_id_retro);
                    erroreDocumentoFoto.setVisibility(View.GONE);
                } else {
                    runCameraRetro(isCartacea);
                    erroreDocumentoFoto.setVisibility(View.GONE);
                }
            }
        });

        procedi_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effettuaAutenticazione();
            }
        });

        return v;

    }
    /**
     * Created with the fragment, so it is bound to that thread's looper. The OTP callbacks post
     * their UI work through it, which lets them be called from other threads.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onTransactionExecutionKO(OtpDialogView dialog, String errorMessage) {
        // Only the dialog's progress is dismissed, through the handler; the error text is not
        // shown here.
        mHandler.post(new DismissShootsProgressTask(dialog));
    }

    public void onTransactionExecutionOK(final OtpDialogView dialog) {

    }

    @Override
    public void showErrorMessageSecurity(OtpDialogView dialog, int resource_id) {
        // Resolves the resource id with getString, which needs an attached fragment.
        dialog.showErrorMessage(getString(resource_id));
    }

    public void showErrorMessageSecurity(OtpDialogView dialog, String errorMessage_Security) {
        dialog.showErrorMessage(errorMessage_Security);
    }

    /**
     * Reached only from onSetupComplete.
     */
    private void startFullScan() {
        startCyvarenActivityFullScanMode();
    }

    private void startCyvarenActivityFullScanMode() {
        final Intent intent = new Intent(getActivity(), CyvarenCaptureActivity2.class);
        // The scan-type extra and the request code share the value 227, and the result comes back
        // to this fragment under that code. latoDocumento and isCartacea are read at this moment,
        // so the side must already be set.
        intent.putExtra("it.bps.scrigno.features.imageprocessing.KEY_INTENT_EXTRA_SCAN_TYPE", 227);
        intent.putExtra("documento", true);
        intent.putExtra("latoDocumento", latoDocumento);
        intent.putExtra("isCartacea", isCartacea);
        startActivityForResult(intent, 227);
    }

    @Override
    public void showSingleDigitIdentitelPopup(String title, TipoAutenticazioneResponse authData) {
        // Each popup callback posts a task to mHandler instead of building the dialog in the
        // caller's thread.
        mHandler.post(new ShootsAuthDialogRunnable(this, authData, title));
    }

    @Override
    public void showTwoDigitIdentitelPopup(String firstDigitIdentitel, String secondDigitIdentitel, int initialCount, TipoAutenticazioneResponse authData) {
        mHandler.post(new CreateSmsDialogTask(this, firstDigitIdentitel, secondDigitIdentitel, initialCount, authData));
    }

    @Override
    public void showVascoPopup(String codindagionevascoevento, TipoAutenticazioneResponse authData) {
        mHandler.post(new ShootsDocumentsAuthTask(this, codindagionevascoevento, authData));
    }

    @Override
    public void showPopupIdentitelStep2(OtpDialogView dialog, TipoAutenticazioneResponse authData) {
        // Only an SmsOtpDialog moves to step 2; other dialog types are left as they are.
        // runOnUiThread runs the step-2 task at once when already on the UI thread and queues it
        // otherwise. The old dialog is dismissed 600 ms later, so the new popup can appear before
        // the old one closes.
        if (dialog instanceof SmsOtpDialog) {
            mHandler.postDelayed(new DismissShootsDialogTask(dialog), 600);
            getActivity().runOnUiThread(new IdentitelPopupTask(this, dialog, authData));
        }
    }

    @Override
    public void manageErrorWrongCodeActionsheet(OtpDialogView dialog, Throwable e) {
        // The action-sheet error goes through mHandler, while the Identitel error below uses
        // runOnUiThread.
        mHandler.post(new ShootsErrorTask(this, dialog, e));
    }

    @Override
    public void manageErrorWrongCodeIdentitel(OtpDialogView dialog, Throwable e) {
        getActivity().runOnUiThread(new ShootsDocumentsErrorTask(this, dialog, e));
    }


    @Override
    public void onSetupComplete() {
        // Called synchronously from runCyvaren, where this fragment is the only listener.
        startFullScan();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the capture activity, so the checkmarks
        // and the button follow the session markers.
        checkImmaginiAcquisite();
    }

    private void checkImmaginiAcquisite() {
        // Example: currentSection "x" with pendingAuthCode "" marks only the front and leaves the
        // button unchanged. With both non-empty, both sides are marked and the button is enabled.
        // This method never disables the button; only resettaFronteRetro does.
        if ((Utils.isNotEmpty(dataManager.pendingAuthCode)) && (Utils.isNotEmpty(dataManager.currentSection))) {
            procedi_button.setEnabled(true);
        }

        if (Utils.isNotEmpty(dataManager.currentSection)) {

            disattivaAcquisisciFronte();
        }
        if (Utils.isNotEmpty(dataManager.pendingAuthCode)) {

            disattivaAcquisisciRetro();
        }
    }

    private void initView() {
        gestisciIniziale();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void runCameraRetro(boolean isCartacea) {

        // Set before runCyvaren, because the capture intent reads it.
        latoDocumento = "retro";
        runCyvaren();
    }

    private void runCameraFronte(boolean isCartacea) {

        latoDocumento = "fronte";
        runCyvaren();
    }

    @Override
    public boolean onBackPressed() {
        back();
        return true;
    }

    private void runCyvaren() {

        Activity activity = getActivity();

        // The list holds only this fragment, so the loop calls onSetupComplete once, right after
        // the license is set.
        List<SetupCompleteListener> listeners = new ArrayList<SetupCompleteListener>();
        listeners.add(this);

        String license = "YOUR_CYVAREN_LICENSE_KEY";
        // The application context is passed, so the provider does not keep a reference to the
        // activity.
        AppContextProvider.setContext(activity.getApplicationContext());
        Licensing.setMobileSDKLicense(license);

        for (SetupCompleteListener listener : listeners) {
            listener.onSetupComplete();
        }
    }

    private void disattivaAcquisisciFronte() {
        // Marks the front as acquired, with the check icon and a two-part label in reversed fonts.
        iv_scatta_fronte.setImageDrawable(getResources().getDrawable(R.drawable.check_foto_documento));

        ArrayList<String> fonts = new ArrayList<>();
        fonts.add(getResources().getString(R.string.profilo_documenti_shoot_fronte));
        fonts.add(getResources().getString(R.string.profilo_documenti_shoot_fronte_acquistito));
        TextSpanFormatter.applyReverseFontsTwo(tv_fronte, fonts);
    }

    private void disattivaAcquisisciRetro() {
        // The back label reuses the front's "acquired" string as its second part.
        iv_scatta_retro.setImageDrawable(getResources().getDrawable(R.drawable.check_foto_documento));

        ArrayList<String> fonts = new ArrayList<>();
        fonts.add(getResources().getString(R.string.profilo_documenti_shoot_retro));
        fonts.add(getResources().getString(R.string.profilo_documenti_shoot_fronte_acquistito));
        TextSpanFormatter.applyReverseFontsTwo(tv_retro, fonts);
    }

    /**
     * Each label gets three strings with cycling fonts: a, d, b for the front and a, c, b for the
     * back, so only the middle part differs.
     */
    private void gestisciIniziale() {
        ArrayList<String> fonts = new ArrayList<>();
        fonts.add(getResources().getString(R.string.profilo_documenti_shoot_scatta_a));
        fonts.add(getResources().getString(R.string.profilo_documenti_shoot_scatta_d));
        fonts.add(getResources().getString(R.string.profilo_documenti_shoot_scatta_b));
        TextSpanFormatter.applyAlternatingFontsCycle(tv_fronte, fonts);

        ArrayList<String> fontssecond = new ArrayList<>();
        fontssecond.add(getResources().getString(R.string.profilo_documenti_shoot_scatta_a));
        fontssecond.add(getResources().getString(R.string.profilo_documenti_shoot_scatta_c));
        fontssecond.add(getResources().getString(R.string.profilo_documenti_shoot_scatta_b));
        TextSpanFormatter.applyAlternatingFontsCycle(tv_retro, fontssecond);
    }

    /**
     * Restores the camera icons and the initial labels, and disables proceed. The session markers
     * are not touched.
     */
    private void resettaFronteRetro(){
        iv_scatta_retro.setImageDrawable(getResources().getDrawable(R.drawable.camera));
        iv_scatta_fronte.setImageDrawable(getResources().getDrawable(R.drawable.camera));
        procedi_button.setEnabled(false);
        gestisciIniziale();
    }

    @Override
    public void eseguiConfermaDocumento(String biometrico, ConfermaDocumentoRequest confermaDocumentoRequest , OtpDialogView dialog) {
        // Results arrive on the main thread, where the dialogs are dismissed and shown.
        this.documentiIdentitaManager.confermaDocumentoIdentita(confermaDocumentoRequest, biometrico)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber(this, true, true) {
                    @Override
                    public void onError (Throwable e){
                        // hideLoaderOnCompleted and fragment are fields of BPSSubscriber. The
                        // loader is hidden only when that flag is set; the view model then decides
                        // how the OTP dialog reports the error.
                        if (hideLoaderOnCompleted) {
                            fragment.hideProgressDialogThreadUI();
                        }
                        profiloShootsDocumentsViewModel.manageException(dialog , e);
                    }

                    @Override
                    public void onNext (Object o){
                     // Success closes the OTP dialog before showing the confirmation.
                     dialog.dismiss();
                     showAlertDialogConferma();
                    }

                });
    }

    /**
     * The dialog cannot be cancelled, so its OK button, handled by LandingNavigationClickListener,
     * is the only way out.
     */
    private void showAlertDialogConferma(){

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setPositiveButton(getResources().getString(R.string.ok_button), new LandingNavigationClickListener(this));

        LayoutInflater inflater =  getActivity().getLayoutInflater();
        // Inflated with a null root, because the builder provides the parent.
        View view = inflater.inflate(R.layout.dialog_conferma_documento, null);
        builder.setView(view);
        builder.setCancelable(false);

        BPSTextView tv = (BPSTextView) view.findViewById(R.id.dialog_conferma_documento_messaggio);

        ImageView imageviewCheck = (ImageView) view.findViewById(R.id.dialog_conferma_documento_img);
        tv.setText(R.string.documento_identita_conferma_documento);
        imageviewCheck.setImageResource(R.drawable.check_azzurro_conferma_alert);

        builder.create().show();

    }

    @Override
    public void eseguiVerificaDocumento(UploadDocumentoVerificaRequest uploadDocumentoVerificaRequest, TipoAutenticazioneResponse authData,
                                        TypedFile typedFile, TypedFile typedFile1, TypedFile selfie) {
        // Uploads the front, back and selfie files together. Any error resets both sides, so the
        // user must shoot both again.
        documentiIdentitaManager.verificaDocumentoIdentita(uploadDocumentoVerificaRequest,typedFile,typedFile1,selfie)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber(this, true, true) {
                    @Override
                    public void onError(Throwable e) {
                        erroreDocumentoFoto.setVisibility(View.VISIBLE);
                        controlloFotoAcquisite = 0;
                        resettaFronteRetro();
                        ProfiloShootsDocuments.this.hideProgressDialog();
                    }

                    @Override
                    public void onNext(Object o) {
                       // Each emitted item is cast to UploadDocumentoVerificaResponse; any other
                       // type throws ClassCastException.
                       UploadDocumentoVerificaResponse authResponse = (UploadDocumentoVerificaResponse) o;
                       // The authentication data fetched earlier and this response go to the view
                       // model, which starts the OTP transaction.
                       profiloShootsDocumentsViewModel.startTransactionExecution(authData, authResponse);
                    }
                });
    }

    @Override
    public Observable<UploadDocumentoVerificaResponse> performVerification(UploadDocumentoVerificaRequest request, TypedFile idFronteIst, TypedFile idRetroIst, TypedFile fotoUtenteIst) {
        // Returns the manager's observable without subscribing or choosing a scheduler, so the
        // caller decides both.
        return documentiIdentitaManager.verificaDocumentoIdentita(request, idFronteIst, idRetroIst, fotoUtenteIst);
    }

    private void effettuaAutenticazione() {
        dispositiveManager.tipoAutenticazione()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber(this, true, true) {
                    @Override
                    public void onNext(Object data) {
                        // Stored in the session before the view-model call, so later steps can
                        // read it from dataManager.
                        dataManager.authTypeResponse = (TipoAutenticazioneResponse) data;

                        // The two side markers, currentSection and pendingAuthCode, are passed
                        // along with the authentication type.
                        profiloShootsDocumentsViewModel.getAuthentication(dataManager.authTypeResponse , dataManager.currentSection, dataManager.pendingAuthCode);
                    }
                });
    }
}
