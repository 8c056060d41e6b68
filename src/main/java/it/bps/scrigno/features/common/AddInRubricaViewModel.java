/*
 * Runs the verification half of adding a contact to the address book for AddInRubricaFragment.
 * checkHomonymy and updateHomonymyBypass both clear the unused name fields, then verifyAuthType
 * fetches the authentication type on the main thread. manageAuthTypeOk then runs an update
 * (overwrite) verification if the bypass flag is set, and an insert verification otherwise. Each
 * successful verification stores the returned transaction id, sets the chosen Action and
 * rubricaOff, and notifies the fragment; the confirmation step reads these back through the
 * getters. Homonymy errors are handed to runnables, either posted on mHandler or run on the
 * activity's UI thread.
 */
package it.bps.scrigno.features.common;

import android.os.Handler;

import androidx.annotation.NonNull;

import app.core.beneficiario.detail.ValidationException;
import app.data.UserSession;
import app.features.dispositiva.HideProgressRunnable;
import app.features.dispositiva.RubricaContactInsertRunnable;
import app.features.dispositiva.ShowHomonymyDialogRunnable;
import it.bps.scrigno.entities.rubrica.BaseContatto;
import it.bps.scrigno.entities.rubrica.BaseContattoVerifyResponse;
import it.bps.scrigno.entities.rubrica.Contatto;
import it.bps.scrigno.entities.rubrica.ContattoRequest;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.entities.rubrica.InsertContattoVerifyRequest;
import it.bps.scrigno.entities.rubrica.InsertContattoVerifyResponse;
import it.bps.scrigno.entities.rubrica.MassimaliFidatiResponse;
import it.bps.scrigno.entities.rubrica.RubricaResponse;
import it.bps.scrigno.entities.rubrica.UpdateContattoVerifyRequest;
import it.bps.scrigno.entities.rubrica.UpdateContattoVerifyResponse;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.ContactDetailSubscriber;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.rubrica.RubricaManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import app.obtemex.presenter.SpanUtils;

public class AddInRubricaViewModel {
    public final AddInRubricaFragment mBaseFragment;
    /**
     * When true, manageAuthTypeOk skips the insert verification and goes straight to the update
     * verification, which also marks the request with setCurrentOperationType.
     */
    private boolean mBypassHomonymousChoiceDialog;
    public final DispositiveManager mDispositiveManager;

    private boolean rubricaOff;
    private ValidationException mBfe;

    private Handler mHandler = new Handler();
    /**
     * Set only in manageAuthTypeOk and read by both verification builders to compute the VASCO
     * flag, so it is null until the first auth-type response arrives.
     */
    private TipoAutenticazioneResponse mAuthType;
    private UserSession mDataManager;
    private DettaglioContattoResponse mContactToAdd;
    private AddInRubricaConfirmationViewModel.Action mAddContactAction;
    private String mIdTransazioneRubrica;

    /**
     * This class only resets the flag to false, at the start of manageAuthTypeOk; getOmonimia
     * exposes it.
     */
    public boolean homonymy = false;


    public RubricaManager mRubricaManager;
    private String mCurrentOperationType;

    public AddInRubricaViewModel(@NonNull RubricaManager rubricaManager, @NonNull DispositiveManager dispositiveManager,
                                 @NonNull AddInRubricaFragment aRubricaFragment, @NonNull UserSession dataManager) {

        mRubricaManager = rubricaManager;
        mDispositiveManager = dispositiveManager;
        mBaseFragment = aRubricaFragment;

        mDataManager = dataManager;
    }

    /**
     * Mutates the given object and returns it. With "PERSONA_FISICA" only ragioneSociale is
     * cleared and nome and cognome are kept. Any other value, including null, clears nome and
     * cognome instead.
     */
    private DettaglioContattoResponse cleanUnusedType(DettaglioContattoResponse dettaglioContattoResponse) {
        if ("PERSONA_FISICA".equals(dettaglioContattoResponse.getNaturaGiuridica())) {
            dettaglioContattoResponse.setRagioneSociale(null);
        } else {
            dettaglioContattoResponse.setNome(null);
            dettaglioContattoResponse.setCognome(null);
        }

        return dettaglioContattoResponse;
    }

    /**
     * Keeps only contacts whose denominazione equals the given one exactly and case-sensitively,
     * and copies idMyContact and headers. For example, "Rossi Mario", "ROSSI MARIO" and "Rossi
     * Mario" filtered by "Rossi Mario" keep two entries. A contact with a null denominazione is
     * simply skipped.
     */
    public static RubricaResponse extractRealDuplicates(RubricaResponse rubricaResponse, String denominazione) {

        List<Contatto> duplicateContactsList = new ArrayList<>();

        List<Contatto> outInList = rubricaResponse.getListaContatti();
        for (Contatto contatto : outInList) {
            if (denominazione.equals(contatto.getDenominazione())) {
                duplicateContactsList.add(contatto);
            }
        }

        RubricaResponse duplicateResponse = new RubricaResponse();
        duplicateResponse.setIdMyContact(rubricaResponse.getIdMyContact());
        duplicateResponse.setHeaders(rubricaResponse.getHeaders());
        duplicateResponse.setListaContatti(duplicateContactsList);

        return duplicateResponse;
    }

