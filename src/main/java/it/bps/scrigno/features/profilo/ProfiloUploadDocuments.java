/*
 * Lets the user pick one PDF identity document, checks the size its content provider reports,
 * reads the whole file into memory as Base64 text, and then starts the verification and
 * confirmation flow. Tapping the proceed button fetches the authentication type and hands it, with
 * the encoded PDF, to ProfiloUploadDocumentsViewModel. That view model gets this fragment as its
 * callbacks, so it can call back into the upload, OTP confirmation, popup and error methods below.
 * The pick result, the size verdict and the encoded text live in the fields uri,
 * grandezzaPdfConsentita and pdf, so a document must be picked before proceeding has anything to
 * send. Popups and dialog changes are posted through mHandler or runOnUiThread instead of being
 * run inline.
 */
package it.bps.scrigno.features.profilo;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.entities.UploadDocumentoVerificaRequest;
import it.bps.scrigno.entities.servizi.UploadDocumentoVerificaResponse;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.documentiidentita.DocumentiIdentitaManager;
import it.popso.SCRIGNOapp.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import retrofit.mime.TypedFile;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import app.profile.callbacks.ProfiloUploadDocumentsDialogTask;
import app.profile.callbacks.ProfiloUploadDocumentsSecurityErrorTask;
import app.profile.callbacks.ProfiloUploadDocumentsAuthTask;
import app.profile.callbacks.UploadDialogDismisser;
import app.profile.callbacks.UploadDocumentsAuthDialogTask;
import app.profile.callbacks.UploadDocumentsErrorTask;
import app.profile.callbacks.UploadDocumentsLandingClickListener;
import app.profile.callbacks.DismissDialogTask;
import app.profile.callbacks.DocumentVerificationCallbacks;
import app.profile.callbacks.UploadAuthDialogRunnable;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.data.UserSession;
import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import app.core.util.TextSpanFormatter;
import app.obtemex.presenter.SpanUtils;

/*
* Fragment per la gestione dell' upload dei documenti.
* */

public class ProfiloUploadDocuments extends BaseDialogFragment implements DocumentVerificationCallbacks{

    @BindView(R.id.dettaglio_back_button) public ImageView backBtn;
    @Inject public DocumentiIdentitaManager documentiIdentitaManager;
    @Inject public DispositiveManager dispositiveManager;
    @Inject public UserSession dataManager;
    @BindView(R.id.esempi_documenti_button) public Button esempiDocumentiButton;
    @BindView(R.id.procedi_button_documenti) public BPSTextButton procedi_button;
    @BindView(R.id.tv_fronte) public BPSTextView tv_fronte;
    @BindView(R.id.iv_upload) public ImageView uploadDocumentoImmagine;
    @BindView(R.id.tooltip_container) public ToolTipLayout tooltipContainer;
    @BindView(R.id.errore_documento_verifica_file) public LinearLayout erroreDocumentoVerificaFile;
    @BindView(R.id.messaggio_errore_caricamento_file) public TextView messaggioErroreCaricamento;
    @BindView(R.id.container_upload) public RelativeLayout container_upload;
    @BindView(R.id.istruzioni_text_view) public BPSTextView istruzioni_text_view;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this fragment, and
     * every posted popup or dismiss task runs there.
     */
    private Handler mHandler=new Handler();
    /**
     * Holds the Base64 text of the last document that was read successfully. It stays empty until
     * the first successful read and is cleared when a read fails.
     */
    private String pdf="";

    /**
     * Set to true on every call of showFileChooser before it is tested, so only the
     * ACTION_GET_CONTENT branch there ever runs.
     */
    public boolean isKitKat = false;
    /**
     * Becomes false when the picked file's reported size is over 4,000,000 bytes. While it is
     * false, the file is not read and proceeding shows the size error instead.
     */
    public boolean grandezzaPdfConsentita = true;
    public Uri uri;
    /**
     * Created in onCreateView, so methods that call into it only work once the view exists.
     */
    public ProfiloUploadDocumentsViewModel profiloUploadDocumentsViewModel;


