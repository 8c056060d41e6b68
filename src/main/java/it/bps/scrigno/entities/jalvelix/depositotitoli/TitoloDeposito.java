/*
 * Serializable record of one held security: grouping type, description, holder, price, code,
 * quantity, market value and a fund contract number. The constructor sets every field. Afterwards
 * only the contract number and the grouping type can change, through the two setters.
 */
package it.bps.scrigno.entities.jalvelix.depositotitoli;

import it.bps.scrigno.entities.zenlerel.ImportoConDivisa;

import java.io.Serializable;
import java.math.BigDecimal;

public class TitoloDeposito implements Serializable {
    private String tipoRaggruppamento;
    private String descrizione;
    private Integer contrattoFondi;
    private Figura figura;
    private ImportoConDivisa prezzo;
    private String codiceTitolo;
    private BigDecimal quantita;
    private ImportoConDivisa controvalore;

    /**
     * contrattoFondi comes last among the parameters although it is stored third. As an Integer it
     * may be passed as null.
     */
    public TitoloDeposito(String tipoRaggruppamento, String descrizione, Figura figura, ImportoConDivisa prezzo, String codiceTitolo, BigDecimal quantita, ImportoConDivisa controvalore, Integer contrattoFondi) {
        this.tipoRaggruppamento = tipoRaggruppamento;
        this.descrizione = descrizione;
        this.contrattoFondi = contrattoFondi;
        this.figura = figura;
        this.prezzo = prezzo;
        this.codiceTitolo = codiceTitolo;
        this.quantita = quantita;
        this.controvalore = controvalore;
    }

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

    /**
     * Takes a primitive int that is autoboxed, so this setter cannot put null back. Only the
     * constructor can leave the value null.
     */
    public void setContrattoFondi(int contrattoFondi) {
        this.contrattoFondi = contrattoFondi;
    }

    /**
     * Overwrites the grouping type that the constructor set.
     */
    public void setRagruppamento(String tipoRaggruppamento) {
        this.tipoRaggruppamento = tipoRaggruppamento;
    }
}