    private Observable<TipoAutenticazioneResponse> getAuthType() {
        return mDispositiveManager.tipoAutenticazione();
    }

    private void manageAuthTypeOk(TipoAutenticazioneResponse response, DettaglioContattoResponse contact) {
        // The progress dialog opened in verifyAuthType is closed here, before either verification
        // starts.
        mBaseFragment.hideProgressDialog();
        mAuthType = response;

        homonymy = false;

        // In the bypass branch the contact is treated as an overwrite: the action becomes UPDATE
        // and the update verification runs directly.
        if (isBypassHomonymousChoiceDialog()) {
            setAddContactAction(AddInRubricaConfirmationViewModel.Action.UPDATE);
            setRubricaOff(false);
            manageOverwriteVerification(contact);
        } else {
            // When each hook of ContactDetailSubscriber is called is decided in that class. This
            // override stores the transaction id and sets INSERT on success, posts the homonymy
            // dialog task for specific errors, and runs the insert-after-error runnable on the
            // activity's UI thread.
            final ContactDetailSubscriber contactDetailSubscriber = new ContactDetailSubscriber(mBaseFragment, contact) {
                @Override
                public void handleResult(Object object, DettaglioContattoResponse contatto) {
                    BaseContattoVerifyResponse updateContattoVerifyResponse = (BaseContattoVerifyResponse) object;
                    // Saved so the confirmation step can read it later through
                    // getIdTransazioneRubrica.
                    setIdTransazioneRubrica(updateContattoVerifyResponse.getIdTransazione());

                    mBaseFragment.onNoHomonymy(contatto);
                    setAddContactAction(AddInRubricaConfirmationViewModel.Action.INSERT);
                    setRubricaOff(false);
                }

                @Override
                public void handleSpecificError(ValidationException validationException, DettaglioContattoResponse contactToAdd) {
                    Runnable showHomonimiTask = new ShowHomonymyDialogRunnable(AddInRubricaViewModel.this, contactToAdd);
                    mHandler.post(showHomonimiTask);
                }

                @Override
                public void showSpecificError(ValidationException bfe, final FeatureView baseFragment) {
                    Runnable performInsertAfterErrorTask = new RubricaContactInsertRunnable(AddInRubricaViewModel.this, contact, bfe, baseFragment);
                    baseFragment.getActivity().runOnUiThread(performInsertAfterErrorTask);
                }
            };


            Observable<InsertContattoVerifyResponse> insertContattoVerifyResponseObservable = performInsertVerification(contact);

            insertContattoVerifyResponseObservable.subscribe(contactDetailSubscriber);
        }
    }

    /**
     * Builds the request from the contact and lets the fragment add trusted-beneficiary data. It
     * then strips the ids for insert, so binding happens on the request before the ids are
     * removed, and sends the request to the contact's rubrica.
     */
    private Observable<InsertContattoVerifyResponse> performInsertVerification(DettaglioContattoResponse contactToCheck) {
        boolean isAuthTypeVasco = SpanUtils.isAuthType(mAuthType, "VASCO");

        ContattoRequest contattoRequest = BaseContatto.contattoRequestFromDettaglioContattoResponse(contactToCheck);
        bindBeneficiariFidatiData(contattoRequest);
        BaseContatto.removeIdsForInsert(contattoRequest);
        InsertContattoVerifyRequest insertContattoVerifyRequest = new InsertContattoVerifyRequest(contattoRequest, isAuthTypeVasco, "");

        return mRubricaManager.verifyInsertOperation(contactToCheck.getIdRubricaAppartenenza(), insertContattoVerifyRequest);
    }

    /**
     * Unlike the insert path, this keeps the ids and also sends the contact id.
     * setTipoOperazione("UPDATE") runs after the bypass step, so the request leaves with that
     * operation type whatever setCurrentOperationType changed.
     */
    private Observable<UpdateContattoVerifyResponse> performUpdateVerification(DettaglioContattoResponse contactToCheck) {
        boolean isAuthTypeVasco = SpanUtils.isAuthType(mAuthType, "VASCO");

        ContattoRequest contattoRequest = BaseContatto.contattoRequestFromDettaglioContattoResponse(contactToCheck);
        bindBeneficiariFidatiData(contattoRequest);
        UpdateContattoVerifyRequest updateContattoVerifyRequest = new UpdateContattoVerifyRequest(contattoRequest, "UPDATE", isAuthTypeVasco, "");

        if (isBypassHomonymousChoiceDialog()) {
            UpdateContattoVerifyRequest.setCurrentOperationType(updateContattoVerifyRequest, "UPDATE", true);
        }

        updateContattoVerifyRequest.setTipoOperazione("UPDATE");

        return mRubricaManager.verifyUpdateOperation(contactToCheck.getIdRubricaAppartenenza(), contactToCheck.getIdContatto(), updateContattoVerifyRequest);

    }

