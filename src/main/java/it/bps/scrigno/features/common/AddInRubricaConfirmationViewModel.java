/*
 * Confirms an address-book contact insert or update that was already verified, using two
 * transaction ids that callers must set beforehand with setIdTransazione and
 * setIdTransazioneRubrica. executeAddInRubrica picks the server call from the Action value. Both
 * calls wrap getIdTransazione in an UpdateConfirmationTransactionIdRequest and pass
 * getIdTransazioneRubrica as a separate argument, so unset ids are sent as null. Outcomes are
 * wrapped in success or error task objects and posted to mHandler, and insertRubricaOff uses the
 * same handler to reach the view.
 */
package it.bps.scrigno.features.common;

import android.os.Handler;

import androidx.annotation.NonNull;

import app.core.beneficiario.detail.ValidationException;
import app.features.dispositiva.ContactInsertErrorTask;
import app.features.dispositiva.ContactInsertSuccessTask;
import app.features.dispositiva.ContactUpdateErrorTask;
import app.features.dispositiva.ContactUpdateSuccessTask;
import app.features.dispositiva.RubricaContactCallback;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.entities.rubrica.UpdateConfirmationTransactionIdRequest;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.services.rubrica.RubricaManager;

public class AddInRubricaConfirmationViewModel {
    private final RubricaManager mRubricaManager;
    public final RubricaContactCallback mMainView;
    /**
     * A Handler built without a Looper argument binds to the looper of the thread that constructs
     * this view model, and every result task below runs on that thread.
     */
    private Handler mHandler = new Handler();

    private String mIdTransazione;
    private String mIdTransazioneRubrica;

    public AddInRubricaConfirmationViewModel(@NonNull RubricaManager rubricaManager,
                                      @NonNull RubricaContactCallback mainView) {

        mRubricaManager = rubricaManager;
        mMainView = mainView;
    }

    /**
     * The success task receives the contact returned by the server, not the one passed in. The
     * error task receives the original contact together with the throwable.
     */
    private void insertContact(final DettaglioContattoResponse dettaglioContattoResponse) {
        BPSSubscriber updateContactSubscriber = new BPSSubscriber(mMainView, true, true, false) {

            @Override
            public void onNext(Object object) {

                DettaglioContattoResponse newDettaglioContatto = (DettaglioContattoResponse) object;
                Runnable successTask = new ContactInsertSuccessTask(AddInRubricaConfirmationViewModel.this,newDettaglioContatto);
                mHandler.post(successTask);
            }

            @Override
            public void onError(Throwable e) {

                // The base subscriber's error handling runs first; the insert-specific error task
                // is only queued afterwards.
                super.onError(e);
                Runnable errorTask = new ContactInsertErrorTask(AddInRubricaConfirmationViewModel.this, dettaglioContattoResponse, e);
                mHandler.post(errorTask);
            }
        };

        UpdateConfirmationTransactionIdRequest updateConfirmationTransactionIdRequest = new UpdateConfirmationTransactionIdRequest(getIdTransazione());
        // Insert targets only the contact's rubrica id, because a new contact has no contact id
        // yet.
        mRubricaManager.insertContact(dettaglioContattoResponse.getIdRubricaAppartenenza(), getIdTransazioneRubrica(), updateConfirmationTransactionIdRequest)
                .subscribe(updateContactSubscriber);
    }

    /**
     * Follows the same flow as insertContact, but also sends the existing contact id and reports
     * through the update task classes.
     */
    private void updateContact(final DettaglioContattoResponse dettaglioContattoResponse) {

        BPSSubscriber updateContactSubscriber = new BPSSubscriber(mMainView, true, true, false) {

            @Override
            public void onNext(Object object) {

                DettaglioContattoResponse newDettaglioContatto = (DettaglioContattoResponse) object;
                Runnable successTask = new ContactUpdateSuccessTask(AddInRubricaConfirmationViewModel.this,newDettaglioContatto);
                mHandler.post(successTask);
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);
                Runnable errorTask = new ContactUpdateErrorTask(AddInRubricaConfirmationViewModel.this, dettaglioContattoResponse, e);
                mHandler.post(errorTask);
            }
        };

        UpdateConfirmationTransactionIdRequest updateConfirmationTransactionIdRequest = new UpdateConfirmationTransactionIdRequest(getIdTransazione());
        mRubricaManager.updateContact(dettaglioContattoResponse.getIdRubricaAppartenenza(), dettaglioContattoResponse.getIdContatto(), getIdTransazioneRubrica(), updateConfirmationTransactionIdRequest)
                .subscribe(updateContactSubscriber);
    }

    /**
     * A null contact does nothing. A null action throws NullPointerException, as a switch on a
     * null enum does. Any other constant falls into the default branch and also does nothing.
     */
    public void executeAddInRubrica(DettaglioContattoResponse contactToAdd, Action action) {
        if (contactToAdd != null) {
            switch (action) {
                case INSERT:
                    insertContact(contactToAdd);
                    break;

                case UPDATE:
                    updateContact(contactToAdd);
                    break;

                default:
                    break;
            }
        }
    }

    public String getIdTransazione() {
        return mIdTransazione;
    }

    public void setIdTransazione(String idTransazione) {
        mIdTransazione = idTransazione;
    }

    public RubricaManager getRubricaManager() {
        return mRubricaManager;
    }

    public String getIdTransazioneRubrica() {
        return mIdTransazioneRubrica;
    }

    public void setIdTransazioneRubrica(String idTransazioneRubrica) {
        this.mIdTransazioneRubrica = idTransazioneRubrica;
    }




    /**
     * Makes no server call; it only forwards both arguments to mMainView.onRubricaOff on the
     * handler's thread.
     */
    public void insertRubricaOff(boolean rubricaOff, ValidationException bfe) {

        Runnable errorTask = () -> mMainView.onRubricaOff(rubricaOff, bfe);
        mHandler.post(errorTask);
    }

    /**
     * Tells executeAddInRubrica whether to call insertContact or updateContact.
     */
    public enum Action {INSERT, UPDATE}
}
