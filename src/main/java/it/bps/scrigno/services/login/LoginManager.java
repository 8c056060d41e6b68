/*
 * Entry point for login flows that forwards each call to LoginAPIService, building the request
 * body first for a credential login. createBody builds a HelperComponentImpl, requires its
 * dataManager to be non-null, and writes the username and device id into the shared
 * UserSession.instance before creating the request. Because login calls createBody at once, the
 * session fields change even if the returned Observable is never subscribed or the login fails.
 * The other three methods hand their arguments to the service unchanged.
 */
package it.bps.scrigno.services.login;

import it.bps.scrigno.entities.AutenticazioneLoginForte;
import it.bps.scrigno.entities.AutenticazioneLoginForteRequest;
import it.bps.scrigno.entities.ConfermaBlocco;

import java.util.Objects;

import javax.inject.Inject;

import rx.Observable;

import app.data.UserSession;
import app.di.CoreModule;
import app.di.HelperComponentImpl;
import app.service.Placeholder;

public class LoginManager extends Placeholder {

    private LoginAPIService loginAPIService;

    private NewLoginRequest createBody(String username, String password, String confirmationToken, String idDevice, String userAgent) {

        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.coreModule = new CoreModule();
        // Throws NullPointerException here if the built component returns no dataManager; in that
        // case the session keeps its old values and no request is made.
        Objects.requireNonNull(builder.build().dataManager());

        // remember the user and the device of this login
        UserSession session = UserSession.instance;
        session.username = username;
        session.idDevice = idDevice;

        // The raw idDevice is stored in the session, while the request gets the encoded form.
        return new NewLoginRequest(username, password, confirmationToken, idDevice, userAgent);
    }

    @Inject
    public LoginManager(LoginAPIService loginAPIService) {
        this.loginAPIService = loginAPIService;
    }

    public Observable<LoginForteResponse> effettuaLoginForte(ConfermaBlocco confermaBlocco) {
        return loginAPIService.effettuaLoginForte(confermaBlocco);
    }

    public Observable<LoginResponse> login(String username, String password, String confirmationToken, String idDevice,String userAgent) {
        return loginAPIService.login(createBody(username, password, confirmationToken, idDevice, userAgent));
    }

    public Observable<AutenticazioneLoginForte> verificaLoginForte(AutenticazioneLoginForteRequest request) {
        return loginAPIService.verificaLoginForte(request);
    }

    public Observable<Object> verificaSessione() {
        return loginAPIService.verificaSessione();
    }

}
