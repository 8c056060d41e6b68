package it.bps.scrigno.entities;

import java.util.Date;

/**
 * Details of an account-linked card: activation and expiry dates, IBAN, card number and holder.
 * Unlike most of the entities here it is not Serializable, so it cannot be Java-serialized as it
 * stands.
 */
public class DettaglioCartaConto {
    /**
     * Dates are held by reference, so callers share the Date objects they set or read.
     */
    private Date dataAttivazione;
    private Date dataScadenza;
    private String iban;
    private String numeroCarta;
    private Titolare titolare;

    public Date getDataAttivazione() {
        return dataAttivazione;
    }

    public Date getDataScadenza() {
        return dataScadenza;
    }

    public String getIban() {
        return iban;
    }

    public String getNumeroCarta() {
        return numeroCarta;
    }

    public Titolare getTitolare() {
        return titolare;
    }

    public void setDataAttivazione(Date dataAttivazione) {
        this.dataAttivazione = dataAttivazione;
    }

    public void setDataScadenza(Date dataScadenza) {
        this.dataScadenza = dataScadenza;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setNumeroCarta(String numeroCarta) {
        this.numeroCarta = numeroCarta;
    }

    public void setTitolare(Titolare titolare) {
        this.titolare = titolare;
    }
}