    /**
     * Removes this screen from the host activity by its fragment tag. The cast throws
     * ClassCastException if the host is not a LandingPageActivity.
     */
    @OnClick(R.id.back)
    public void back() {
        LandingPageActivity homeActivity=LandingPageActivity.class.cast(getActivity());
        assert homeActivity != null;
        Fragment upload_docs = SpanUtils.findFragmentByTag(homeActivity, "tag_profilo_upload_document");
        if (upload_docs != null) {
            FragmentManager fragmentManager = homeActivity.getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(upload_docs);
            // executePendingTransactions forces the removal to happen now instead of on a later
            // frame, so code that runs right after back() sees the fragment already gone.
            ft.commitAllowingStateLoss();
            FragmentManager fragManager = homeActivity.getSupportFragmentManager();
            fragManager.executePendingTransactions();
        }
    }


    public static ProfiloUploadDocuments newInstance() {
        return new ProfiloUploadDocuments();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Dagger component fills the @Inject managers and the session. This must happen in
        // onCreate, before any click can reach effettuaAutenticazione or the verification methods.
        DaggerAppComponent.builder()
                .viewModelModule(new ViewModelModule(this))
                .managerModule(new ManagerModule())
                .build()
                .inject(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Null input gives an empty string. Base64.DEFAULT wraps the output with line breaks.
     */
    public static String base64Encode(byte[] in) {
        String encoded = "";
        if (in != null) encoded = Base64.encodeToString(in, Base64.DEFAULT);
        return encoded;
    }

    /**
     * Copies the stream into memory in 1,024-byte chunks and returns the raw bytes, with no image
     * decoding. For a 2,500-byte file the loop reads 1,024, 1,024 and 452 bytes, then read returns
     * -1. The caller's try-with-resources closes the stream.
     */
    private byte[] createBitmapFromInputStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }
    /**
     * Runs when proceeding is allowed. The authentication type response is passed, together with
     * the current pdf text, to the view model, which picks the next step. The response is also
     * saved in the session.
     */
    private void effettuaAutenticazione() {
        dispositiveManager.tipoAutenticazione()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber<TipoAutenticazioneResponse>(this, true, true) {
                    @Override
                    public void onNext(TipoAutenticazioneResponse response) {
                        profiloUploadDocumentsViewModel.getAuthentication(response, pdf);
                        dataManager.setAuthTypeResponse(response);
                    }
                });
    }


    /**
     * The six instruction pieces are gathered in the order a to f and handed to TextSpanFormatter,
     * which renders them into istruzioni_text_view.
     */
    private void gestisciIniziale() {
        ArrayList<String> spanStrings = new ArrayList<>();
        spanStrings.add(getResources().getString(R.string.profilo_documenti_upload_descrizione_a));
        spanStrings.add(getResources().getString(R.string.profilo_documenti_upload_descrizione_b));
        spanStrings.add(getResources().getString(R.string.profilo_documenti_upload_descrizione_c));
        spanStrings.add(getResources().getString(R.string.profilo_documenti_upload_descrizione_d));
        spanStrings.add(getResources().getString(R.string.profilo_documenti_upload_descrizione_e));
        spanStrings.add(getResources().getString(R.string.profilo_documenti_upload_descrizione_f));
        TextSpanFormatter.applyAlternatingFontsCycle(istruzioni_text_view, spanStrings);
    }

    private void initView() {
        gestisciIniziale();
    }



