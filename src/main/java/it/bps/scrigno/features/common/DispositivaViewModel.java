package it.bps.scrigno.features.common;

import it.bps.scrigno.entities.AutenticazioneFirma;
import it.bps.scrigno.entities.Carta;
import it.bps.scrigno.entities.Conto;
import it.bps.scrigno.entities.IdentificativoCartaConto;
import it.bps.scrigno.entities.InfoSaldoConto;
import it.bps.scrigno.entities.RapportoAddebito;
import it.bps.scrigno.entities.Saldo;
import it.bps.scrigno.services.carte.CartaManager;
import it.bps.scrigno.services.conto.ContoManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.dispositive.VerificaDispositivaChoiceResponse;

import java.io.Serializable;

import javax.inject.Inject;

import rx.Observable;

import app.data.UserSession;

/**
 * Classe che salva i dati della Dispositiva
 */
public class DispositivaViewModel {
    /**
     * These fields are public, so code can change them directly as well as through the setters.
     */
    public DispositiveManager dispositiveManager;
    public UserSession dataManager;
    public CartaManager cartaManager;
    public ContoManager contoManager;
    /**
     * This stays null until richiediAutenticazione receives its response. Until then isVASCO and
     * isIDENTITEL both return false.
     */
    public TipoAutenticazioneResponse tipoAutenticazioneResponse;
    
    //idTransazione dell'operazione di dispositiva
    public String idTransazione;
    
    //parametri per la firma della dispositiva
    public AutenticazioneFirma autenticazioneFirma;
    
    public String uriVasco;
    
    /**
     * Holds the choice response set through setVerificaDispositivaChoiceResponse, whatever the
     * operation type.
     */
    public VerificaDispositivaChoiceResponse verificaBonificoResponse;
    
    /**
     * esegui sets this before authentication is requested.
     */
    public Serializable verificaRequest;
    
    //saldo scelto
    public InfoSaldoConto saldoScelto = null;

    /**
     * saldo della carta scelto
     */
    public Saldo saldoCartaScelto = null;

    /**
     * Costruttore del ViewModel ereditato dalle varie operazioni
     * 
     * @param dispositiveManager Manager dell'autenticazione Dispositiva
     * @param dataManager Manager per condivisione dati
     */
    @Inject
    public DispositivaViewModel(DispositiveManager dispositiveManager, UserSession dataManager, ContoManager contoManager,
                                CartaManager cartaManager) {

        this.dispositiveManager = dispositiveManager;
        this.dataManager = dataManager;
        this.cartaManager = cartaManager;
        this.contoManager = contoManager;
        
    }
    
    /* stato condiviso nella sessione */
    public boolean fromThirdStep() {
        // These six accessors read and write the static UserSession.sessionState rather than the
        // dataManager field, so every view model instance shares them. The pairing is
        // fromThirdStep with confirmed, addInRubrica with filtered, and riepilogoStep with
        // refreshing.
        return UserSession.sessionState.isConfirmed;
    }
    
    public boolean getIsAddInRubrica() {
        return UserSession.sessionState.isFiltered;
    }
    
    public boolean isRiepilogoStep() {
        return UserSession.sessionState.isRefreshing;
    }
    
    public void setFromThirdStep( boolean fromThirdStep ) {
        UserSession.sessionState.isConfirmed = fromThirdStep;
    }
    
    public void setIsAddInRubrica( boolean isAddInRubrica ) {
        UserSession.sessionState.isFiltered = isAddInRubrica;
    }
    
    public void setRiepilogoStep( boolean riepilogoStep ) {
        UserSession.sessionState.isRefreshing = riepilogoStep;
    }


    /**
     * funzione di getter dell'id transazione dell'operazione di dispositiva
     * 
     * @return id della transazione
     */
    public String getIdTransazione() {
        return idTransazione;
    }
    
    /**
     * funzione di getter dei parametri di firma dell'operazione di dispositiva
     * 
     * @return parametri di firma
     */
    public AutenticazioneFirma getParametriDiFirma() {
        return autenticazioneFirma;
    }
    
    /**
     * funzione di getter del bean di richiesta dell'operazione di dispositiva
     * 
     * @return request relativa all'operazione eseguita
     */
    public Serializable getVerificaRequest() {
        return verificaRequest;
    }
    
    /**
     * funzione di reperimento del saldo del conto scelto per l'operazione corrente
     * @param conto rapporto di addebito per la richiesta al servizio
     * @return Observable in cui inviare il risultato
     */
    public Observable<InfoSaldoConto> getSaldo( RapportoAddebito conto ) {
        // Only the rapporto id is copied into the new Conto; its other fields keep their defaults.
        Conto cc = new Conto();
        cc.setIdRapporto( conto.getId() );
        return contoManager.getSaldo( cc );
    }

