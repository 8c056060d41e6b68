/*
 * Thin layer over IImageProfileAPIService: fetchData passes straight through, so the service's
 * requesting flag is still set and cleared on the returned stream. The service field is public and
 * can be replaced.
 */
package it.bps.scrigno.services.profilo;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observable;

import app.service.Placeholder;

public class ImageProfileManager extends Placeholder {

    public IImageProfileAPIService imageProfileAPIService;

    @Inject
    public ImageProfileManager(final IImageProfileAPIService imageProfileAPIService) {
        this.imageProfileAPIService = imageProfileAPIService;

    }

    public Observable<ResponseBody> fetchData() {
        return imageProfileAPIService.fetchData();
    }

}
