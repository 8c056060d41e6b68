/*
 * Facade over two Retrofit interfaces created from the injected RestAdapter: one for the
 * authentication mode, one for recurring card top-ups. Each public method returns an rx Observable
 * and maps the raw reply to app types. Deletion takes two steps: verifyDelete yields a transaction
 * id, and confirmDelete sends it with the user's code. buildAutenticazione also writes into the
 * injected UserSession.
 */
package it.bps.scrigno.services.ricarichecartecontoricorrenti;

import app.service.ApiClientHolder;
import app.data.UserSession;
import app.melsavik.NonEmptyListPredicate;
import app.melsavik.MelsaVikDetailMapper;
import app.melsavik.MelsaVikListMapper;
import app.melsavik.VoidToTrueValidator;

import it.bps.scrigno.entities.Autenticazione;
import it.bps.scrigno.entities.AutenticazioneOtpRequest;
import it.bps.scrigno.entities.AutenticazioneType;
import it.bps.scrigno.entities.NumeroIdentitel;
import it.bps.scrigno.entities.NumeroTelefono;
import it.bps.scrigno.entities.enumeration.TipoAutenticazione;
import it.bps.scrigno.entities.ricarichericorrenti.RicaricaCartaRicorrente;
import it.bps.scrigno.services.dispositive.ITipoAutenticazioneAPI;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.solsavan.AutenticazioneSmsRequest;
import it.bps.scrigno.services.solsavan.CodiceConferma;
import it.bps.scrigno.services.solsavan.DatiTransazione;
import it.bps.scrigno.services.solsavan.Transazione;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.RestAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RicaricheRicorrentiManager extends ApiClientHolder {

    private final IRicaricheCarteContoRicorrenti iRicaricheCarteContoRicorrenti;
    private final ITipoAutenticazioneAPI iTipoAutenticazioneAPI;
    /**
     * Field-injected, so it stays null until injection completes after construction.
     */
    @Inject public UserSession dataManager;

    @Inject public RicaricheRicorrentiManager(RestAdapter restAdapter) {
        super(restAdapter);
        iTipoAutenticazioneAPI = restAdapter.create(ITipoAutenticazioneAPI.class);
        iRicaricheCarteContoRicorrenti = restAdapter.create(IRicaricheCarteContoRicorrenti.class);
    }

    /**
     * Copies each phone number into a NumeroIdentitel with its default flag and maps the mode
     * through getAuthTypeFromTipoEsecuzione. A null phone list gives an empty list rather than an
     * error.
     */
    public Autenticazione buildAutenticazione(TipoAutenticazioneResponse authTypeResponse) {
        List<NumeroIdentitel> numeriAutorizzazioni = new ArrayList<>();

        dataManager.authTypeResponse = authTypeResponse;

        if (authTypeResponse.getNumeriTelefono() != null) {
            for (NumeroTelefono numeroTelefono : authTypeResponse.getNumeriTelefono()) {
                numeriAutorizzazioni.add(new NumeroIdentitel(numeroTelefono.getNumeroTelIdentitel(),
                        numeroTelefono.isDefault()));
            }
        }

        return new Autenticazione(getAuthTypeFromTipoEsecuzione(authTypeResponse.getModAuth()),
                numeriAutorizzazioni);
    }

    private AutenticazioneType getAuthTypeFromTipoEsecuzione(TipoAutenticazione tipoAutenticazione) {
        // A null mode throws NullPointerException here; any value other than IDENTITEL or VASCO
        // becomes NONE.
        switch (tipoAutenticazione) {
            case IDENTITEL:
                return AutenticazioneType.IDENTITEL;
            case VASCO:
                return AutenticazioneType.VASCO;
            default:
                return AutenticazioneType.NONE;
        }
    }

    public Observable<Autenticazione> getAutenticazioneType() {
        return iTipoAutenticazioneAPI.tipoAutenticazione().map(this::buildAutenticazione);
    }

    /**
     * idTransazione must come from verifyDelete for the same top-up. VoidToTrueValidator turns the
     * Void reply into a Boolean.
     */
    public Observable<Boolean> confirmDelete(RicaricaCartaRicorrente ricorrente,
                                             String idTransazione, String codiceConferma) {
        return iRicaricheCarteContoRicorrenti.confirmAnnullaTransazioneRicorrente(
                ricorrente.getIdRicaricaRicorrente(),
                idTransazione, new CodiceConferma(codiceConferma, null))
                .map(VoidToTrueValidator.INSTANCE);
    }

    /**
     * The MelsaVikDetailMapper is built around the caller's object, so the mapping sees both that
     * object and the fetched detail.
     */
    public Observable<RicaricaCartaRicorrente> getRicaricaRicorrente(
            RicaricaCartaRicorrente ricorrente) {
        return iRicaricheCarteContoRicorrenti.getRicarica(ricorrente.getIdRicaricaRicorrente())
                .map(new MelsaVikDetailMapper(ricorrente));
    }

    public Observable<List<RicaricaCartaRicorrente>> getRicaricheCarteContoRicorrenti() {
        return iRicaricheCarteContoRicorrenti.getRicaricheList().map(MelsaVikListMapper.INSTANCE);
    }

    public Observable<Boolean> ricaricheRicorrentiAvailable() {
        // observeOn applies downstream, so the NonEmptyListPredicate mapping and the subscriber
        // both run on the Android main thread.
        return getRicaricheCarteContoRicorrenti().observeOn(AndroidSchedulers.mainThread())
                .map(NonEmptyListPredicate.INSTANCE);
    }

    /**
     * otpValue and smsValue are each optional. A non-null otpValue adds an
     * AutenticazioneOtpRequest, and a non-null smsValue adds an AutenticazioneSmsRequest carrying
     * it. The emitted transaction id is what confirmDelete expects.
     */
    public Observable<String> verifyDelete(RicaricaCartaRicorrente ricorrente,
                                           String otpValue, String smsValue) {
        return iRicaricheCarteContoRicorrenti.verifyAnnullaTransazioneRicorrente(
                ricorrente.getIdRicaricaRicorrente(), new DatiTransazione(
                        otpValue != null ? new AutenticazioneOtpRequest() : null,
                        smsValue != null ? new AutenticazioneSmsRequest(smsValue) : null))
                .map(Transazione::getIdTransazione);
    }
}
