package it.bps.scrigno.services.telsalia;

import retrofit.http.GET;

import rx.Observable;

/**
 * IOperatoriRicaricaCellulareAPI.java
 * Retrofit API declaration for fetch data from {@link IOperatoriRicaricaCellulareAPI#operatori()}
 */
@FunctionalInterface
public interface IOperatoriRicaricaCellulareAPI {

    /**
     * Takes no parameters. The operator list comes back wrapped in the response object.
     */
    @GET("/v1.0/operatoritelefonici")
    Observable<OperatoriTelsaLiaResponse> operatori();

}
