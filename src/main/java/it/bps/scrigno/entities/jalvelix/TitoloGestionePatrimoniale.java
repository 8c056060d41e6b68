/*
 * Immutable, final record of one holding: exchange rates and quantity as BigDecimal, codes and
 * description as text, and three amounts with currency. It matches TitoloInvestimento field for
 * field but is not Serializable, and every getter returns the stored reference unchanged.
 */
package it.bps.scrigno.entities.jalvelix;

import it.bps.scrigno.entities.zenlerel.ImportoConDivisa;

import java.math.BigDecimal;

public final class TitoloGestionePatrimoniale {

    /**
     * Rates and quantity keep their BigDecimal scale, so 1.50 and 1.5 differ under equals but not
     * under compareTo.
     */
    private final BigDecimal     cambio;
    private final BigDecimal     cambioStorico;
    private final String codiceBps;
    private final String codiceIsin;
    private final ImportoConDivisa controvalore;
    private final String descrizione;
    private final ImportoConDivisa prezzoMercato;
    private final ImportoConDivisa prezzoStorico;
    private final BigDecimal     quantita;
    /**
     * Unlike the other numeric values, rateo is kept as raw text with no parsing.
     */
    private final String rateo;

    /**
     * Arguments are positional and several share a type: the two BigDecimal rates and the three
     * ImportoConDivisa values compile in any order, so a swap goes unnoticed.
     */
    public TitoloGestionePatrimoniale(BigDecimal cambio, BigDecimal cambioStorico, String codiceBps, String codiceIsin, ImportoConDivisa controvalore, String descrizione, ImportoConDivisa prezzoMercato, ImportoConDivisa prezzoStorico, BigDecimal quantita, String rateo) {
        this.cambio = cambio;
        this.cambioStorico = cambioStorico;
        this.codiceBps = codiceBps;
        this.codiceIsin = codiceIsin;
        this.controvalore = controvalore;
        this.descrizione = descrizione;
        this.prezzoMercato = prezzoMercato;
        this.prezzoStorico = prezzoStorico;
        this.quantita = quantita;
        this.rateo = rateo;
    }

    public BigDecimal getCambio() {
        return cambio;
    }

    public BigDecimal getCambioStorico() {
        return cambioStorico;
    }

    public String getCodiceBps() {
        return codiceBps;
    }

    public String getCodiceIsin() {
        return codiceIsin;
    }

    public ImportoConDivisa getControvalore() {
        return controvalore;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public ImportoConDivisa getPrezzoMercato() {
        return prezzoMercato;
    }

    public ImportoConDivisa getPrezzoStorico() {
        return prezzoStorico;
    }

    public BigDecimal getQuantita() {
        return quantita;
    }

    public String getRateo() {
        return rateo;
    }
}
