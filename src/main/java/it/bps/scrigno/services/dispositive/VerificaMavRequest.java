/*
 * Adds the MAV payment data (code, account, amount and user notes) to the inherited authentication
 * blocks, so one object carries both the payment and its confirmation.
 */
package it.bps.scrigno.services.dispositive;

import java.math.BigDecimal;

public class VerificaMavRequest extends VerificaDispositivaRequest {

    private String codiceIdentificativo;
    private String idConto;
    /**
     * BigDecimal keeps the amount's decimal digits exact; for example, 10.10 stays 10.10 instead
     * of becoming a binary approximation.
     */
    private BigDecimal importo;
    private String noteUtente;

    public String getCodiceIdentificativo() {
        return codiceIdentificativo;
    }

    public String getIdConto() {
        return idConto;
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

    public void setIdConto(String idConto) {
        this.idConto = idConto;
    }

    public void setImporto(BigDecimal importo) {
        this.importo = importo;
    }

    public void setNoteUtente(String noteUtente) {
        this.noteUtente = noteUtente;
    }
}
