/*
 * Wraps the login endpoints so that the three login calls raise a busy flag when subscribed and
 * lower it when they complete or fail. Callers read the flag through isRequestingLogin. The
 * session check passes straight through and leaves the flag alone.
 */
package it.bps.scrigno.services.login;

import it.bps.scrigno.entities.AutenticazioneLoginForte;
import it.bps.scrigno.entities.AutenticazioneLoginForteRequest;
import it.bps.scrigno.entities.ConfermaBlocco;

import javax.inject.Inject;

import retrofit.RestAdapter;

import rx.Observable;

import app.service.ApiClientHolder;

public class LoginAPIService extends ApiClientHolder {

    private ILoginAPI loginAPI;

    /**
     * Set by doOnSubscribe and cleared by doOnTerminate around each login call.
     */
    private boolean isRequestingLogin;

    @Inject
    public LoginAPIService(RestAdapter restAdapter) {
        super(restAdapter);
        // The endpoint proxy is built once from the adapter here, and setLoginAPI may replace it
        // afterwards.
        this.loginAPI = restAdapter.create(ILoginAPI.class);
    }

    private void setRequestingLogin() {
        isRequestingLogin = true;
    }

    private void unsetRequestingLogin() {
        isRequestingLogin = false;
    }

    /**
     * Each subscription sets the flag again, so subscribing twice to the same Observable repeats
     * the request and the flag cycle.
     */
    public Observable<LoginForteResponse> effettuaLoginForte(ConfermaBlocco request) {
        return loginAPI.effettuaLoginForte(request)
                .doOnSubscribe(this::setRequestingLogin)
                .doOnTerminate(this::unsetRequestingLogin);
    }

    public boolean isRequestingLogin() {
        return isRequestingLogin;
    }

    public Observable<LoginResponse> login(NewLoginRequest request) {
        return loginAPI.login(request)
                .doOnSubscribe(this::setRequestingLogin)
                .doOnTerminate(this::unsetRequestingLogin);
    }

    /**
     * Affects only calls made after it; Observables already returned keep the proxy they were
     * built from, because the request is created when the method runs.
     */
    public void setLoginAPI(ILoginAPI loginAPI) {
        this.loginAPI = loginAPI;
    }

    public Observable<AutenticazioneLoginForte> verificaLoginForte( AutenticazioneLoginForteRequest request) {
        return loginAPI.verificaLoginForte(request)
                .doOnSubscribe(this::setRequestingLogin)
                .doOnTerminate(this::unsetRequestingLogin);
    }

    /**
     * Unlike the login calls, this never changes isRequestingLogin.
     */
    public Observable<Object> verificaSessione() {
        return loginAPI.verificaSessione();
    }
}
