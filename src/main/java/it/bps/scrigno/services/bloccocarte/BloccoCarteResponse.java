/*
 * Mutable holder for the card data returned by the block confirmation calls: activation and expiry
 * dates, card number and holder. The adapter's converter or the setters fill the fields, and any
 * field missing from the response body stays null.
 */
package it.bps.scrigno.services.bloccocarte;

import java.util.Date;

public class BloccoCarteResponse {

    private Date dataAttivazione;
    private Date dataScadenza;
    private String numeroCarta;
    private String titolare;

    public Date getDataAttivazione() {
        return dataAttivazione;
    }

    public Date getDataScadenza() {
        return dataScadenza;
    }

    public String getNumeroCarta() {
        return numeroCarta;
    }

    public String getTitolare() {
        return titolare;
    }

    public void setDataAttivazione(Date dataAttivazione) {
        this.dataAttivazione = dataAttivazione;
    }

    public void setDataScadenza(Date dataScadenza) {
        this.dataScadenza = dataScadenza;
    }

    public void setNumeroCarta(String numeroCarta) {
        this.numeroCarta = numeroCarta;
    }

    public void setTitolare(String titolare) {
        this.titolare = titolare;
    }
}
