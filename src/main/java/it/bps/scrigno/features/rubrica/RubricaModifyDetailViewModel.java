/*
 * Drives the screen that inserts, updates or deletes an address-book contact, and loads phone
 * operators and vehicle types for that screen. Each change runs in two phases. A public entry
 * point sets mCurrentOperationType and fetches the authentication mode. A verify call then returns
 * a transaction id, and a confirmation code is sent with that id to the insert, update or delete
 * endpoint. The code is either typed into an OTP dialog or received by broadcast from an external
 * app. Later steps read mAuthType, the stored verify responses and mIdTransazione written by
 * earlier steps, so insertContact, updateContact or deleteContact must run before any OTP method.
 * Before sending, the contact is trimmed in place: unused name fields and empty detail lists are
 * set to null.
 */
package it.bps.scrigno.features.rubrica;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.NonNull;

import app.core.beneficiario.detail.ValidationException;
import app.data.UserSession;
import app.auth.dialog.HardwareOtpDialog;
import app.auth.dialog.OtpActionSheetDialog;
import app.auth.dialog.OtpDialog;
import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import app.log.Logger;
import app.rubrica.contactdetail.ContactDeletedRunnable;
import app.rubrica.contactdetail.ContactDeletedWithResultRunnable;
import app.rubrica.contactdetail.ValidationMessages;
import app.rubrica.contactdetail.HideProgressDialogRunnable;
import app.rubrica.contactdetail.HideProgressRunnable;
import app.rubrica.contactdetail.HomonymousResultRunnable;
import it.bps.scrigno.entities.rubrica.BaseContatto;
import it.bps.scrigno.entities.rubrica.BaseContattoVerifyResponse;
import it.bps.scrigno.entities.rubrica.Beneficiario;
import it.bps.scrigno.entities.rubrica.Carta;
import it.bps.scrigno.entities.rubrica.ConfirmDelete;
import it.bps.scrigno.entities.rubrica.ConfirmationRequest;
import it.bps.scrigno.entities.rubrica.ContattoRequest;
import it.bps.scrigno.entities.rubrica.CoordinateSepa;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.entities.rubrica.InsertContattoVerifyRequest;
import it.bps.scrigno.entities.rubrica.InsertContattoVerifyResponse;
import it.bps.scrigno.entities.rubrica.MassimaliFidatiResponse;
import it.bps.scrigno.entities.rubrica.Telefono;
import it.bps.scrigno.entities.rubrica.UpdateContattoVerifyRequest;
import it.bps.scrigno.entities.rubrica.UpdateContattoVerifyResponse;
import it.bps.scrigno.features.dratetia.TipiVeicoloResponse;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.features.help.BloccaHelpViewModel;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.ContactDetailSubscriber;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dratetia.DrateTiaManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.telsalia.OperatoriTelsaLiaResponse;
import it.bps.scrigno.services.telsalia.TelsaLiaManager;
import it.bps.scrigno.services.rubrica.RubricaManager;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import app.obtemex.presenter.SpanUtils;

/**
 * RxJava callbacks may arrive off the main thread, so view updates go through mHandler,
 * runOnUiThread or an observeOn(mainThread) before subscribing.
 */
public class RubricaModifyDetailViewModel {

    private final UserSession mDataManager;
    private final RubricaManager mRubricaManager;
    private final DispositiveManager mDispositiveManager;
    private final TelsaLiaManager mRicaricaManager;
    public MassimaliFidatiResponse mMassimaliFidati;
    /**
     * The contact being edited; cleanNameFields and deleteUnusedDetailList change it in place
     * before each request, and updateData replaces it.
     */
    public DettaglioContattoResponse mDettaglioContatto;
    public ValidationMessages mMainView;
    /**
     * Holds "INSERT", "UPDATE" or "DELETE" once an entry point has run, and null before; every
     * later branch is chosen on this value.
     */
    private String mCurrentOperationType;
    /**
     * Cached operator list; while it is non-null, loadPhoneProviders answers from it without a
     * request.
     */
    private OperatoriTelsaLiaResponse mOperatoriTelsaLiaResponse;
    private RubricaModifyDetailFragment mBaseFragment;
    /**
     * Written only by manageAuthTypeOk; goToSecondStep, the Identitel popups and
     * manageWrongCodeError dereference it, so they need a completed auth-type fetch.
     */
    private TipoAutenticazioneResponse mAuthType;
    /**
     * Last code read from an OTP dialog; validateConfirmCode checks this field rather than a
     * parameter.
     */
    private String mConfirmCode;
    /**
     * Filled by the update verify call, which also serves DELETE, so delete confirmation and the
     * delete app-to-app launch read this response too.
     */
    private UpdateContattoVerifyResponse mUpdateContattoVerifyResponse;
    private InsertContattoVerifyResponse mInsertContattoVerifyResponse;
    /**
     * Transaction id from the most recent verify response; every confirmation request sends it
     * back.
     */
    private String mIdTransazione;
    private final DrateTiaManager drateTiaManager;
    private TipiVeicoloResponse tipiVeicoloResponse;
    /**
     * The receiver registered by apriIdentitel and the context it was registered on;
     * unregisterOtpReceiver needs both and clears both.
     */
    private BroadcastReceiver mOtpReceiver;
    private Context mOtpReceiverContext;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the view model.
     */
    private final Handler mHandler = new Handler();

    public UpdateContattoVerifyResponse getmUpdateContattoVerifyResponse() {
        return mUpdateContattoVerifyResponse;
    }

