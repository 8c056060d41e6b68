/*
 * Read-only holder of the values MavManager copies out of a DettaglioMav: note, importo,
 * commissioni and four string values. Every field is set once in the constructor and exposed only
 * through getters. There are no setters and no validation, so nulls pass through as given.
 */
package it.bps.scrigno.services.mav;

import java.math.BigDecimal;

public class MavDetail {
    private String note;
    private BigDecimal importo;
    private BigDecimal commissioni;
    private String codiceIdentificativoMav;
    private String numeroRapportoAddebito;
    /**
     * Kept as the raw string supplied; nothing here parses or formats it.
     */
    private String dataEsecuzione;
    private String codiceIdentificativoPagamento;

    /**
     * Argument order matters, because the four String parameters after commissioni can be swapped
     * without a compile error. MavManager.getMavDetail passes them in exactly this order.
     */
    public MavDetail(String note, BigDecimal importo, BigDecimal commissioni, String codiceIdentificativoMav, String numeroRapportoAddebito, String dataEsecuzione, String codiceIdentificativoPagamento) {
        this.note = note;
        this.importo = importo;
        this.codiceIdentificativoMav = codiceIdentificativoMav;
        this.numeroRapportoAddebito = numeroRapportoAddebito;
        this.dataEsecuzione = dataEsecuzione;
        this.codiceIdentificativoPagamento = codiceIdentificativoPagamento;
        this.commissioni = commissioni;
    }

    public String getCodiceIdentificativoMav() {
        return codiceIdentificativoMav;
    }

    public String getCodiceIdentificativoPagamento() {
        return codiceIdentificativoPagamento;
    }

    public BigDecimal getCommissioni() {
        return commissioni;
    }

    public String getDataEsecuzione() {
        return dataEsecuzione;
    }

    public BigDecimal getImporto() {
        return importo;
    }

    public String getNote() {
        return note;
    }

    public String getNumeroRapportoAddebito() {
        return numeroRapportoAddebito;
    }
}
