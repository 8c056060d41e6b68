/*
 * Mutable bean describing one security in a deposit: ISIN code, issuer and transaction currencies,
 * holder, average load price, profit/loss amount and its percentage. Fields start null and are
 * filled through setters, and toString joins them all into one line.
 */
package it.bps.scrigno.entities.jalvelix.depositotitoli;

import it.bps.scrigno.entities.zenlerel.ImportoConDivisa;

import java.math.BigDecimal;

public class DettaglioTitoloDepositoTitoli {
    private String codiceIsin;
    /**
     * The two currency fields start with a capital letter, unlike the others, while their getters
     * and setters use the usual getDivisaEmittente / setDivisaTrz form.
     */
    private String DivisaEmittente;
    private String DivisaTrz;
    private Figura figura;
    private ImportoConDivisa prezzoMedioCarico;
    private ImportoConDivisa utilePerdite;
    /**
     * Kept as BigDecimal, so fractional percentages such as 12.35 are stored without rounding.
     */
    private BigDecimal utilePerditePercentuale;

    public String getCodiceIsin() {
        return codiceIsin;
    }

    public String getDivisaEmittente() {
        return DivisaEmittente;
    }

    public String getDivisaTrz() {
        return DivisaTrz;
    }

    public Figura getFigura() {
        return figura;
    }

    public ImportoConDivisa getPrezzoMedioCarico() {
        return prezzoMedioCarico;
    }

    public ImportoConDivisa getUtilePerdite() {
        return utilePerdite;
    }

    public BigDecimal getUtilePerditePercentuale() {
        return utilePerditePercentuale;
    }

    public void setCodiceIsin(String codiceIsin) {
        this.codiceIsin = codiceIsin;
    }

    /**
     * No this. is needed here: the parameter divisaEmittente differs in case from the field
     * DivisaEmittente, so the assignment targets the field.
     */
    public void setDivisaEmittente(String divisaEmittente) {
        DivisaEmittente = divisaEmittente;
    }

    public void setDivisaTrz(String divisaTrz) {
        DivisaTrz = divisaTrz;
    }

    public void setFigura(Figura figura) {
        this.figura = figura;
    }

    public void setPrezzoMedioCarico(ImportoConDivisa prezzoMedioCarico) {
        this.prezzoMedioCarico = prezzoMedioCarico;
    }

    public void setUtilePerdite(ImportoConDivisa utilePerdite) {
        this.utilePerdite = utilePerdite;
    }

    public void setUtilePerditePercentuale(BigDecimal utilePerditePercentuale) {
        this.utilePerditePercentuale = utilePerditePercentuale;
    }

    @Override
    public String toString() {
        // Each field is printed as name = 'value'. A null field shows as 'null' because
        // StringBuilder.append(Object) writes that text. For example, with only codiceIsin set to
        // IT0001, the output contains codiceIsin = 'IT0001' and every other value reads 'null'.
        // Figura is expanded through its own toString.
        final StringBuilder sb = new StringBuilder("DettaglioTitoloDepositoTitoli{");
        sb.append("divisaTrz = '").append(DivisaTrz).append('\'');
        sb.append(",divisaEmittente = '").append(DivisaEmittente).append('\'');
        sb.append(",figura = '").append(figura).append('\'');
        sb.append(",prezzoMedioCarico = '").append(prezzoMedioCarico).append('\'');
        sb.append(",utilePerdite = '").append(utilePerdite).append('\'');
        sb.append(",codiceIsin = '").append(codiceIsin).append('\'');
        sb.append(",utilePerditePercentuale = '").append(utilePerditePercentuale).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
