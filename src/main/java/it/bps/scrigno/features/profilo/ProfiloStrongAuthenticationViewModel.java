/*
 * Gives the strong-authentication screen its backend calls and holds that screen's state. The
 * three light/strong calls are forwarded to `ProfiloManager` and the authentication-type request
 * goes to `DispositiveManager`. Each call returns the manager's `Observable` unchanged, so callers
 * choose when to subscribe and on which thread. The remaining public fields store the switch
 * state, the choice, a confirmation code and the last responses. Nothing here reads them back
 * except the getters, so their meaning depends entirely on the callers that set them.
 */
package it.bps.scrigno.features.profilo;

import it.bps.scrigno.entities.ConfermaBlocco;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.dispositive.VerificaDispositivaChoiceResponse;
import it.bps.scrigno.services.profilo.LightStrongResponse;
import it.bps.scrigno.services.profilo.ProfiloManager;
import it.bps.scrigno.services.profilo.VerificaLoginRequest;

import javax.inject.Inject;

import rx.Observable;

public class ProfiloStrongAuthenticationViewModel {
    public ProfiloManager profiloManager;
    public DispositiveManager dispositiveManager;

    /**
     * Two switch values are kept: one as first loaded and one as currently set. This class never
     * compares them.
     */
    public boolean originalStateSwitch;
    public boolean stateSwitch;
    public boolean originalChoise;
    public boolean choise;
    public String codiceConferma;
    public TipoAutenticazioneResponse tipoAutenticazioneResponse;
    public VerificaDispositivaChoiceResponse verificaResponse;

    /**
     * Both managers come from injection. `ProfiloStrongAuthenticationViewModel_Factory` builds the
     * instance through this constructor.
     */
    @Inject
    public ProfiloStrongAuthenticationViewModel(ProfiloManager profiloManager, DispositiveManager dispositiveManager){
        this.profiloManager = profiloManager;
        this.dispositiveManager = dispositiveManager;
    }

    /**
     * Returns the manager's `Observable` directly, without subscribing or adding any scheduling.
     */
    public Observable<LightStrongResponse> lightStrongAutenticazione(){
        return this.profiloManager.lightStrongAutenticazione();
    }

    /**
     * Both arguments go to the manager unchanged, and so does its `Observable`.
     */
    public Observable<VerificaDispositivaChoiceResponse> effettuaLightStrongAutenticazione(String verificaChoiceRequest, ConfermaBlocco sapereCheck){
        return this.profiloManager.effettuaLightStrongAutenticazione(verificaChoiceRequest, sapereCheck);
    }

    public Observable<VerificaDispositivaChoiceResponse> verificaLightStrongAutenticazione(VerificaLoginRequest sapereCheck){
        return this.profiloManager.verificaLightStrongAutenticazione(sapereCheck);
    }

    /**
     * This is the only call that goes through `dispositiveManager`; all the others use
     * `profiloManager`.
     */
    public Observable<TipoAutenticazioneResponse> richieditipoAutenticazione() {
        return this.dispositiveManager.tipoAutenticazione();
    }

    public boolean isOriginalStateSwitch() {
        return originalStateSwitch;
    }

    public void setOriginalStateSwitch(boolean originalStateSwitch) {
        this.originalStateSwitch = originalStateSwitch;
    }

    public boolean isStateSwitch() {
        return stateSwitch;
    }

    public void setStateSwitch(boolean stateSwitch) {
        this.stateSwitch = stateSwitch;
    }

    /**
     * Returns `originalChoise` as stored; no comparison is done.
     */
    public boolean isOriginalChoiseChanged() {
        return originalChoise;
    }

    public void setOriginalChoise(boolean originalChoise) {
        this.originalChoise = originalChoise;
    }

    public boolean isChoise() {
        return choise;
    }

    public void setChoise(boolean choise) {
        this.choise = choise;
    }

    /**
     * Reads the same `choise` field as `isChoise()`, so both return the same value.
     */
    public boolean isChoiseChanged() {
        return choise;
    }

    public String getCodiceConferma() {
        return codiceConferma;
    }

    public void setCodiceConferma(String codiceConferma) {
        this.codiceConferma = codiceConferma;
    }

    public TipoAutenticazioneResponse getTipoAutenticazioneResponse() {
        return tipoAutenticazioneResponse;
    }

    public void setTipoAutenticazioneResponse(TipoAutenticazioneResponse tipoAutenticazioneResponse) {
        this.tipoAutenticazioneResponse = tipoAutenticazioneResponse;
    }

    public VerificaDispositivaChoiceResponse getVerificaResponse() {
        return verificaResponse;
    }

    public void setVerificaResponse(VerificaDispositivaChoiceResponse verificaResponse) {
        this.verificaResponse = verificaResponse;
    }
}
