/*
 * Holds the user's authentication setup as returned by ITipoAutenticazioneAPI, with helpers that
 * classify it by method and by how many phone numbers it lists.
 */
package it.bps.scrigno.services.dispositive;

import it.bps.scrigno.entities.ModalitaAutenticazione;
import it.bps.scrigno.entities.NumeroTelefono;
import it.bps.scrigno.entities.enumeration.TipoAutenticazione;

import java.io.Serializable;
import java.util.List;

public class TipoAutenticazioneResponse implements Serializable {

    private TipoAutenticazione modAuth;

    private ModalitaAutenticazione[] userAuth;

    private List<NumeroTelefono> numeriTelefono;

    public TipoAutenticazione getModAuth(){
        return modAuth;
    }

    /**
     * Getter and setter for the userAuth field, exposed under the name modalitaAutenticazione.
     */
    public ModalitaAutenticazione[] getModalitaAutenticazione(){
        return userAuth;
    }

    public List<NumeroTelefono> getNumeriTelefono(){
        return numeriTelefono;
    }

    /**
     * A null list counts as neither case, and a list of three or more numbers makes both
     * isDueNumeri and isSingoloNumero false.
     */
    public boolean isDueNumeri(){
        return numeriTelefono != null && numeriTelefono.size()==2;
    }

    /**
     * Compares the text of modAuth's toString, ignoring case, so modAuth must be set before this
     * or isVasco is called.
     */
    public boolean isIdentitel(){
        return "IDENTITEL".equalsIgnoreCase(getModAuth().toString());
    }

    public boolean isSingoloNumero(){
        return numeriTelefono != null && numeriTelefono.size()==1;
    }

    public boolean isVasco(){
        return "VASCO".equalsIgnoreCase(getModAuth().toString());
    }

    public void setModAuth(TipoAutenticazione modAuth){
        this.modAuth = modAuth;
    }

    public void setModalitaAutenticazione(ModalitaAutenticazione[] userAuth){
        this.userAuth = userAuth;
    }

    public void setNumeriTelefono(List<NumeroTelefono> numeriTelefono){
        this.numeriTelefono = numeriTelefono;
    }

}
