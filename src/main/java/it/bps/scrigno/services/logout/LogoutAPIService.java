/*
 * Wraps the logout endpoint with the same busy-flag pattern as the login service. logout posts a
 * fixed empty body and raises isRequestingLogin from subscription until completion or error. The
 * constructor builds the proxy from the RestAdapter, and setLoginAPI replaces it only for later
 * calls.
 */
package it.bps.scrigno.services.logout;

import javax.inject.Inject;

import retrofit.RestAdapter;

import rx.Observable;

import app.service.ApiClientHolder;

public class LogoutAPIService  extends ApiClientHolder {

    private ILogoutAPI loginAPI;

    private boolean isRequestingLogin;

    @Inject
    public LogoutAPIService(RestAdapter restAdapter) {
        super(restAdapter);
        this.loginAPI = restAdapter.create(ILogoutAPI.class);
    }

    private void setRequestingLogin() {
        isRequestingLogin = true;
    }

    private void unsetRequestingLogin() {
        isRequestingLogin = false;
    }


    public boolean isRequestingLogin() {
        return isRequestingLogin;
    }

    public Observable<Void> logout() {
        // The body is fixed, so callers pass nothing, and the request runs only once subscribed.
        return loginAPI.logout("")
                .doOnSubscribe(this::setRequestingLogin)
                .doOnTerminate(this::unsetRequestingLogin);
    }

    public void setLoginAPI(ILogoutAPI loginAPI) {
        this.loginAPI = loginAPI;
    }
}
