/*
 * Runs the settings screen where the user picks a default account and confirms the choice with
 * strong authentication. fetchListaRapporti loads the accounts, groups them by type into header
 * and account rows for the view, and records the position of the preferred one. save stores the
 * chosen account id, fetches the authentication type and branches on it: IDENTITEL goes straight
 * to a phone-number popup, while VASCO first opens the transaction and then shows its popup. The
 * dialogs call back into the generate and perform methods, which open the transaction or launch
 * the VASCO app, then check the typed code and execute the transaction with the stored transaction
 * id. mAuthType, mIdRapporto, mIdTransazione, mDefoultAccountVerifyResponse and mConfirmCode carry
 * state between these steps, so save has to run before any dialog callback.
 */
package it.bps.scrigno.features.impostazioni;

import android.content.res.Resources;
import android.os.Handler;

import androidx.annotation.NonNull;

import it.bps.scrigno.entities.impostazioni.DefaultAccountTransactionRequest;
import it.bps.scrigno.entities.impostazioni.DefaultAccountVerifyRequest;
import it.bps.scrigno.entities.impostazioni.DefaultAccountVerifyResponse;
import it.bps.scrigno.entities.impostazioni.Rapporto;
import it.bps.scrigno.entities.rubrica.ConfirmDelete;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.impostazioni.ImpostazioniManager;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import app.obtemex.presenter.SpanUtils;

import app.settings.actions.HeaderListItem;
import app.settings.actions.ListItem;
import app.settings.actions.NotifyOperationFailed;
import app.settings.actions.NotifyOperationFailedWithResult;
import app.settings.actions.NotifyOperationPerformed;
import app.settings.actions.NotifyOperationPerformedWithResult;
import app.settings.actions.RapportoListItem;
import app.settings.actions.SecurityErrorView;
import app.data.UserPreferences;
import app.data.UserSession;
import app.core.beneficiario.detail.ValidationException;
import app.auth.dialog.OtpActionSheetDialog;
import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import app.log.Logger;

public class DefaultAccountViewModel {
    public OnSelectionListener mOnSelectionListener;
    public List<ListItem> items = new ArrayList<>();
    /**
     * Bound to the looper of the thread that builds the view model; the transaction subscribers
     * post their notify actions through it.
     */
    private Handler mHandler = new Handler();
    public final SecurityErrorView mMainView;
    private final DispositiveManager mDispositiveManager;
    private final ImpostazioniManager mImpostazioniManager;
    public UserPreferences mSharedPrefsManager;
    /**
     * Stays -1 until a loaded list contains a preferred account.
     */
    private int mLastItemSelectedPosition = -1;
    private final ImpostazioniDefaultAccountFragment mImpostazioniDefaultAccountFragment;
    private UserSession dataManager;
    private String mIdRapporto;
    /**
     * Set by manageAuthTypeOk; the VASCO flag of every verify and execute request is read from it.
     */
    private TipoAutenticazioneResponse mAuthType;
    private String mConfirmCode;

    /**
     * The error must be a ValidationException, since any other type fails the cast.
     */
    public void manageException(Throwable error) {
        ValidationException exception = (ValidationException) error;
        mMainView.showErrorMessage(((ValidationException) error).message, exception.retryable);
    }


    public int getLastItemSelectedPosition() {
        return mLastItemSelectedPosition;
    }

    public void setLastItemSelectedPosition(int lastItemSelectedPosition) {
        this.mLastItemSelectedPosition = lastItemSelectedPosition;
    }

    public DefaultAccountVerifyResponse getmDefoultAccountVerifyResponse() {
        return mDefoultAccountVerifyResponse;
    }

    private DefaultAccountVerifyResponse mDefoultAccountVerifyResponse;
    private String mIdTransazione;

