/*
 * Runs the authenticated delete of one RicaricaCartaRicorrente from the confirmation footer of the
 * summary. delete fetches the authentication type, has the container authenticate the user, then
 * verifies and confirms the delete through the model's manager. The verified result is mapped
 * through EmitBooleanFunc over the model, while the subscriber's success action is a no-op.
 * Failures go to handleError, which restarts the whole sequence for one specific error code and
 * reports every other error to the container.
 */
package it.bps.scrigno.features.ricarichericorrenti.riepilogo;

import android.app.Activity;

import app.core.beneficiario.detail.ValidationException;

import it.bps.scrigno.entities.AuthenticationResult;
import it.bps.scrigno.entities.ricarichericorrenti.RicaricaCartaRicorrente;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.popso.SCRIGNOapp.R;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import mirarix.container.RicaricheRicorrentiContainerView;
import mirarix.summary.ConfirmDeleteFunc;
import mirarix.summary.EmitBooleanFunc;
import mirarix.summary.NoOpBooleanAction;
import mirarix.summary.RicorrenzaDeleteRiepilogoModel;

/**
 *
 * ViewModel che gestisce l'operazione di eliminazione di una ricorrenza. L'eliminazione avviene in seguito
 * all'autenticazione
 *
 */
public class RiepilogoDeleteRicorrenzaFooterViewModel implements ViewModelWithLayoutResourceId {

    private RicaricaCartaRicorrente ricaricaCartaRicorrente;
    /**
     * Replaced by each delete call; onViewDestroyed unsubscribes whichever one is current.
     */
    private Subscription subscription;
    private RicaricheRicorrentiContainerView containerView;
    private RicorrenzaDeleteRiepilogoModel model;
    private LabelResolver resourceProvider;
    private int layoutResourceId;
    /**
     * Compared case-insensitively with ValidationException.code in handleError.
     */
    private static final String ERRORWRONGCODE = "SEC306";
    /**
     * Once set, it is passed to every later authenticate call so the dialog can show it; nothing
     * here clears it.
     */
    private ValidationException exceptionToShowAsFeedbackInDialog = null;

    public RiepilogoDeleteRicorrenzaFooterViewModel(int layoutResourceId,
                                                    RicaricheRicorrentiContainerView containerView,
                                                    RicorrenzaDeleteRiepilogoModel model,
                                                    RicaricaCartaRicorrente ricaricaCartaRicorrente,
                                                    LabelResolver resourceProvider) {
        this.layoutResourceId = layoutResourceId;
        this.containerView = containerView;
        this.model = model;
        this.ricaricaCartaRicorrente = ricaricaCartaRicorrente;
        this.resourceProvider = resourceProvider;

    }

    private void setLoadingData(boolean isLoadingData){
        containerView.setLoading(isLoadingData);
    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void onViewCreated(Activity activity) {

    }

    @Override
    public void onViewDestroyed() {
        subscription.unsubscribe();
    }

    @Override
    public int getLayoutResourceId() {
        return layoutResourceId;
    }

    public void delete() {
        RiepilogoDeleteRicorrenzaFooterViewModel thisObject = this;

        // Loading shows from subscription until the outer chain ends, so it stays on through the
        // authentication step.
        this.subscription = model.manager
                .getAutenticazioneType()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> setLoadingData(true))
                .doOnTerminate(() -> setLoadingData(false))
                .flatMap(autenticazione -> containerView.authenticate(autenticazione, exceptionToShowAsFeedbackInDialog))
                .flatMap(authenticationResult  -> verifyAuthentication(authenticationResult))
                .subscribe(NoOpBooleanAction.INSTANCE,
                           error -> {
                            thisObject.handleError((Throwable) error);
                           });
    }

    /**
     * Only a ValidationException whose code matches ERRORWRONGCODE is retried, with no limit, so
     * each such failure asks the user to authenticate again. Everything else reaches
     * operationFailed, with a non-validation error wrapped in a new ValidationException carrying
     * the generic message.
     */
    private void handleError(Throwable error){

        boolean exceptionMapped = false;
        if (error instanceof ValidationException) {
            ValidationException e = (ValidationException) error;
            //we map to authentication the specific error for wrong input data
            if (ERRORWRONGCODE.equalsIgnoreCase(e.code)) {
                exceptionMapped = true;
                exceptionToShowAsFeedbackInDialog = e;
                // Restarts from fetching the authentication type; the stored exception goes into
                // the next authenticate call.
                delete();
            }
        }

        if(!exceptionMapped){
            ValidationException ex = ((error instanceof ValidationException) ?
                    (ValidationException) error : new ValidationException((resourceProvider.getStringResource(R.string.error_call_generic))));
            containerView.operationFailed(ex);
        }
    }

    /**
     * The verification carries the token's code only for Vasco results and the Identitel number
     * picked only for Identitel results; the confirmation carries
     * the code typed in the sheet, token or SMS. This inner chain toggles the loading indicator as
     * well as the outer one.
     */
    public Observable verifyAuthentication(AuthenticationResult result) {

            // Each step runs only if the previous one succeeded; an error at any step passes to
            // the outer subscriber and so to handleError.
            return model.manager.verifyDelete(ricaricaCartaRicorrente,
                    result.isVasco() ? result.getConfirmationCode() : null,
                    result.isIdentitel() ? result.getIdentitelNumber() : null)
                    .flatMap(new ConfirmDeleteFunc(model, ricaricaCartaRicorrente, result.getConfirmationCode()))
                    .map(new EmitBooleanFunc(model))
                    .doOnSubscribe(() -> setLoadingData(true))
                    .doOnTerminate(() -> setLoadingData(false));

    }
}