    private void setIdTransazioneRubrica(String idTransazioneRubrica) {
        mIdTransazioneRubrica = idTransazioneRubrica;
    }

    public void bindBeneficiariFidatiData(ContattoRequest outMyFiducie) {

        mBaseFragment.bindBeneficariFidatiData(outMyFiducie);
    }

    /**
     * This body is identical to updateHomonymyBypass; which verification follows is decided only
     * by the bypass flag set beforehand.
     */
    public void checkHomonymy(final DettaglioContattoResponse dettaglioContattoResponse) {

        this.verifyAuthType(cleanUnusedType(dettaglioContattoResponse));


    }

    public AddInRubricaConfirmationViewModel.Action getAddContactAction() {
        return mAddContactAction;
    }

    public void setAddContactAction(AddInRubricaConfirmationViewModel.Action addContactAction) {
        this.mAddContactAction = addContactAction;
    }

    public DettaglioContattoResponse getContactToAdd() {
        return mContactToAdd;
    }

    public void setContactToAdd(DettaglioContattoResponse contactToAdd) {
        this.mContactToAdd = contactToAdd;
    }

    public String getIdTransazioneRubrica() {
        return mIdTransazioneRubrica;
    }

    /**
     * On failure the fragment receives null instead of a response, so setupMassimaliFidati must
     * accept null.
     */
    public void getMassimaliFidati() {
        Observable<MassimaliFidatiResponse> massimaliFidatiObservable = mRubricaManager.getMassimaliFidati();

        massimaliFidatiObservable.subscribe(new BPSSubscriber(mBaseFragment, false, false) {

            @Override
            public void onNext(Object object) {

                MassimaliFidatiResponse massimaliFidatiResponse = (MassimaliFidatiResponse)object;
                mBaseFragment.setupMassimaliFidati(massimaliFidatiResponse);
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);
                e.printStackTrace();
                mBaseFragment.setupMassimaliFidati(null);
            }
        });
    }

    public boolean getOmonimia() {
        return homonymy;
    }

    public boolean isBypassHomonymousChoiceDialog() {
        return mBypassHomonymousChoiceDialog;
    }

    public boolean isRubricaOff() {
        return rubricaOff;
    }

    public void setRubricaOff(boolean rubricaOff) {
        this.rubricaOff = rubricaOff;
    }

    public void manageOverwriteVerification(final DettaglioContattoResponse dettaglioContattoResponse) {

        // Only onNext is overridden, so any error in the update verification goes to
        // BPSSubscriber's own handling and no transaction id is stored.
        BPSSubscriber overwriteVerificationSubscriber = new BPSSubscriber(mBaseFragment, true, true, true) {

                    @Override
                    public void onNext(Object object) {
                        BaseContattoVerifyResponse updateContattoVerifyResponse = (UpdateContattoVerifyResponse) object;

                        setIdTransazioneRubrica(updateContattoVerifyResponse.getIdTransazione());

                        mBaseFragment.onOverwriteVerificationCompleted(dettaglioContattoResponse);
                    }

                };
        performUpdateVerification(dettaglioContattoResponse).subscribe(overwriteVerificationSubscriber);
    }

    public ValidationException getmBfe() {
        return mBfe;
    }

    public void setmBfe(ValidationException mBfe) {
        this.mBfe = mBfe;
    }

    public void setBypassHomonymousChoiceDialog(boolean bypassHomonymousChoiceDialog) {
        mBypassHomonymousChoiceDialog = bypassHomonymousChoiceDialog;
    }

    public void updateHomonymyBypass(final DettaglioContattoResponse contatto) {

        verifyAuthType(cleanUnusedType(contatto));

    }

    /**
     * onNext calls manageAuthTypeOk before writing the response into the session, so during that
     * call mDataManager.authTypeResponse still holds the earlier value. On error, the progress
     * dialog is hidden through a runnable posted on mHandler.
     */
    public void verifyAuthType(final DettaglioContattoResponse dettaglioContattoResponse) {
        mBaseFragment.showProgressDialog();

        Observable<TipoAutenticazioneResponse> tipoAutenticazioneResponseObservable = getAuthType();
        tipoAutenticazioneResponseObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber(mBaseFragment, true, true) {

                    @Override
                    public void onNext(Object object) {

                        manageAuthTypeOk((TipoAutenticazioneResponse) object, dettaglioContattoResponse);
                        mDataManager.authTypeResponse = (TipoAutenticazioneResponse) object;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        Runnable hideProgressTask = new HideProgressRunnable(AddInRubricaViewModel.this);
                        mHandler.post(hideProgressTask);
                    }
                });

    }

    /**
     * A listener for homonymy checks: it receives a filtered rubrica response and a denominazione
     * on success, and the throwable on failure.
     */
    public interface OnCheckOmonymyListener {
        void onHomonymyCheckCompleted(RubricaResponse outInRubricaResponseFilter, String staticContextDenominazione);

        void onHomonymyCheckError(Throwable throwable);
    }

}
