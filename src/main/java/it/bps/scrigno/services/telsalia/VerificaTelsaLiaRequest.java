package it.bps.scrigno.services.telsalia;

import it.bps.scrigno.entities.telsalia.GestoreTelefonico;
import it.bps.scrigno.entities.telsalia.TagliOperatori;
import it.bps.scrigno.services.dispositive.VerificaDispositivaRequest;

/**
 * I parametri di verifica della ricarica telefonica
 */
public class VerificaTelsaLiaRequest extends VerificaDispositivaRequest {
    /**
     * Adds the phone number, operator and chosen cut to the parent verify request. All three stay
     * null until set.
     */
    private String numeroTelefono;
    private GestoreTelefonico operatoreTelefonico;
    /**
     * Holds one entry of the same TagliOperatori type that TagliTelsaLiaResponse returns
     * as a list.
     */
    private TagliOperatori taglioOperatore;

    public String getNumeroTelefono() {
        return numeroTelefono;
    }

    public GestoreTelefonico getOperatoreTelefonico() {
        return operatoreTelefonico;
    }

    public TagliOperatori getTaglioOperatore() {
        return taglioOperatore;
    }

    /**
     * Setter numeroTelefono
     *
     * @param numeroTelefono numero di telefono
     */
    public void setNumeroTelefono(String numeroTelefono) {
        this.numeroTelefono = numeroTelefono;
    }

    /**
     * Setter operatoreTelefonico
     *
     * @param operatoreTelefonico operatore telefonico
     */
    public void setOperatoreTelefonico(GestoreTelefonico operatoreTelefonico) {
        this.operatoreTelefonico = operatoreTelefonico;
    }

    /**
     * Setter taglioOperatore
     *
     * @param taglioOperatore taglio dell'operatore telefonico
     */
    public void setTaglioOperatore(TagliOperatori taglioOperatore) {
        this.taglioOperatore = taglioOperatore;
    }

}
