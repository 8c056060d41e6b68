/*
 * Carries the outcome of a phone top-up payment: amounts, execution date, top-up id, rapporto and
 * telefono, all read and written through plain accessors. TelsaLiaManager.pagamento emits it.
 */
package it.bps.scrigno.services.telsalia;

import it.bps.scrigno.entities.dispositive.Rapporto;
import it.bps.scrigno.entities.dispositive.Telefono;

import java.math.BigDecimal;
import java.util.Date;

public class PagamentoTelsaLiaResponse {

    /**
     * Commission and amount are BigDecimal, so they keep exact decimal values and stay null until
     * set.
     */
    private BigDecimal commissione;
    private Date dataEsecuzione;
    /**
     * A primitive int, so it reads 0 when it is never set.
     */
    private int idRicarica;
    private BigDecimal importo;
    /**
     * A Boolean that can be null. Unboxing a null value into a boolean throws a
     * NullPointerException, so callers must check it first.
     */
    private Boolean operazioneVeloce;
    private Rapporto rapporto;
    private Telefono telefono;

    public BigDecimal getCommissione() {
        return commissione;
    }

    public Date getDataEsecuzione() {
        return dataEsecuzione;
    }

    public int getIdRicarica() {
        return idRicarica;
    }

    public BigDecimal getImporto() {
        return importo;
    }

    public Boolean getOperazioneVeloce() {
        return operazioneVeloce;
    }

    public Rapporto getRapporto() {
        return rapporto;
    }

    public Telefono getTelefono() {
        return telefono;
    }

    public void setCommissione(BigDecimal commissione) {
        this.commissione = commissione;
    }

    public void setDataEsecuzione(Date dataEsecuzione) {
        this.dataEsecuzione = dataEsecuzione;
    }

    public void setIdRicarica(int idRicarica) {
        this.idRicarica = idRicarica;
    }

    public void setImporto(BigDecimal importo) {
        this.importo = importo;
    }

    public void setOperazioneVeloce(Boolean operazioneVeloce) {
        this.operazioneVeloce = operazioneVeloce;
    }

    public void setRapporto(Rapporto rapporto) {
        this.rapporto = rapporto;
    }

    public void setTelefono(Telefono telefono) {
        this.telefono = telefono;
    }

}
