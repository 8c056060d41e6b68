/*
 * Retrofit interface whose single GET call returns the raw fetchImage response body as an
 * Observable.
 */
package it.bps.scrigno.services.profilo;

import okhttp3.ResponseBody;

import retrofit.http.GET;

import rx.Observable;

@FunctionalInterface
public interface IImageProfileAPI {
    @GET("/v1.0/fetchImage")
    Observable<ResponseBody> fetchData();

}
