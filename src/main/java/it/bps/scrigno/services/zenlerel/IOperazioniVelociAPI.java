package it.bps.scrigno.services.zenlerel;

import it.bps.scrigno.entities.zenlerel.CodiceConfermaOperazioneVeloce;
import it.bps.scrigno.entities.zenlerel.DatiTransazioneOperazioneVeloce;
import it.bps.scrigno.entities.zenlerel.OperazioneVeloceDeserializationWrapper;
import it.bps.scrigno.entities.zenlerel.TransazioneOperazioneVeloce;

import java.util.List;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

import rx.Observable;

/**
 * Retrofit endpoints for quick operations (the paths the mock client answers).
 */
public interface IOperazioniVelociAPI {

    @GET("/v2.0/utente/operazioniveloci")
    Observable<List<OperazioneVeloceDeserializationWrapper>> getOperazioniVeloci();

    @POST("/v1.0/utente/operazioniveloci")
    Observable<Response> addOperazione(@Body OperazioniVelociManager.NuovaOperazioneVeloce body);

    @PUT("/v1.0/utente/operazioniveloci/{idOperazioneVeloce}")
    Observable<OperazioniVelociEditRequest> editOperazione(@Path("idOperazioneVeloce") long idOperazioneVeloce,
            @Body OperazioniVelociEditRequest body);

    @DELETE("/v1.0/utente/operazioniveloci/{idOperazioneVeloce}")
    Observable<Response> removeOperazione(@Path("idOperazioneVeloce") long idOperazioneVeloce);

    @POST("/v2.0/utente/operazioniveloci/{idOperazioneVeloce}/transazioni")
    Observable<TransazioneOperazioneVeloce> verifica(@Path("idOperazioneVeloce") long idOperazioneVeloce,
            @Body DatiTransazioneOperazioneVeloce body);

    @PUT("/v2.0/utente/operazioniveloci/{idOperazioneVeloce}/transazioni/{idTransazione}")
    Observable<Response> conferma(@Path("idOperazioneVeloce") long idOperazioneVeloce,
            @Path("idTransazione") String idTransazione, @Body CodiceConfermaOperazioneVeloce body);
}