    /**
     * Only stores collaborators; no request starts until an entry point or loader is called.
     */
    public RubricaModifyDetailViewModel(@NonNull ValidationMessages view, @NonNull
        RubricaManager rubricaMan, @NonNull TelsaLiaManager ricaricaManager,
                                        @NonNull DispositiveManager dispositiveMan, @NonNull
                                            UserSession dataMan, @NonNull DettaglioContattoResponse
                                            detail, @NonNull RubricaModifyDetailFragment
                                            rubricaModifyDetailFragment,
                                        @NonNull DrateTiaManager drateTiaManager) {
        mRubricaManager = rubricaMan;
        mDispositiveManager = dispositiveMan;
        mDettaglioContatto = detail;
        mRicaricaManager = ricaricaManager;
        mDataManager = dataMan;
        mMainView = view;
        mBaseFragment = rubricaModifyDetailFragment;
        this.drateTiaManager = drateTiaManager;
    }

    /**
     * Keeps only the name fields that match the legal nature. "PERSONA_FISICA" keeps nome and
     * cognome and clears ragione sociale; any other value, null included, clears nome and cognome
     * and keeps ragione sociale.
     */
    private void cleanNameFields() {
        if ("PERSONA_FISICA".equals(mDettaglioContatto.getNaturaGiuridica())) {
            mDettaglioContatto.setRagioneSociale(null);
        } else {
            mDettaglioContatto.setNome(null);
            mDettaglioContatto.setCognome(null);
        }
    }

    /**
     * The beneficiari list is nulled only when no beneficiary has an alias or an IBAN; a filled
     * one goes with the empty rows beside it, which the bank skips.
     */
    private void deleteUnusedBeneficiaryData(List<Beneficiario> beneficiari) {
        if (beneficiari != null) {
            boolean delete = true;
            for (Beneficiario b : beneficiari) {
                if (!isFieldEmpty(b.getAlias()) || !isFieldEmpty(b.getCoordinateSepa())) {
                    delete = false;
                }
                if (b.isOld()) {
                }
            }
            // An empty list never clears the flag, so it is also set to null here.
            if (delete) {
                mDettaglioContatto.getDettagliModificabili().setBeneficiari(null);
            }
        }
    }

    /**
     * The carte list is nulled only when no card has an alias or a card number; a filled one goes
     * with the empty rows beside it, which the bank skips.
     */
    private void deleteUnusedCardsData(List<Carta> carte) {
        if (carte != null) {
            boolean delete = true;
            for (Carta c : carte) {
                if (!isFieldEmpty(c.getAlias()) || !isFieldEmpty(c.getNumeroCarta())) {
                    delete = false;
                }
                if (c.isOld()) {
                }
            }
            // As with beneficiaries, an empty carte list leaves delete true and is nulled.
            if (delete) {
                mDettaglioContatto.getDettagliModificabili().setCarte(null);
            }
        }
    }

    /**
     * Runs only when isDettagliModificabiliValid reports true. The first pass nulls lists whose
     * entries are all blank. The second pass nulls lists that Utils.isEmptyList reports as empty.
     * Plates have no per-entry check, so a plate list with blank entries is kept.
     */
    private void deleteUnusedDetailList() {
        if (mDettaglioContatto.isDettagliModificabiliValid()) {
            deleteUnusedPhonesData(mDettaglioContatto.getDettagliModificabili().getTelefoni());
            deleteUnusedBeneficiaryData(mDettaglioContatto.getDettagliModificabili()
                .getBeneficiari());
            deleteUnusedCardsData(mDettaglioContatto.getDettagliModificabili().getCarte());

            if (Utils.isEmptyList(mDettaglioContatto.getDettagliModificabili().getTelefoni())) {
                mDettaglioContatto.getDettagliModificabili().setTelefoni(null);
            }

            if (Utils.isEmptyList(mDettaglioContatto.getDettagliModificabili().getBeneficiari())) {
                mDettaglioContatto.getDettagliModificabili().setBeneficiari(null);
            }

            if (Utils.isEmptyList(mDettaglioContatto.getDettagliModificabili().getCarte())) {
                mDettaglioContatto.getDettagliModificabili().setCarte(null);
            }

            if (Utils.isEmptyList(mDettaglioContatto.getDettagliModificabili().getTarghe())) {
                mDettaglioContatto.getDettagliModificabili().setTarghe(null);
            }
        }
    }

    /**
     * A phone counts as unused only when alias, prefix, number and operator code are all empty.
     * The telefoni list is nulled only when every entry is unused; a filled one goes with the empty
     * rows beside it, which the bank skips.
     */
    private void deleteUnusedPhonesData(List<Telefono> telefoni) {
        if (telefoni != null) {
            boolean delete = true;
            for (Telefono t : telefoni) {
                if (!isFieldEmpty(t.getAlias())
                    || !isFieldEmpty(t.getPrefisso())
                    || !isFieldEmpty(t.getNumero())
                    || !isFieldEmpty(t.getCodiceOperatore())) {
                    delete = false;
                }
                if (t.isOld()) {
                }
            }
            // An empty telefoni list never resets delete, so it is nulled here as well.
            if (delete) {
                mDettaglioContatto.getDettagliModificabili().setTelefoni(null);
            }
        }
    }

