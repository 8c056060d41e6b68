/*
 * Mutable bean form of a held security, with the same eight values as TitoloDeposito. It is built
 * with the no-argument constructor and filled one setter at a time. Every field starts null and
 * can be changed, and toString gives a single-line dump.
 */
package it.bps.scrigno.entities.jalvelix.depositotitoli;

import it.bps.scrigno.entities.zenlerel.ImportoConDivisa;

import java.math.BigDecimal;

public class TitoloDepositoTitoli {
    private String tipoRaggruppamento;
    private String descrizione;
    private Figura figura;
    private ImportoConDivisa prezzo;
    private String codiceTitolo;
    /**
     * BigDecimal keeps fractional quantities exact, e.g. 10.5 units.
     */
    private BigDecimal quantita;
    private ImportoConDivisa controvalore;
    /**
     * Boxed Integer, so it can stay null and can be cleared again through setContrattoFondi.
     */
    private Integer contrattoFondi;

    public String getCodiceTitolo() {
        return codiceTitolo;
    }

    public Integer getContrattoFondi() {
        return contrattoFondi;
    }

    public ImportoConDivisa getControvalore() {
        return controvalore;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public Figura getFigura() {
        return figura;
    }

    public ImportoConDivisa getPrezzo() {
        return prezzo;
    }

    public BigDecimal getQuantita() {
        return quantita;
    }

    public String getTipoRaggruppamento() {
        return tipoRaggruppamento;
    }

    public void setCodiceTitolo(String codiceTitolo) {
        this.codiceTitolo = codiceTitolo;
    }

    /**
     * Accepts null, unlike the int setter in TitoloDeposito.
     */
    public void setContrattoFondi(Integer contrattoFondi) {
        this.contrattoFondi = contrattoFondi;
    }

    public void setControvalore(ImportoConDivisa controvalore) {
        this.controvalore = controvalore;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public void setFigura(Figura figura) {
        this.figura = figura;
    }

    public void setPrezzo(ImportoConDivisa prezzo) {
        this.prezzo = prezzo;
    }

    public void setQuantita(BigDecimal quantita) {
        this.quantita = quantita;
    }

    public void setTipoRaggruppamento(String tipoRaggruppamento) {
        this.tipoRaggruppamento = tipoRaggruppamento;
    }

    @Override
    public String toString() {
        // Fields appear as name = 'value' in declaration order from tipoRaggruppamento to
        // controvalore. Null fields print as 'null', and figura is expanded through
        // Figura.toString.
        final StringBuilder sb = new StringBuilder("TitoloDepositoTitoli{");
        sb.append("tipoRaggruppamento = '").append(tipoRaggruppamento).append('\'');
        sb.append(",descrizione = '").append(descrizione).append('\'');
        sb.append(",figura = '").append(figura).append('\'');
        sb.append(",prezzo = '").append(prezzo).append('\'');
        sb.append(",codiceTitolo = '").append(codiceTitolo).append('\'');
        sb.append(",quantita = '").append(quantita).append('\'');
        sb.append(",controvalore = '").append(controvalore).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
