package it.bps.scrigno.services.logout;

import javax.inject.Inject;

import rx.Observable;

import app.core.common.framework.service.BaseManager;

/**
 * Passes logout straight through. The service field is public and not final, so it can be
 * replaced.
 */
public class LogoutManager extends BaseManager {

    public LogoutAPIService logoutAPIService;

    @Inject
    public LogoutManager(LogoutAPIService logoutAPIService){
        this.logoutAPIService = logoutAPIService;
    }

    public Observable<Void> logout(){
        return logoutAPIService.logout();
    }
}