    /**
     * The response is cached in tipiVeicoloResponse, so loadDrateTiaProviders fetches only once.
     * The view is filled even with a null response, but the session's plate types are updated only
     * when it is non-null.
     */
    private void fetchDrateTiaProviders() {
        // The cast assumes the manager emits a TipiVeicoloResponse; a different type would throw
        // inside the posted runnable.
        drateTiaManager.recuperaTipiVeicolo().subscribe(new BPSSubscriber(mMainView, true, false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(final Object o) {
                // Posting moves the cache write and the view update onto mHandler's thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        tipiVeicoloResponse = (TipiVeicoloResponse) o;
                        mMainView.fillViewDrateTia(tipiVeicoloResponse);

                        if (tipiVeicoloResponse != null) {
                            mDataManager.plateVehicleTypes = tipiVeicoloResponse
                                .getTipiVeicoloResponse();
                        }
                        mMainView.hideProgressDialog();
                    }
                });


            }
        });
    }

    /**
     * A null emission leaves mOperatoriTelsaLiaResponse null, so the next loadPhoneProviders call
     * requests the operators again.
     */
    private void fetchPhoneProviders() {
        mRicaricaManager.recuperaOperatori().subscribe(
            new BPSSubscriber(mMainView, true, false) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(final Object o) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mOperatoriTelsaLiaResponse =
                                (OperatoriTelsaLiaResponse) o;
                            mMainView.fillView(mOperatoriTelsaLiaResponse);
                            mMainView.hideProgressDialog();
                        }
                    });


                }
            });
    }

    /**
     * Called only when exactly two numbers exist. The popup gets both numbers and which one to
     * show first. Example: entry 0 marked default gives showFirst 1; entry 0 not default gives 2.
     * The initial 0 is always overwritten.
     */
    private void gestioneIdentitelDoppioNumero() {
        String numeroIdentitel1 = mAuthType.getNumeriTelefono().get(0).getNumeroTelIdentitel();
        String numeroIdentitel2 = mAuthType.getNumeriTelefono().get(1).getNumeroTelIdentitel();

        int showFirst = 0;

        if (!mAuthType.getNumeriTelefono().get(0).isDefault()) {
            showFirst = 2;
        } else {
            showFirst = 1;
        }

        mMainView.showTwoDigitIdentitelPopup(numeroIdentitel1, numeroIdentitel2, showFirst);
    }

    private Observable<TipoAutenticazioneResponse> getAuthType() {
        return mDispositiveManager.tipoAutenticazione();
    }

    /**
     * For IDENTITEL it shows the number popup for one or two numbers, and for VASCO the Vasco
     * popup. Any other mode only hides the keyboards. The mode is matched on toString() ignoring
     * case.
     */
    private void goToSecondStep() {
        mMainView.hideKeyboards();

        if ("IDENTITEL".equalsIgnoreCase(mAuthType.getModAuth().toString())) {
            if (mAuthType.getNumeriTelefono().size() == 2) {
                gestioneIdentitelDoppioNumero();
            } else {
                manageSingleNumberIdentitel();
            }
        } else if ("VASCO".equalsIgnoreCase(mAuthType.getModAuth().toString())) {
            mMainView.showVascoPopup(mAuthType.getModAuth().toString(), mAuthType);
        }
    }

    /**
     * A long counts as empty when it is zero or negative, so a value of 0 marks the field unused.
     */
    private boolean isFieldEmpty(long field) {
        return field <= 0;
    }

    /**
     * Empty when the coordinates, their IBAN or the IBAN text is missing; a blank-only IBAN such
     * as " " counts as filled.
     */
    private boolean isFieldEmpty(CoordinateSepa field) {
        return field == null || field.getIban() == null || field.getIban().isEmpty();
    }

    /**
     * Only null and "" are empty; whitespace-only text counts as filled.
     */
    private boolean isFieldEmpty(String field) {
        return field == null || field.isEmpty();
    }

    /**
     * The IllegalArgumentException that unregisterReceiver throws for an unknown receiver is
     * logged and swallowed. The fields are cleared either way, so a second call does nothing.
     */
    private void unregisterOtpReceiver() {
        if (mOtpReceiver != null) {
            try {
                mOtpReceiverContext.unregisterReceiver(mOtpReceiver);
            } catch (IllegalArgumentException e) {
                Logger.errorWithTrace("ERRORE", e, BloccaHelpViewModel.class);
            }
            mOtpReceiver = null;
            mOtpReceiverContext = null;
        }
    }

    /**
     * IDENTITEL goes straight to the number popup without a verify call; askForSMS later runs
     * verify with the typed code. VASCO first runs verify with an empty code, and its onNext shows
     * the popup. currentOperation is only forwarded as the titolare argument of the update verify.
     * Other modes only hide the progress dialog.
     */
    private void manageAuthTypeOk(TipoAutenticazioneResponse response, String currentOperation) {
        mMainView.hideProgressDialog();
        mAuthType = response;
        String modAuth = mAuthType.getModAuth().toString();

        if ("IDENTITEL".equalsIgnoreCase(modAuth)) {
            goToSecondStep();
        } else if ("VASCO".equalsIgnoreCase(modAuth)) {
            verifyOperation(currentOperation);
        }
    }

    /**
     * Uses entry 0, so the phone list must hold at least one number or get(0) throws.
     */
    private void manageSingleNumberIdentitel() {
        String numeroIdentitel = mAuthType.getNumeriTelefono().get(0).getNumeroTelIdentitel();
        mMainView.showSingleDigitIdentitelPopup(numeroIdentitel, mAuthType.getModAuth().toString(),
            mAuthType);
    }

    /**
     * Used for codes received by broadcast, so the code is sent without the length check that the
     * dialog path applies. The delete is keyed by address book id, contact id and the transaction
     * id from the verify step. All three operations wrap their code in ConfirmDelete.
     */
    private void performDelete(String confirmCode) {
        BPSSubscriber<Object> er = new BPSSubscriber<Object>(mMainView, true, true) {

            @Override
            public void onNext(Object dettaglioContattoResponse) {
                mMainView.getActivity().runOnUiThread(new ContactDeletedRunnable(RubricaModifyDetailViewModel.this));
            }
        };
        mMainView.showProgressDialog();

        ConfirmationRequest req = new ConfirmationRequest(SpanUtils.isModAuth(mAuthType,
            "VASCO"), new ConfirmDelete(confirmCode));

        mRubricaManager.deleteContact(mDettaglioContatto.getIdRubricaAppartenenza(),
            mDettaglioContatto.getIdContatto(), mIdTransazione, req).subscribe(er);
    }

    /**
     * The code must pass validateConfirmCode against the update verify response, because delete
     * verification goes through the update endpoint. Errors skip the default subscriber handling:
     * the loader is hidden through fields inherited from BPSSubscriber, and the dialog view
     * reports the failure.
     */
    private void performDelete(@NonNull final OtpDialogView view) {
        mConfirmCode = view.getOtpCode();

        if (validateConfirmCode(
            view,
            mMainView.getResources(),
            mUpdateContattoVerifyResponse)) {
            BPSSubscriber<Object> er = new BPSSubscriber<Object>(mMainView, true, true) {

                @Override
                public void onError(Throwable e) {
                    if (hideLoaderOnCompleted) {
                        fragment.hideProgressDialogThreadUI();
                    }
                    mMainView.onContactDeleteError(view, e, fragment);
                }

                @Override
                public void onNext(Object detailContactResponse) {
                    mMainView.getActivity().runOnUiThread(new ContactDeletedWithResultRunnable
                        (RubricaModifyDetailViewModel.this, view));
                }
            };

            ConfirmationRequest req = new ConfirmationRequest(
                SpanUtils.isModAuth(mAuthType, "VASCO"),
                new ConfirmDelete(mConfirmCode));


            mRubricaManager.deleteContact(
                mDettaglioContatto.getIdRubricaAppartenenza(),
                mDettaglioContatto.getIdContatto(),
                mIdTransazione,
                req)
                .subscribe(er);
        }
    }

    /**
     * Sends only the address book id, transaction id and confirmation; the contact data itself
     * went in the insert verify request, and the transaction id ties the two together.
     */
    private void performInsert(String confirmCode) {
        BPSSubscriber<Object> er = new BPSSubscriber<Object>(mMainView, true, true) {

            @Override
            public void onNext(final Object dettaglioContattoResponse) {
                mMainView.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMainView.onContactInserted((DettaglioContattoResponse)
                            dettaglioContattoResponse);
                    }
                });

            }
        };
        mMainView.showProgressDialog();

        mMainView.showProgressDialog();

        ConfirmationRequest req = new ConfirmationRequest(SpanUtils.isModAuth(mAuthType,
            "VASCO"), new ConfirmDelete(confirmCode));

        mRubricaManager.insertContact(mDettaglioContatto.getIdRubricaAppartenenza(),
            mIdTransazione, req).subscribe(er);
    }

    /**
     * Validated against the insert verify response; before a successful insert verify it is null
     * and the dialog shows the generic SMS error.
     */
    private void performInsert(@NonNull final OtpDialogView view) {
        mConfirmCode = view.getOtpCode();
        if (validateConfirmCode(view, mMainView.getResources(), mInsertContattoVerifyResponse)) {

            BPSSubscriber<Object> er = new BPSSubscriber<Object>(mMainView, true, true) {

                @Override
                public void onError(Throwable e) {

                    if (hideLoaderOnCompleted) {
                        fragment.hideProgressDialogThreadUI();
                    }

                    mMainView.onCOntactInsertError(view, e, fragment);
                }

                @Override
                public void onNext(final Object detailContactResponse) {
                    mMainView.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mMainView.onContactInserted(
                                view,
                                (DettaglioContattoResponse) detailContactResponse);
                        }
                    });

                }
            };

            ConfirmationRequest req = new ConfirmationRequest(
                SpanUtils.isModAuth(mAuthType, "VASCO"),
                new ConfirmDelete(mConfirmCode));

            mRubricaManager.insertContact(
                mDettaglioContatto.getIdRubricaAppartenenza(),
                mIdTransazione,
                req).subscribe(er);
        }
    }

    /**
     * confirmCode is "" on the first VASCO verify and the typed Identitel code when askForSMS
     * calls it. The progress dialog is shown here, when the request is built, and the subscriber
     * is left to hide it.
     */
    private Observable<InsertContattoVerifyResponse>
    performInsertVerification(String confirmCode) {
        mMainView.showProgressDialog();

        // Caso vasco?
        boolean vasco = SpanUtils.isModAuth(mAuthType, "VASCO");

        deleteUnusedDetailList();

        ContattoRequest contattoRequest =
            BaseContatto.contattoRequestFromDettaglioContattoResponse(mDettaglioContatto);
        // Ids are stripped because the contact does not exist yet and the server assigns them.
        BaseContatto.removeIdsForInsert(contattoRequest);

        InsertContattoVerifyRequest req
            = new InsertContattoVerifyRequest(contattoRequest, vasco, confirmCode);

        return mRubricaManager
            .verifyInsertOperation(
                mDettaglioContatto.getIdRubricaAppartenenza(),
                req);
    }

    /**
     * Same shape as the broadcast delete. The contact data already went with the update verify;
     * only ids, the transaction id and the code are sent here.
     */
    private void performUpdate(String confirmCode) {
        BPSSubscriber<Object> er = new BPSSubscriber<Object>(mMainView, true, true) {

            @Override
            public void onNext(final Object dettaglioContattoResponse) {
                mMainView.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMainView.onContactUpdated((DettaglioContattoResponse)
                            dettaglioContattoResponse);
                    }
                });

            }
        };

        mMainView.showProgressDialog();

        mMainView.showProgressDialog();

        ConfirmationRequest req = new ConfirmationRequest(SpanUtils.isModAuth(mAuthType,
            "VASCO"), new ConfirmDelete(confirmCode));

        mRubricaManager.updateContact(mDettaglioContatto.getIdRubricaAppartenenza(),
            mDettaglioContatto.getIdContatto(), mIdTransazione, req).subscribe(er);
    }

    /**
     * Like the dialog delete, it checks the update verify response and routes errors to the view
     * with the dialog attached.
     */
    private void performUpdate(@NonNull final OtpDialogView view) {
        mConfirmCode = view.getOtpCode();
        if (validateConfirmCode(view, mMainView.getResources(), mUpdateContattoVerifyResponse)) {

            BPSSubscriber<Object> er = new BPSSubscriber<Object>(mMainView, true, true) {

                @Override
                public void onError(Throwable e) {

                    if (hideLoaderOnCompleted) {
                        fragment.hideProgressDialogThreadUI();
                    }

                    mMainView.onCOntactUpdateError(view, e, fragment);
                }

                @Override
                public void onNext(final Object detailContactResponse) {
                    mMainView.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mMainView.onContactUpdated(
                                view,
                                (DettaglioContattoResponse) detailContactResponse);
                        }
                    });

                }
            };

            ConfirmationRequest req = new ConfirmationRequest(
                SpanUtils.isModAuth(mAuthType, "VASCO"),
                new ConfirmDelete(mConfirmCode));

            mRubricaManager.updateContact(
                mDettaglioContatto.getIdRubricaAppartenenza(),
                mDettaglioContatto.getIdContatto(),
                mIdTransazione,
                req).subscribe(er);
        }

    }

    /**
     * In the shown callers modificaTitolintestatario is always the operation name, "UPDATE" or
     * "DELETE". For DELETE no contact payload is built and the request carries only the operation
     * type and confirmation data. List cleanup still runs first.
     */
    private Observable<UpdateContattoVerifyResponse>
    performUpdateVerification(String confirmCode, String modificaTitolintestatario) {
        mMainView.showProgressDialog();

        // Caso vasco?
        boolean vasco = SpanUtils.isModAuth(mAuthType, "VASCO");

        deleteUnusedDetailList();

        ContattoRequest contattoRequest = null;
        if (!"DELETE".equals(mCurrentOperationType)) {
            contattoRequest
                = BaseContatto.contattoRequestFromDettaglioContattoResponse(mDettaglioContatto);
        }

        UpdateContattoVerifyRequest req
            = new UpdateContattoVerifyRequest(
            contattoRequest,
            modificaTitolintestatario,
            vasco,
            confirmCode);

        // The current operation type is stamped onto the request through this helper, so one
        // verify endpoint serves both update and delete.
        UpdateContattoVerifyRequest.setCurrentOperationType(req, mCurrentOperationType, true);

        return mRubricaManager
            .verifyUpdateOperation(
                mDettaglioContatto.getIdRubricaAppartenenza(),
                mDettaglioContatto.getIdContatto(),
                req);
    }

    /**
     * The checks run in order. An empty code gives the "not requested" message. A trimmed length
     * other than 6 gives the length message. A missing verify response gives the generic message.
     * Otherwise the code passes. Example: " 123456 " trims to 6 and passes, but the untrimmed code
     * is what gets sent. Six spaces trim to 0 and fail the length check.
     */
    private boolean validateConfirmCode(OtpDialogView view, Resources res,
                                        BaseContattoVerifyResponse verifyResponse) {
        if ("".equalsIgnoreCase(mConfirmCode)) {
            mMainView.showErrorMessageSecurity(view, res.getString(R.string
                .dispositive_sms_norichiesta));
            return false;
        } else if (mConfirmCode.trim().length() != 6) {
            mMainView.showErrorMessageSecurity(view, res.getString(R.string
                .dispositive_sms_validation_length));
            return false;
        } else if (verifyResponse != null) {
            return true;
        } else {
            mMainView.showErrorMessageSecurity(view, res.getString(R.string.dispositive_sms_text));
            return false;
        }
    }

    /**
     * The verify endpoint is chosen by mCurrentOperationType, not by the parameter. UPDATE and
     * DELETE use the update verify, and any other value uses the insert verify. The empty confirm
     * code marks the first phase. Each onNext stores the response and transaction id, then calls
     * goToSecondStep, which shows the popup for the stored mode.
     */
    private void verifyOperation(String modificaTitolareConto) {
        if ("UPDATE".equals(mCurrentOperationType)
            || "DELETE".equals(mCurrentOperationType)) {
            ContactDetailSubscriber contactDetailSubscriber2 = new ContactDetailSubscriber(
                mMainView,
                mDettaglioContatto) {
                @Override
                public void handleSpecificError(final ValidationException e, final
                DettaglioContattoResponse response) {
                    // The homonymous case on update or delete is handed to a runnable posted on
                    // mHandler.
                    mHandler.post(new HomonymousResultRunnable(RubricaModifyDetailViewModel.this, response, e));
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mMainView.hideProgressDialogThreadUI();
                }

                @Override
                public void onNext(Object o) {
                    UpdateContattoVerifyResponse response = ((UpdateContattoVerifyResponse) o);
                    mUpdateContattoVerifyResponse = response;
                    mIdTransazione = response.getIdTransazione();
                    goToSecondStep();
                    mMainView.hideProgressDialogThreadUI();
                }
            };

            performUpdateVerification("", modificaTitolareConto).subscribe(
                contactDetailSubscriber2);
        } else {
            ContactDetailSubscriber contactDetailSubscriber1 = new ContactDetailSubscriber(
                mMainView,
                mDettaglioContatto) {
                @Override
                public void handleSpecificError(final ValidationException e, final
                DettaglioContattoResponse response) {

                    // Only insert mode offers the homonymous dialog; otherwise the exception's
                    // message is shown as a plain error.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mMainView.hideProgressDialog();
                            if (mMainView.isInInsertMode()) {
                                mMainView.showHomonymousDialogFragment(response);
                            } else {
                                mMainView.showErrorMessage(e.message);
                            }
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mHandler.post(new HideProgressRunnable(RubricaModifyDetailViewModel.this));
                }

                @Override
                public void onNext(Object o) {
                    InsertContattoVerifyResponse response = ((InsertContattoVerifyResponse) o);
                    mInsertContattoVerifyResponse = response;
                    mIdTransazione = response.getIdTransazione();
                    goToSecondStep();
                    mMainView.hideProgressDialogThreadUI();
                }
            };

            performInsertVerification("").subscribe(contactDetailSubscriber1);
        }
    }

    /**
     * Launches the external app with the Vasco URI from the verify response that matches the
     * operation: the update response for UPDATE and DELETE, the insert response for INSERT. If the
     * response has no OTP authentication, a null URI is passed. A launch failure is only logged,
     * and the receiver is still registered. With no operation type set, nothing is launched and a
     * later broadcast only unregisters the receiver.
     */
    public void apriIdentitel(final Activity context) {


        try {

            if ("UPDATE".equals(mCurrentOperationType)) {
                Utils.openVascoAppToApp(mBaseFragment,
                    mUpdateContattoVerifyResponse.getAutenticazioneOtp() != null
                        ? mUpdateContattoVerifyResponse.getAutenticazioneOtp().getUriVasco()
                        : null,
                    mDataManager.authTypeResponse);
            } else if ("INSERT".equals(mCurrentOperationType)) {
                Utils.openVascoAppToApp(mBaseFragment,
                    mInsertContattoVerifyResponse.getAutenticazioneOtp() != null
                        ? mInsertContattoVerifyResponse.getAutenticazioneOtp().getUriVasco()
                        : null,
                    mDataManager.authTypeResponse);
            } else if ("DELETE".equals(mCurrentOperationType)) {
                Utils.openVascoAppToApp(mBaseFragment,
                    mUpdateContattoVerifyResponse.getAutenticazioneOtp() != null
                        ? mUpdateContattoVerifyResponse.getAutenticazioneOtp().getUriVasco()
                        : null,
                    mDataManager.authTypeResponse);
            }


        } catch (Exception e) {
            Logger.errorWithTrace("ERRORE", e, BloccaHelpViewModel.class);
        }


        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                // The receiver removes itself first, so each registration handles at most one
                // broadcast.
                unregisterOtpReceiver();

                if (UserSession.instance.activeDialog != null) {
                    UserSession.instance.activeDialog.hide();
                }
                if (UserSession.instance.transferState != null) {
                    UserSession.instance.transferState.hide();
                }

                // getStringExtra returns null when the "otp" extra is missing, and the
                // string-based perform methods send whatever arrives without checking it.
                final String otpAppToApp = intent.getStringExtra("otp");
                Logger.info("otp-riepilog received", BroadcastReceiver.class);
                if ("UPDATE".equals(mCurrentOperationType)) {
                    performUpdate(otpAppToApp);
                } else if ("INSERT".equals(mCurrentOperationType)) {
                    performInsert(otpAppToApp);
                } else if ("DELETE".equals(mCurrentOperationType)) {
                    performDelete(otpAppToApp);
                }
            }
        };
        // The RECEIVER_NOT_EXPORTED flag only exists from API 33 on. It restricts the receiver to
        // broadcasts from this app; older devices require the sender to hold the app's signature
        // permission instead.
        unregisterOtpReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, new IntentFilter("it.popso.SCRIGNOapp.OTP"),
                Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, new IntentFilter("it.popso.SCRIGNOapp.OTP"),
                "it.popso.SCRIGNOapp.permission.OTP", null);
        }
        // Stored with its context because unregisterReceiver must be called on the same context
        // used to register.
        mOtpReceiver = receiver;
        mOtpReceiverContext = context;

        // The popup is shown one second after the external app is launched. Calling this again
        // replaces the previous receiver.
        mHandler.postDelayed(() -> mBaseFragment.mostraPopupAppToApp(true), 1000L);
    }

    /**
     * The IDENTITEL code is sent as the confirm code of a new verify call. The stored response and
     * mIdTransazione are replaced on success. For every operation the same view moves on to step
     * two. For update and delete, mCurrentOperationType is also passed as the titolare argument.
     */
    public void askForSMS(@NonNull final OtpDialogView view, String identitelCode) {

        // Declared raw so the update and insert branches can assign subscribers of different types
        // before the single subscribe at the end.
        BPSSubscriber er;
        Observable<?> o;

        if ("UPDATE".equals(mCurrentOperationType)
            || "DELETE".equals(mCurrentOperationType)) {
            er = new BPSSubscriber<UpdateContattoVerifyResponse>(mMainView, false, true) {

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mMainView.hideProgressDialogThreadUI();
                }

                // Unlike the VASCO verify, success goes straight to the step-two popup on the same
                // dialog view instead of through goToSecondStep.
                @Override
                public void onNext(UpdateContattoVerifyResponse response) {
                    mUpdateContattoVerifyResponse = response;
                    mIdTransazione = response.getIdTransazione();
                    mMainView.hideProgressDialog();

                    mMainView.showPopupIdentitelStep2(view);
                }
            };
            o = performUpdateVerification(identitelCode, mCurrentOperationType);
        } else {

            er = new ContactDetailSubscriber(mMainView, mDettaglioContatto) {
                @Override
                public void handleSpecificError(final ValidationException e, final
                DettaglioContattoResponse response) {

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mMainView.hideProgressDialog();
                            if (mMainView.isInInsertMode()) {
                                mMainView.showHomonymousDialogFragment(response);
                            } else {
                                mMainView.showErrorMessage(e.message);
                            }
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mHandler.post(new HideProgressDialogRunnable(RubricaModifyDetailViewModel.this));
                }

                @Override
                public void onNext(Object o) {
                    InsertContattoVerifyResponse response = ((InsertContattoVerifyResponse) o);

                    mInsertContattoVerifyResponse = response;
                    mIdTransazione = response.getIdTransazione();
                    mMainView.showPopupIdentitelStep2(view);
                    mMainView.hideProgressDialogThreadUI();
                }
            };
            o = performInsertVerification(identitelCode);
        }

        // The progress dialog was already shown inside performUpdateVerification or
        // performInsertVerification, and each branch's callbacks hide it.
        o.subscribe(er);
    }

    /**
     * Unlike insert and update, no form validation and no field cleanup run before the auth fetch.
     * The auth callbacks run on the main thread because of observeOn. The session copy of the auth
     * type is written after manageAuthTypeOk returns; the app-to-app launchers read it later, on
     * user action.
     */
    public void deleteContact() {
        mMainView.hideKeyboard();

        mCurrentOperationType = "DELETE";

        mMainView.showProgressDialog();

        getAuthType()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BPSSubscriber<TipoAutenticazioneResponse>(mMainView, true, true) {

                @Override
                public void onNext(TipoAutenticazioneResponse response) {
                    manageAuthTypeOk(response, "DELETE");
                    mDataManager.authTypeResponse = response;
                }

                @Override
                public void onError(Throwable e) {

                    super.onError(e);

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mMainView.hideProgressDialog();
                        }
                    });
                }
            });
    }

    /**
     * The typed code becomes the confirm code of a fresh verify call; the error cleared here is
     * the one shown on this dialog.
     */
    public void generateIdentitel(@NonNull OtpDialogView view, final String identitelCode) {
        mMainView.hideKeyboards();

        // Effettuo la pulizia del messaggio di errore
        mMainView.clearErrorMessageSecurity(view);

        // Identitel
        askForSMS(view, identitelCode);
    }

    /**
     * Same launch choice as apriIdentitel but without a broadcast receiver. Here a failure is also
     * shown on the dialog as the generic SMS error.
     */
    public void generateVasco(OtpDialogView view) {
        mMainView.hideKeyboards();
        mMainView.clearErrorMessageSecurity(view);

        try {
            if ("UPDATE".equals(mCurrentOperationType)) {
                Utils.openVascoAppToApp(mBaseFragment,
                    mUpdateContattoVerifyResponse.getAutenticazioneOtp() != null
                        ? mUpdateContattoVerifyResponse.getAutenticazioneOtp().getUriVasco()
                        : null,
                    mDataManager.authTypeResponse);
            } else if ("INSERT".equals(mCurrentOperationType)) {
                Utils.openVascoAppToApp(mBaseFragment,
                    mInsertContattoVerifyResponse.getAutenticazioneOtp() != null
                        ? mInsertContattoVerifyResponse.getAutenticazioneOtp().getUriVasco()
                        : null,
                    mDataManager.authTypeResponse);
            } else if ("DELETE".equals(mCurrentOperationType)) {
                Utils.openVascoAppToApp(mBaseFragment,
                    mUpdateContattoVerifyResponse.getAutenticazioneOtp() != null
                        ? mUpdateContattoVerifyResponse.getAutenticazioneOtp().getUriVasco()
                        : null,
                    mDataManager.authTypeResponse);
            }
        } catch (Exception e) {
            Logger.errorWithTrace("ERRORE", e, RubricaModifyDetailViewModel.class);
            mMainView.showErrorMessageSecurity(view, mBaseFragment.getString(R.string.dispositive_sms_text));
        }
    }

    /**
     * Builds a new object on every call from the session's limit and amount defaults; the public
     * mMassimaliFidati field is not read or written.
     */
    public MassimaliFidatiResponse getMassimaliFidati() {
        MassimaliFidatiResponse massimaliFidatiResponse = new MassimaliFidatiResponse();
        massimaliFidatiResponse.setMinimo(mDataManager.getLimitOrDefault());
        massimaliFidatiResponse.setMassimo(mDataManager.getAmountOrDefault());
        return massimaliFidatiResponse;
    }

    /**
     * Unlike fetchDrateTiaProviders, it neither fills the view nor posts to mHandler. It does fill
     * the same cache, so a later loadDrateTiaProviders answers without a request.
     */
    public void getTipiVeicolo() {

        drateTiaManager.recuperaTipiVeicolo().subscribe(new BPSSubscriber(mMainView, true, true) {
            @Override
            public void onNext(Object o) {
                tipiVeicoloResponse = (TipiVeicoloResponse) o;
                mDataManager.plateVehicleTypes = tipiVeicoloResponse.getTipiVeicoloResponse();
            }
        });
    }

    public void insertContact() {
        // The lists are trimmed before validation and again inside performInsertVerification. A
        // failed validate() leaves the contact already trimmed and mCurrentOperationType already
        // set to "INSERT".
        deleteUnusedDetailList();

        mMainView.hideKeyboard();
        cleanNameFields();

        mCurrentOperationType = "INSERT";
        if (mMainView.validate()) {
            mMainView.showProgressDialog();

            getAuthType()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber<TipoAutenticazioneResponse>(mMainView, true, true) {
                    @Override
                    public void onNext(TipoAutenticazioneResponse response) {
                        // The string argument matters only on the update path. With
                        // mCurrentOperationType set to "INSERT", verifyOperation takes the insert
                        // branch, which does not use it.
                        manageAuthTypeOk(response, "UPDATE");
                        mDataManager.authTypeResponse = response;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mMainView.hideProgressDialog();
                            }
                        });
                    }
                });
        }
    }

    /**
     * The view is filled from the cache when present; fetchDrateTiaProviders fills the cache and
     * the view itself.
     */
    public void loadDrateTiaProviders() {
        if (tipiVeicoloResponse == null) {
            fetchDrateTiaProviders();
        } else {
            mMainView.fillViewDrateTia(tipiVeicoloResponse);
        }
    }

    /**
     * Same cache-or-fetch rule as vehicle types; the fetch also hides the progress dialog once the
     * view is filled.
     */
    public void loadPhoneProviders() {
        if (mOperatoriTelsaLiaResponse == null) {
            fetchPhoneProviders();
        } else {
            mMainView.fillView(mOperatoriTelsaLiaResponse);
        }
    }

    /**
     * e must be a ValidationException or the cast throws. Only wrong-code errors are handled. SMS,
     * hardware and plain OTP dialogs go to the Identitel handler, and the action sheet goes to its
     * own handler. Each check runs separately, and any other code or view type does nothing.
     */
    public void manageException(OtpDialogView view, Throwable e) {
        ValidationException exception = (ValidationException) e;
        if (RiepilogoDispositivaFragment.checkWrongCode(exception.code)
            && view instanceof SmsOtpDialog) {
            mMainView.manageErrorWrongCodeIdentitel(view, e);
        }
        if (RiepilogoDispositivaFragment.checkWrongCode(exception.code)
            && view instanceof HardwareOtpDialog) {
            mMainView.manageErrorWrongCodeIdentitel(view, e);
        }
        if (RiepilogoDispositivaFragment.checkWrongCode(exception.code)
            && view instanceof OtpDialog) {
            mMainView.manageErrorWrongCodeIdentitel(view, e);
        }
        if (RiepilogoDispositivaFragment.checkWrongCode(exception.code)
            && view instanceof OtpActionSheetDialog) {
            mMainView.manageErrorWrongCodeActionsheet(view, e);
        }
    }

    public void manageWrongCodeError() {
        // Here the mode is compared on getCode() rather than toString(). For IDENTITEL the
        // transaction id is emptied; other modes keep it, so a retry sends the same id.
        if ("IDENTITEL".equalsIgnoreCase(mAuthType.getModAuth().getCode())) {
            mIdTransazione = "";
        }
    }

    /**
     * Any value other than DELETE or UPDATE, null included, falls through to the insert path.
     */
    public void performIdentitel(OtpDialogView view) {
        mMainView.hideKeyboards();
        mMainView.clearErrorMessageSecurity(view);

        if ("DELETE".equals(mCurrentOperationType)) {
            performDelete(view);
        } else if ("UPDATE".equals(mCurrentOperationType)) {
            performUpdate(view);
        } else {
            performInsert(view);
        }
    }

    public void performVasco(OtpDialogView view) {
        mMainView.hideKeyboards();
        mMainView.clearErrorMessageSecurity(view);

        // VASCO codes go through the same dialog-based validation and confirmation as Identitel
        // codes.
        performIdentitel(view);
    }

    // region UPDATE CONTACT MODIFY DATA
    public void updateContact() {
        mMainView.hideKeyboard();

        cleanNameFields();

        mCurrentOperationType = "UPDATE";
        // The detail lists are not trimmed here; performUpdateVerification trims them just before
        // building the request.
        if (mMainView.validate()) {

            mMainView.showProgressDialog();

            getAuthType()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber<TipoAutenticazioneResponse>(mMainView, true, true) {

                    @Override
                    public void onNext(TipoAutenticazioneResponse response) {
                        manageAuthTypeOk(response, "UPDATE");
                        mDataManager.authTypeResponse = response;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mMainView.hideProgressDialog();
                            }
                        });
                    }
                });
        }
    }

    // endregion

    public void updateData(DettaglioContattoResponse data) {
        // Only the contact is replaced; the auth type, verify responses and transaction id from
        // earlier steps stay as they were.
        mDettaglioContatto = data;
    }
}
