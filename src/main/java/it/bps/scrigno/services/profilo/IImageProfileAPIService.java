/*
 * Wraps the Retrofit image API and tracks whether a fetch is running: fetchData sets the flag on
 * subscribe and clears it when the stream completes or errors.
 */
package it.bps.scrigno.services.profilo;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit.RestAdapter;

import rx.Observable;

import app.service.ApiClientHolder;

public class IImageProfileAPIService extends ApiClientHolder {

    private IImageProfileAPI imageProfileAPI;

    private boolean isRequesting;

    @Inject
    public IImageProfileAPIService(final RestAdapter restAdapter) {
        super(restAdapter);
        imageProfileAPI = restAdapter.create(IImageProfileAPI.class);

    }

    private void setRequesting() {
        isRequesting = true;
    }

    private void unsetRequesting() {
        isRequesting = false;
    }

    public Observable<ResponseBody> fetchData() {

        return imageProfileAPI.fetchData()
                .doOnSubscribe(this::setRequesting)
                .doOnTerminate(this::unsetRequesting);
    }

    public boolean isRequestingLogin() {
        return isRequesting;
    }



    /**
     * Replaces the API built in the constructor; later fetchData calls use the new one, while
     * streams already returned keep the old.
     */
    public void setLoginAPI(final IImageProfileAPI api) {
        imageProfileAPI = api;
    }
}