    public DefaultAccountViewModel(SecurityErrorView mainView, DispositiveManager dispositiveManager, ImpostazioniManager impostazioniManager, UserPreferences sharedPrefsManager, ImpostazioniDefaultAccountFragment impostazioniDefaultAccountFragment, UserSession dataManager) {
        mMainView = mainView;
        mDispositiveManager = dispositiveManager;
        mImpostazioniManager = impostazioniManager;
        mSharedPrefsManager = sharedPrefsManager;
        mImpostazioniDefaultAccountFragment = impostazioniDefaultAccountFragment;
        this.dataManager = dataManager;

    }

    /**
     * Only IDENTITEL blanks the stored transaction id, so the next verify call is made from
     * scratch. VASCO keeps the id from verifyOperation.
     */
    public void manageWrongCodeError() {
        if ("IDENTITEL".equalsIgnoreCase(mAuthType.getModAuth().getCode())) {
            mIdTransazione = "";

        }
    }

    /**
     * Wraps each account in an item view model in list order. If several are preferred, the index
     * of the last one is kept. If none is, the stored position is left as it was.
     */
    public List<DefaultRapportoItemViewModel> prepareData(ArrayList<Rapporto> listaRapporti) {
        List<DefaultRapportoItemViewModel> result = new ArrayList<>();

        int counter = 0;
        for (Rapporto r : listaRapporti) {
            DefaultRapportoItemViewModel item = new DefaultRapportoItemViewModel();
            item.setModel(r);
            result.add(item);
            if (r.isPreferito())
                mLastItemSelectedPosition = counter;
            counter++;
        }

        return result;
    }


