/*
 * Body for the transazioni POST in IVerificaMavAPI. It adds codiceIdentificativo, importo and
 * noteUtente to whatever VerificaDispositivaRequest holds. Each is a plain mutable property with
 * no validation, and the caller fills it before passing it to MavManager.verifica.
 */
package it.bps.scrigno.services.mav;

import it.bps.scrigno.services.dispositive.VerificaDispositivaRequest;

import java.io.Serializable;
import java.math.BigDecimal;

public class VerificaMavRequest extends VerificaDispositivaRequest implements Serializable {

    private String codiceIdentificativo;
    /**
     * BigDecimal keeps the amount exact, avoiding binary floating-point rounding.
     */
    private BigDecimal importo;
    private String noteUtente;

    public String getCodiceIdentificativo() {
        return codiceIdentificativo;
    }

    public BigDecimal getImporto() {
        return importo;
    }

    public String getNoteUtente() {
        return noteUtente;
    }

    public void setCodiceIdentificativo(String codiceIdentificativo) {
        this.codiceIdentificativo = codiceIdentificativo;
    }

    public void setImporto(BigDecimal importo) {
        this.importo = importo;
    }

    public void setNoteUtente(String noteUtente) {
        this.noteUtente = noteUtente;
    }
}
