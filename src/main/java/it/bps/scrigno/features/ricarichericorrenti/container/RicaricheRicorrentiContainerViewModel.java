/*
 * Holds the container layout's state: a bindable loading flag that data binding observes, and an
 * authentication entry point that forwards to the AuthFlowLauncher given at construction.
 * dataManager is filled by field injection after construction, so it stays null until
 * injectDataManager runs. authenticate reads dataManager first, so it may only be called after
 * that injection.
 */
package it.bps.scrigno.features.ricarichericorrenti.container;

import android.app.Activity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import it.bps.scrigno.entities.Autenticazione;
import it.bps.scrigno.entities.AuthenticationResult;
import it.bps.scrigno.entities.bonifico.Importo;
import it.bps.scrigno.helpers.features.ViewDestroyListener;

import javax.inject.Inject;

import rx.Observable;

import app.auth.flow.AuthFlowLauncher;
import app.data.UserSession;
import app.core.beneficiario.detail.ValidationException;
import it.popso.SCRIGNOapp.BR;

public class RicaricheRicorrentiContainerViewModel extends BaseObservable implements ViewDestroyListener {
    private AuthFlowLauncher bpsAuthManager;

    /**
     * This defaults to false, so no loading screen shows until setShowLoadingScreen(true) is
     * called.
     */
    private boolean showLoadingScreen;

    @Inject
    public UserSession dataManager;

    public RicaricheRicorrentiContainerViewModel(AuthFlowLauncher authFlowLauncher) {
        bpsAuthManager = authFlowLauncher;
    }

    public void onViewCreated() {
    }

    public void onViewCreated(Activity activity) {
    }

    @Override
    public void onViewDestroyed() {

    }

    @Bindable
    public boolean isShowLoadingScreen() {
        return showLoadingScreen;
    }

    public void setShowLoadingScreen(boolean showLoadingScreen) {
        // The field is set before notifying, so listeners that read isShowLoadingScreen see the
        // new value; the notification is sent on every call, even when the value does not change.
        this.showLoadingScreen = showLoadingScreen;
        // id di binding generato per showLoadingScreen
        this.notifyPropertyChanged(BR.showLoadingScreen);

    }

    /**
     * Gestisce il processo di autenticazione.
     *
     * @param op                        operazione da autorizzare
     * @param customValidationException eccezione passata al gestore dell'autenticazione
     * @param activity                  riferimento a activity tramite cui chiamare metodo
     */
    public Observable<AuthenticationResult> authenticate(Autenticazione op, Activity activity, ValidationException customValidationException) {
        Importo importo = dataManager.importo;
        // The launcher takes the exception first, then the operation, then the activity, and its
        // Observable is returned unchanged, with no scheduling added here.
        return bpsAuthManager.createAuthObservable(customValidationException, op, activity);
    }
}