    /**
     * First step of the confirmation flow. The account id and listener are kept for the later
     * steps, and the auth type is also copied into the session so generateVasco can pass it to the
     * app launcher.
     */
    public void save(String idRapporto, OnSelectionListener onSelectionListener) {
        mIdRapporto = idRapporto;
        mOnSelectionListener = onSelectionListener;

        mDispositiveManager.tipoAutenticazione()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber(mMainView, true, true) {
                    @Override
                    public void onNext(Object o) {
                        manageAuthTypeOk((TipoAutenticazioneResponse) o);
                        dataManager.authTypeResponse = (TipoAutenticazioneResponse) o;
                    }
                });


    }

    private void gestioneIdentitelDoppioNumero() {

        // Only called when exactly two numbers are present, so both indexes exist.
        String num1 = mAuthType.getNumeriTelefono().get(0).getNumeroTelIdentitel();
        String num2 = mAuthType.getNumeriTelefono().get(1).getNumeroTelIdentitel();

        // The popup takes a 1-based choice: 1 when the first number is flagged as default,
        // otherwise 2, even if neither number is flagged.
        int defaultItem = mAuthType.getNumeriTelefono().get(0).isDefault() ? 1 : 2;

        mMainView.showTwoDigitIdentitelPopup(num1, num2, defaultItem);
    }

    /**
     * Reached directly for IDENTITEL, and for VASCO only after the transaction has been opened.
     * Any other auth mode shows nothing.
     */
    private void goToSecondStep() {

        mMainView.hideKeyboards();


        if ("IDENTITEL".equalsIgnoreCase(mAuthType.getModAuth().toString())) {
            // Exactly two numbers get the choice popup. Any other count falls through to the
            // single-number popup, which uses the first entry.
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
     * Hides the progress shown by the auth-type subscriber and stores the response before
     * branching, because the next steps read it from mAuthType.
     */
    private void manageAuthTypeOk(TipoAutenticazioneResponse tipoAutenticazioneResponse) {

        mMainView.hideProgressDialog();
        mAuthType = tipoAutenticazioneResponse;

        String modAuth = tipoAutenticazioneResponse.getModAuth().toString();


        if ("IDENTITEL".equalsIgnoreCase(modAuth)) {

            goToSecondStep();

        } else if ("VASCO".equalsIgnoreCase(modAuth)) {

            verifyOperation();


        }
    }

    private void manageSingleNumberIdentitel() {

        String currentNumber = mAuthType.getNumeriTelefono().get(0).getNumeroTelIdentitel();
        mMainView.showSingleDigitIdentitelPopup(currentNumber, mAuthType.getModAuth().toString(), mAuthType);


    }

    /**
     * Opens the transaction with an empty code (VASCO path). The response and its transaction id
     * must be stored before goToSecondStep shows the VASCO popup, because generateVasco and the
     * final execute read them.
     */
    private void verifyOperation() {


        BPSSubscriber subscriberVerifyOperation = new BPSSubscriber(mMainView, true, true) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mMainView.hideProgressDialogThreadUI();

            }

            @Override
            public void onNext(Object o) {
                DefaultAccountVerifyResponse verifyResponse = (DefaultAccountVerifyResponse) o;
                mDefoultAccountVerifyResponse = verifyResponse;
                mIdTransazione = verifyResponse.getIdTransazione();
                goToSecondStep();
                mMainView.hideProgressDialogThreadUI();


            }
        };

        performVerification("").subscribe(subscriberVerifyOperation);
    }

    /**
     * IDENTITEL step after a number is picked: opens the transaction, passing the dialog's value
     * as the verify code. The new transaction id then replaces any earlier one before the
     * second-step popup is shown on the same dialog.
     */
    public void askForSMS(final OtpDialogView dialog, final String getmDefoultAccountVerifyResponse1) {
        BPSSubscriber subscriberAskForSms = new BPSSubscriber(mMainView, false, true) {


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mMainView.hideProgressDialogThreadUI();
            }

            @Override
            public void onNext(Object o) {
                mDefoultAccountVerifyResponse = (DefaultAccountVerifyResponse) o;
                mIdTransazione = mDefoultAccountVerifyResponse.getIdTransazione();
                mMainView.hideProgressDialog();

                mMainView.showPopupIdentitelStep2(dialog);

            }
        };

        performVerification(getmDefoultAccountVerifyResponse1).subscribe(subscriberAskForSms);
    }

    public void fetchListaRapporti() {

        // On success the list goes to manageListaRapporti.
        mImpostazioniManager.listaRapportiPreferibiliFull().subscribe(new BPSSubscriber(mMainView, true, true) {
            @Override
            public void onNext(Object o) {
                Logger.printDebug("PREFERIBILI = " + o.toString(), this);

                ArrayList<Rapporto> list = (ArrayList<Rapporto>) o;
                manageListaRapporti(list);

            }
        });
    }

    /**
     * Positions count header rows as well, so they match indexes in items. For example, with one
     * type holding two accounts, the header takes 0 and the accounts take 1 and 2. Account 1 is
     * odd and gets the white colour, account 2 is even and gets grey. If account 2 is preferred,
     * the stored position becomes 2.
     */
    public void manageListaRapporti(ArrayList<Rapporto> list) {


        Map<String, List<Rapporto>> resultMap = toMap(list);
        int count = 0;
        // Keys come in the TreeMap's descending order, so groups appear with type codes sorted in
        // reverse.
        for (String key : resultMap.keySet()) {


            HeaderListItem headerListItem = new HeaderListItem(key);
            items.add(headerListItem);
            count += 1;
            for (Rapporto r : resultMap.get(key)) {


                final RapportoListItem rapportoListItem = new RapportoListItem(r);
                if (r.isPreferito())
                    mLastItemSelectedPosition = count;

                rapportoListItem.position = count % 2 == 0 ? R.color.ricarica_grey_back : R.color.text_white;


                items.add(rapportoListItem);
                count += 1;

            }
        }

        mMainView.onDataAvailableitem(items);
    }

    @NonNull
    private Map<String, List<Rapporto>> toMap(@NonNull List<Rapporto> list) {
        // The reverse-order comparator puts, for example, code "DR" before "CC". Within each group
        // accounts keep the order of the input list.
        Map<String, List<Rapporto>> diagnosisTypeListMap = new TreeMap<>(Collections.<String>reverseOrder());

        List<Rapporto> diagnosisTypeList;

        for (Rapporto t : list) {

            diagnosisTypeList = diagnosisTypeListMap.get(t.getTipologiaRapporto().getCode());

            if (diagnosisTypeList == null) {

                diagnosisTypeList = new ArrayList<>();
                diagnosisTypeListMap.put(t.getTipologiaRapporto().getCode(), diagnosisTypeList);
            }
            diagnosisTypeList.add(t);
        }
        return diagnosisTypeListMap;
    }

    /**
     * Final step for dialog-based codes. The code is read from the dialog and checked before any
     * call is made, and a failed check leaves the dialog showing the reason.
     */
    public void performOperation(final OtpDialogView dialog) {


        mConfirmCode = dialog.getOtpCode();

        if (!validateConfirmCode(dialog, mMainView.getResources()))
            return;

        BPSSubscriber transactionBPSSubscriber = new DialogOperationSubscriber() {
            @Override
            public void onError(Throwable e) {
                // Outcomes are posted to the handler with the dialog, so the notify actions can
                // reach both this view model, through owner, and the dialog that started the
                // operation.
                mHandler.post(new NotifyOperationFailedWithResult(this,
                        dialog,
                        e));
            }

            @Override
            public void onNext(Object o) {
                mHandler.post(
                        new NotifyOperationPerformedWithResult(this,
                                dialog)
                );
            }
        };

        // The typed code goes in a ConfirmDelete together with the VASCO flag, and is sent with
        // the account and transaction ids stored by the earlier steps.
        DefaultAccountTransactionRequest confirmCodeDelete = new DefaultAccountTransactionRequest(SpanUtils.hasModAuth(mAuthType, "VASCO"), new ConfirmDelete(mConfirmCode));

        this.mImpostazioniManager.executeTransaction(mIdRapporto, mIdTransazione, confirmCodeDelete).subscribe(transactionBPSSubscriber);


    }

    /**
     * Executes the transaction using the code, account id, transaction id and auth type stored by
     * earlier steps, without the validateConfirmCode check. Results are reported through the
     * dialog-less notify actions.
     */
    public void effettuaChiamataConOtp(String confirmCode) {


        BPSSubscriber transactionBPSSubscriber = new OperationSubscriber() {
            @Override
            public void onError(Throwable e) {
                {
                    mHandler.post(new NotifyOperationFailed(this,
                            e));
                }
            }

            @Override
            public void onNext(Object o) {

                {
                    mHandler.post(new NotifyOperationPerformed(this));
                }

            }
        };

        DefaultAccountTransactionRequest dRequest = new DefaultAccountTransactionRequest(SpanUtils.hasModAuth(mAuthType, "VASCO"), new ConfirmDelete(mConfirmCode));

        this.mImpostazioniManager.executeTransaction(mIdRapporto, mIdTransazione, dRequest).subscribe(transactionBPSSubscriber);

    }

    /**
     * Both the VASCO and IDENTITEL confirm buttons end in performOperation. Only the VASCO path
     * runs the keyboard and error-clearing steps twice.
     */
    public void performVasco(OtpDialogView dialog) {
        mMainView.hideKeyboards();
        mMainView.clearErrorMessageSecurity(dialog);
        performIdentitel(dialog);
    }

    public void performIdentitel(OtpDialogView dialog) {
        mMainView.hideKeyboards();
        mMainView.clearErrorMessageSecurity(dialog);
        performOperation(dialog);

    }

    public void generateIdentitel(final OtpDialogView dialog, String mIdentitel) {
        mMainView.hideKeyboards();
        mMainView.clearErrorMessageSecurity(dialog);
        askForSMS(dialog, mIdentitel);

    }

    /**
     * Launches the VASCO app using the URI from the verify response stored by verifyOperation,
     * together with the auth type saved in the session by save.
     */
    public void generateVasco(OtpDialogView dialog) {
        mMainView.hideKeyboards();
        mMainView.clearErrorMessageSecurity(dialog);

        // Any failure, including a missing verify response, is logged and shown on the dialog, and
        // the app launch is skipped. The URI is null when the response has no OTP authentication.
        try {
            Utils.openVascoApp(mImpostazioniDefaultAccountFragment,
                    mDefoultAccountVerifyResponse.getAutenticazioneOtp() != null ? mDefoultAccountVerifyResponse.getAutenticazioneOtp().getUriVasco() : null,
                    dataManager.authTypeResponse);
        } catch (Exception E) {
            Logger.errorWithTrace("ERRORE", E, DefaultAccountViewModel.class);
            mMainView.showErrorMessageSecurity(dialog, mImpostazioniDefaultAccountFragment.getString(R.string.dispositive_sms_text));

        }
    }

    /**
     * Shows the error of a failed operation: a wrong code is handled by the
     * SMS or action sheet dialog that sent it, anything else gets a generic
     * error message.
     *
     * @param dialog The dialog that started the operation.
     * @param t      The exception thrown by the operation.
     */
    public void manageException(OtpDialogView dialog, Throwable t) {
        // Same cast precondition as the single-argument overload.
        ValidationException e = (ValidationException) t;

        if (RiepilogoDispositivaFragment.checkWrongCode(e.code) && dialog instanceof SmsOtpDialog) {
            mMainView.manageErrorWrongCodeIdentitel(dialog, t);
        } else if (RiepilogoDispositivaFragment.checkWrongCode(e.code) && dialog instanceof OtpActionSheetDialog) {
            mMainView.manageErrorWrongCodeActionsheet(dialog, t);
        } else {
            mMainView.showErrorMessage(e.message, e.retryable);
        }

    }


    /**
     * Checks in order. An empty code gives the "not requested" message. A trimmed length other
     * than 6 gives the length message, so "12345" fails while " 123456 " passes. With no verify
     * response stored yet, the generic SMS message is shown. Only when all checks pass does it
     * return true without touching the dialog.
     */
    private boolean validateConfirmCode(OtpDialogView dialog, Resources resources) {
        int messageID = 0;

        if ("".equalsIgnoreCase(mConfirmCode)) {

            messageID = R.string.dispositive_sms_norichiesta;

        } else if (mConfirmCode.trim().length() != 6) {

            messageID = R.string.dispositive_sms_validation_length;
        } else if (mDefoultAccountVerifyResponse != null) {
            return true;
        } else {

            messageID = R.string.dispositive_sms_text;
        }

        mMainView.showErrorMessageSecurity(dialog, resources.getString(messageID));
        return false;
    }

    /**
     * Shows the progress dialog at call time, before the caller subscribes. Each subscriber
     * therefore hides it on both success and error.
     */
    private Observable<DefaultAccountVerifyResponse> performVerification(final String confirmCode) {

        mMainView.showProgressDialog();


        boolean supportVasco = SpanUtils.hasModAuth(mAuthType, "VASCO");


        DefaultAccountVerifyRequest defaultAccountVerifyRequest = new DefaultAccountVerifyRequest(supportVasco, confirmCode);

        return mImpostazioniManager.openTransaction(mIdRapporto, defaultAccountVerifyRequest);
    }


    public interface OnSelectionListener {
        void onSelectionPerformed();

        void onSelectionError();
    }

    /**
     * Subscriber of the default-account transaction signed with an OTP typed on the page; the
     * notify actions reach the view model through owner.
     */
    public abstract class OperationSubscriber extends BPSSubscriber<Object> {
        /**
         * Lets the notify actions reach the view model from the subscriber, because inside the
         * anonymous subclasses this refers to the subscriber.
         */
        public final DefaultAccountViewModel owner = DefaultAccountViewModel.this;

        public OperationSubscriber() {
            super(mMainView, true, true);
        }
    }

    /**
     * Subscriber of the default-account transaction signed in an OTP dialog, handed on to the
     * notify actions with the dialog.
     */
    public abstract class DialogOperationSubscriber extends BPSSubscriber<Object> {
        public final DefaultAccountViewModel owner = DefaultAccountViewModel.this;

        public DialogOperationSubscriber() {
            super(mMainView, true, true);
        }
    }
}