    /* per la parte di carta */
    /**
     * richiesta del saldo della carta
     *
     * @return saldo
     */
    public Observable<Saldo> getSaldoCarta( RapportoAddebito saldoCarta ) {
        // Only the iban is copied into the card identifier.
        Carta car = new Carta();
        IdentificativoCartaConto idCarta = new IdentificativoCartaConto();
        idCarta.setIban( saldoCarta.getIban() );
        car.setIdentificativoCartaConto( idCarta );
        return cartaManager.getSaldo( car );
    }

    /**
     * getter del saldo della carta scelto
     *
     * @return saldo
     */
    public Saldo getSaldoCartaScelto() {
        return saldoCartaScelto;
    }
    
    /**
     * funzione di reperimento del saldo del conto scelto per l'operazione corrente
     *
     * @return saldo
     */
    public InfoSaldoConto getSaldoScelto() {
        return saldoScelto;
    }
    
    /**
     * getter del TipoAutenticazione
     *
     * @return tipo di autenticazione
     */
    public TipoAutenticazioneResponse getTipoAutenticazioneResponse() {
        return tipoAutenticazioneResponse;
    }
    
    /**
     * funzione di reperimento dell'uri vasco dell'operazione di dispositiva
     *
     * @return uri vasco
     */
    public String getUriVasco() {
        return uriVasco;
    }

    public VerificaDispositivaChoiceResponse getVerificaBonificoResponse() {
        return verificaBonificoResponse;
    }

    /**
     * Clears only saldoScelto; saldoCartaScelto is left as it is.
     */
    public void clearSaldo() {
        saldoScelto = null;
    }
    
    /**
     * Funzione di richiesta del tipo di autenticazione utilizzato
     *
     * @return il tipo di autenticazione
     */
    public Observable<TipoAutenticazioneResponse> richieditipoAutenticazione() {
        // Returns the manager's observable on every call; nothing is cached here.
        return dispositiveManager.tipoAutenticazione();
    }

    
    /**
     * funzione di settaggio dell'id transazione necessario per l'operazione di dispositiva
     *
     * @param idTransazione id della transazione
     */
    public void setIdTransazione(String idTransazione) {
        this.idTransazione = idTransazione;
    }
    
    /**
     * funzione di settaggio dei parametri di firma necessari per l'operazione di dispositiva
     *
     * @param parametriDiFirma parametri di firma
     */
    public void setParametriDiFirma( AutenticazioneFirma parametriDiFirma) {
        this.autenticazioneFirma = parametriDiFirma;
    }
    
    /**
     * funzione di settaggio del saldo scelto dall'utente per l'operazione
     *
     * @param saldo corrente dell'utente
     */
    public void setSaldo( InfoSaldoConto saldo) {
        this.saldoScelto = saldo;
    }

    /**
     * funzione di settaggio del saldo carta scelta
     *
     * @param saldo saldo da settare
     */
    public void setSaldoCarta( Saldo saldo ) {
        this.saldoCartaScelto = saldo;
    }
    
    /**
     * setter del tipoautenticazione
     * @param authType tipoautenticazione
     */
    public void setTipoAutenticazioneResponse(TipoAutenticazioneResponse authType) {
        this.tipoAutenticazioneResponse = authType;
    }
    
    /**
     * funzione di settaggio dell'uri vasco
     * @param uriVasco Uri necessario per l'operazione di dispositiva con vasco
     */
    public void setUriVasco(String uriVasco) {
        this.uriVasco = uriVasco;
    }

    /**
     * funzione di settaggio della scelta del tipo di verifica della dispositiva
     * 
     * @param choiceDispositiva choiceDispositiva da settare
     */
    public void setVerificaDispositivaChoiceResponse( VerificaDispositivaChoiceResponse choiceDispositiva ) {
        this.verificaBonificoResponse = choiceDispositiva;
    }
    
    /**
     * funzione di settaggio della request comune a ogni tipo di operazione
     * 
     * @param request oggetto di request per il servizio
     */
    public void setVerificaRequest( Serializable request ) {
        this.verificaRequest = request;
    }
    
    /**
     * funzione di settaggio del saldo selezionato per l'operazione corrente
     *
     * @param saldo saldo selezionato dall'utente
     * @return Observable in cui inviare il risultato
     */
    public Observable<Boolean> settaSaldo( InfoSaldoConto saldo ) {
        // The assignment happens when this method is called, even if the Observable is never
        // subscribed. The Observable then emits true.
        this.saldoScelto = saldo;
        return Observable.just( true );
    }

    /**
     * funzione di settaggio del saldo carta scelto
     *
     * @param saldoCartaScelto saldo carta scelto
     * @return Observable
     */
    public Observable<Boolean> settaSaldoCarta( Saldo saldoCartaScelto ) {
        // As with settaSaldo, the value is set at call time and the Observable emits true.
        this.saldoCartaScelto = saldoCartaScelto;
        return Observable.just( true );
    }

}
