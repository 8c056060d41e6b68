/*
 * Prepaid card with issue and expiry dates, a holder, a label, an identifier and a typology. As a
 * TypedCarta it labels itself with the typology's description, like Carta.
 */
package it.bps.scrigno.entities;

import it.bps.scrigno.entities.carte.TipologiaCartaPrepagata;

import java.io.Serializable;
import java.util.Date;

public class CartaPrepagata implements Serializable, TypedCarta {
    /**
     * Both Date fields are stored and returned as the same objects passed in, so changing a
     * returned Date changes this card's state.
     */
    private Date dataEmissione;
    private Date dataScadenza;
    private IdentificativoCartaPrepagata identificativoCartaPrepagata;
    private String intestatario;
    private String label;
    /**
     * Typed with the prepaid-specific typology, which is distinct from the TipologiaCartaConto
     * used by Carta.
     */
    private TipologiaCartaPrepagata tipologiaCartaPrepagata;

    /**
     * Returns the typology's own description, or an empty string rather than null when no typology
     * is set.
     */
    @Override
    public String getCardTypeDescription() {
        return getTipologiaCartaPrepagata() != null
                ? getTipologiaCartaPrepagata().getDescription()
                : "";
    }

    public Date getDataEmissione() {
        return dataEmissione;
    }

    public Date getDataScadenza() {
        return dataScadenza;
    }

    public IdentificativoCartaPrepagata getIdentificativoCartaPrepagata() {
        return identificativoCartaPrepagata;
    }

    public String getIntestatario() {
        return intestatario;
    }

    public String getLabel() {
        return label;
    }

    public TipologiaCartaPrepagata getTipologiaCartaPrepagata() {
        return tipologiaCartaPrepagata;
    }

    public void setDataEmissione(Date dataEmissione) {
        this.dataEmissione = dataEmissione;
    }

    public void setDataScadenza(Date dataScadenza) {
        this.dataScadenza = dataScadenza;
    }

    public void setIdentificativoCartaPrepagata(IdentificativoCartaPrepagata identificativoCartaPrepagata) {
        this.identificativoCartaPrepagata = identificativoCartaPrepagata;
    }

    public void setIntestatario(String intestatario) {
        this.intestatario = intestatario;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTipologiaCartaPrepagata(TipologiaCartaPrepagata tipologiaCartaPrepagata) {
        this.tipologiaCartaPrepagata = tipologiaCartaPrepagata;
    }
}
