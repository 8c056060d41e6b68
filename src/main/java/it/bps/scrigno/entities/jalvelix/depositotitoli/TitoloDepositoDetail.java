/*
 * Mutable bean with the same fields as DettaglioTitoloDepositoTitoli, except that the profit/loss
 * percentage is a primitive int. All values are set through setters after construction, and
 * toString renders them on a single line.
 */
package it.bps.scrigno.entities.jalvelix.depositotitoli;

import it.bps.scrigno.entities.zenlerel.ImportoConDivisa;

public class TitoloDepositoDetail {
    private String codiceIsin;
    private String divisaEmittente;
    private String divisaTrz;
    private Figura figura;
    private ImportoConDivisa prezzoMedioCarico;
    private ImportoConDivisa utilePerdite;
    /**
     * Being an int, this defaults to 0 rather than null when never set, and it holds whole numbers
     * only. A percentage of 12.75 would have to be reduced to a whole number by the caller before
     * calling setUtilePerditePercentuale.
     */
    private int utilePerditePercentuale;

    public String getCodiceIsin() {
        return codiceIsin;
    }

    public String getDivisaEmittente() {
        return divisaEmittente;
    }

    public String getDivisaTrz() {
        return divisaTrz;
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

    /**
     * Returns 0 both when the percentage really is zero and when it was never set, so the two
     * cases cannot be told apart here.
     */
    public int getUtilePerditePercentuale() {
        return utilePerditePercentuale;
    }

    public void setCodiceIsin(String codiceIsin) {
        this.codiceIsin = codiceIsin;
    }

    public void setDivisaEmittente(String divisaEmittente) {
        this.divisaEmittente = divisaEmittente;
    }

    public void setDivisaTrz(String divisaTrz) {
        this.divisaTrz = divisaTrz;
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

    public void setUtilePerditePercentuale(int utilePerditePercentuale) {
        this.utilePerditePercentuale = utilePerditePercentuale;
    }

    @Override
    public String toString() {
        // Prints in the order divisaTrz, divisaEmittente, figura, prezzoMedioCarico, utilePerdite,
        // codiceIsin, percentage. The int percentage always shows a number, e.g. '0' when unset,
        // while unset reference fields show 'null'.
        final StringBuilder sb = new StringBuilder("DettaglioTitoloDepositoTitoli{");
        sb.append("divisaTrz = '").append(divisaTrz).append('\'');
        sb.append(",divisaEmittente = '").append(divisaEmittente).append('\'');
        sb.append(",figura = '").append(figura).append('\'');
        sb.append(",prezzoMedioCarico = '").append(prezzoMedioCarico).append('\'');
        sb.append(",utilePerdite = '").append(utilePerdite).append('\'');
        sb.append(",codiceIsin = '").append(codiceIsin).append('\'');
        sb.append(",utilePerditePercentuale = '").append(utilePerditePercentuale).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