    /**
     * The dialog cannot be cancelled, so its OK button, handled by
     * UploadDocumentsLandingClickListener, is the only way to close it after a confirmation.
     */
    private void showAlertDialogConferma(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok_button),new UploadDocumentsLandingClickListener(this));
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_conferma_documento, null);
        alertDialogBuilder.setView(view);
        alertDialogBuilder.setCancelable(false);

        BPSTextView textView = view.findViewById(R.id.dialog_conferma_documento_messaggio);
        ImageView img = view.findViewById(R.id.dialog_conferma_documento_img);
        textView.setText(R.string.documento_identita_conferma_documento);
        img.setImageResource(R.drawable.check_azzurro_conferma_alert);
        alertDialogBuilder.create().show();
    }

    /*
    Al click sulla vista del Fragment vengono nascosti gli eventuali tooltip visibili.
    */

    private static void handleTooltipContainerClick(ProfiloUploadDocuments upload_docs, View view) {
        // Hides tooltips only when the container actually holds some.
        if (upload_docs.tooltipContainer.getChildCount() != 0) {
            upload_docs.tooltipContainer.hideTooltips();
        }
    }



    /**
     * Puts the picker back to its empty look and shows the error box with whatever message was set
     * last. It then disables proceeding until a new document is picked.
     */
    private void resettaDocumento() {
        uploadDocumentoImmagine.setImageDrawable(getResources().getDrawable(R.drawable.pdf_doc));
        tv_fronte.setText(getResources().getString(R.string.profilo_documenti_upload_seleziona));
        erroreDocumentoVerificaFile.setVisibility(View.VISIBLE);
        procedi_button.setEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profilo_upload_documents, container, false);
        // The fragment is passed both as the view owner and as the DocumentVerificationCallbacks
        // implementation.
        profiloUploadDocumentsViewModel = new ProfiloUploadDocumentsViewModel(this, this);

        // Binding must come before initView and the listener setup below, because they use the
        // @BindView fields.
        ButterKnife.bind(this, view);

        initView();

        // A tap anywhere on the root view closes open tooltips.
        view.setOnClickListener(v -> handleTooltipContainerClick(this, v));

        esempiDocumentiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LandingPageActivity homeActivity=LandingPageActivity.class.cast(getActivity());
                Objects.requireNonNull(homeActivity);
                EsempioDocumentoPdf esempioDocumentoPdf = EsempioDocumentoPdf.newInstance();
                FragmentManager fragmentManager = homeActivity.getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.setCustomAnimations(R.anim.slide_in_right, R.anim.stay_activity, R.anim.stay_activity, R.anim.slide_out_right);
                // Stacks the example screen over container_sub_fragment and adds it to the back
                // stack, so the system back action pops the example and returns here.
                ft.add(R.id.container_sub_fragment, esempioDocumentoPdf, "tag_esempio_documento_pdf");
                ft.addToBackStack("tag_esempio_documento_pdf");
                ft.commitAllowingStateLoss();
            }
        });

        procedi_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The generic verification error text is set before the upload starts, so a later
                // failure that shows the error box displays it. Here the box's visibility is left
                // unchanged.
                if (grandezzaPdfConsentita) {
                    messaggioErroreCaricamento.setText(getResources().getString(R.string.documento_identita_verifica_errore_box_rosso));

                    effettuaAutenticazione();
                } else {
                    messaggioErroreCaricamento.setText(getResources().getString(R.string.messaggio_errore_dimensione_non_valida));
                    erroreDocumentoVerificaFile.setVisibility(View.VISIBLE);
                }
            }
        });

        // Hides any earlier error before opening the picker.
        container_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                erroreDocumentoVerificaFile.setVisibility(View.GONE);
                showFileChooser();
            }
        });


        return view;
    }


    /**
     * Asks for openable PDF content only, with request code 1. onActivityResult reacts to any
     * RESULT_OK without comparing the request code.
     */
    private void showFileChooser() {
        Intent intent = null;
        isKitKat = true;
        if (isKitKat) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/pdf");
        }
        startActivityForResult(Intent.createChooser(intent, "Select Document"), 1);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Reset on every picked document, so an earlier oversize pick does not block the next
            // one.
            grandezzaPdfConsentita = true;
            // The button is enabled 100 ms later through mHandler, after the rest of this method
            // has run, unless the picked document could not be read.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    procedi_button.setEnabled(!grandezzaPdfConsentita || !pdf.isEmpty());
                }
            }, 100);

            uploadDocumentoImmagine.setImageDrawable(getResources().getDrawable(R.drawable.check_foto_documento));

            // The size check and display name below depend on the URI scheme.
            uri = data.getData();

            String uriString = uri.toString();
            File myFile = new File(uriString);
            String displayName = null;
            Double size = null;

            if (uriString.startsWith("content://")) {
                Cursor cursor = null;
                try {
                    cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        // Only the first row of the provider's answer is read, and the size column
                        // is parsed as a number of bytes.
                        displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                        size = Double.parseDouble(cursor.getString(cursor.getColumnIndex(OpenableColumns.SIZE)));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if (uriString.startsWith("file://")) {
                displayName = myFile.getName();
            }

            // Dimensione massima consentita per il PDF: 4.000.000 byte
            if (size != null && size > 4000000) {
                // The limit is strict: exactly 4,000,000 bytes passes, while 4,000,001 fails. For
                // example, a 4,200,000-byte file skips the read, the delayed task still enables
                // the button, and a tap then shows the size message.
                grandezzaPdfConsentita = false;
            }
            tv_fronte.setText(displayName);

            if (grandezzaPdfConsentita) {
                try (InputStream inputStream = requireActivity().getContentResolver().openInputStream(Objects.requireNonNull(data.getData()))) {
                    // The whole file is held in memory and Base64-encoded into pdf, which
                    // effettuaAutenticazione later hands to the view model. Base64 turns every 3 bytes
                    // into 4 characters, so a 4,000,000 byte file becomes about 5,333,336 characters
                    // plus line breaks. On IOException, pdf is cleared and the document is reset.
                    pdf = base64Encode(createBitmapFromInputStream(inputStream));
                } catch (IOException e) {
                    e.printStackTrace();
                    pdf = "";
                    resettaDocumento();
                }
            }
        }
    }

    @Override
    public void eseguiConfermaDocumento(String otp, ConfermaDocumentoRequest ConfermaDocumentoRequest, final OtpDialogView otpDialogView) {
        // Sends the confirmation request together with the OTP the user typed. The result is
        // observed on the main thread so the dialogs can be touched.
        documentiIdentitaManager.confermaDocumentoIdentita(ConfermaDocumentoRequest, otp).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber<Object>(this, true, true) {

                    @Override
                    public void onError(Throwable t) {
                        if (hideLoaderOnCompleted) fragment.hideProgressDialogThreadUI();
                        // The OTP dialog is passed on, so the view model can show the error in it
                        // or react to the failure.
                        profiloUploadDocumentsViewModel.manageException(otpDialogView, t);
                    }


                    @Override
                    public void onNext(Object transactionExecResponse) {
                        // The OTP dialog closes before the final non-cancelable confirmation
                        // appears.
                        otpDialogView.dismiss();
                        showAlertDialogConferma();
                    }
                });
    }


    @Override
    public Observable<UploadDocumentoVerificaResponse> performVerification(UploadDocumentoVerificaRequest request, TypedFile fronte, TypedFile retro, TypedFile jpeg) {
        // Returns the manager's upload stream unchanged. Nothing is sent until
        // eseguiVerificaDocumento subscribes to it.
        return documentiIdentitaManager.verificaDocumentoIdentita(request, fronte, retro, jpeg);
    }

    @Override
    public void eseguiVerificaDocumento(final UploadDocumentoVerificaRequest uploadDocumentoVerificaRequest, final TipoAutenticazioneResponse authTypeResponse, TypedFile fronte, TypedFile retro, TypedFile jpeg) {
        performVerification(uploadDocumentoVerificaRequest, fronte, retro, jpeg)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber<UploadDocumentoVerificaResponse>(this, true, true) {

                    @Override
                    public void onError(Throwable t) {
                        // A failed upload sends the user back to picking a document and closes the
                        // progress dialog.
                        resettaDocumento();
                        ProfiloUploadDocuments.this.hideProgressDialog();
                    }

                    @Override
                    public void onNext(UploadDocumentoVerificaResponse verificaDocumentoResponse) {
                        // On success, the auth type saved from effettuaAutenticazione and the
                        // verification answer move on to the view model, which goes on to the OTP
                        // or device popups.
                        profiloUploadDocumentsViewModel.startTransactionExecution(authTypeResponse, verificaDocumentoResponse);
                    }
                });
    }


    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public boolean onBackPressed() {
        // The back action always ends in back(), and true is returned in every case.
        back();
        return true;
    }

    @Override
    public void onTransactionExecutionKO(final OtpDialogView otpDialogView, String messageError) {

        // The dialog is dismissed through mHandler, so it happens on the handler's thread after
        // the current work finishes.
        mHandler.post(new UploadDialogDismisser(otpDialogView));
    }



    @Override
    public void showVascoPopup(String key, TipoAutenticazioneResponse authTypeResponse) {
        // This popup, and the two Identitel ones below, are built in posted tasks that get this
        // fragment plus the key, code, quantity or auth type they need.
        mHandler.post(new ProfiloUploadDocumentsAuthTask(this, key, authTypeResponse));
    }

    @Override
    public void showTwoDigitIdentitelPopup(String code, String key, int quantity, TipoAutenticazioneResponse authTypeResponse) {
        mHandler.post(new ProfiloUploadDocumentsDialogTask(this, code, key, quantity, authTypeResponse));
    }

    @Override
    public void showSingleDigitIdentitelPopup(String code, TipoAutenticazioneResponse authTypeResponse) {
        mHandler.post(new UploadAuthDialogRunnable(this, authTypeResponse, code));
    }


    @Override
    public void manageErrorWrongCodeActionsheet(OtpDialogView otpDialogView, Throwable errorMessageId) {
        // The wrong-code handling is posted rather than run inline.
        mHandler.post(new ProfiloUploadDocumentsSecurityErrorTask(this, otpDialogView, errorMessageId));
    }

    @Override
    public void showErrorMessageSecurity(final OtpDialogView otpDialogView, int errorMessageId) {
        // Overload that takes a string resource id and resolves it through getString before it
        // reaches the OTP dialog.
        otpDialogView.showErrorMessage(getString(errorMessageId));
    }

    @Override
    public void manageErrorWrongCodeIdentitel(final OtpDialogView otpDialogView, Throwable errorMessageId) {
        // runOnUiThread runs the task at once when already on the UI thread, and posts it
        // otherwise.
        getActivity().runOnUiThread(new UploadDocumentsErrorTask(this, otpDialogView, errorMessageId));
    }

    @Override
    public void showPopupIdentitelStep2(OtpDialogView otpDialogView, final TipoAutenticazioneResponse authTypeResponse) {
        // Only an SMS OTP dialog moves on to step two; any other dialog type leaves this method
        // without doing anything.
        if(otpDialogView instanceof SmsOtpDialog) {
            // The old SMS dialog is dismissed 600 ms later, while the step-two dialog task is
            // started right away, so for a short time both can be showing.
            mHandler.postDelayed(new DismissDialogTask(otpDialogView), 600);
            getActivity().runOnUiThread(new UploadDocumentsAuthDialogTask(this, otpDialogView, authTypeResponse));
        }
    }


    /**
     * Overload that shows a ready-made message text, with no resource lookup.
     */
    public void showErrorMessageSecurity(OtpDialogView otpDialogView, String messageError) {
        otpDialogView.showErrorMessage(messageError);
    }
}
