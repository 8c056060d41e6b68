/*
 * Thin entry point for logout that forwards to LogoutAPIService. The service is a public field, so
 * other code can read or replace it directly.
 */
package it.bps.scrigno.services.logout;

import javax.inject.Inject;

import rx.Observable;

import app.service.Placeholder;

public class LogoutManager extends Placeholder {

    public LogoutAPIService logoutAPIService;

    @Inject
    public LogoutManager(LogoutAPIService logoutAPIService){
        this.logoutAPIService = logoutAPIService;
    }

    public Observable<Void> logout(){
        return logoutAPIService.logout();
    }
}
