/*
 * Account-linked card holding display fields, an identifier, a dispositive flag and a typology,
 * plus the preferred flag inherited from BaseCarta. It implements TypedCarta by returning its
 * typology's description. CartaDebito and CartaPrepagata implement the same method.
 */
package it.bps.scrigno.entities;

import it.bps.scrigno.entities.carte.TipologiaCartaConto;

import java.io.Serializable;

public class Carta extends BaseCarta implements Serializable, TypedCarta {
    private String descrizione;
    private boolean dispositiva;
    /**
     * Identifier object for the card, kept separate from the human-readable label and descrizione.
     */
    private IdentificativoCartaConto identificativoCartaConto;
    private String intestatario;
    private String label;
    /**
     * Source of getCardTypeDescription; it may be null.
     */
    private TipologiaCartaConto tipologiaCartaConto;

    /**
     * Returns the typology's description, or an empty string rather than null when no typology is
     * set.
     */
    @Override
    public String getCardTypeDescription() {
        return getTipologiaCartaConto() != null
                ? getTipologiaCartaConto().getDescription()
                : "";
    }

    public String getDescrizione() {
        return descrizione;
    }

    public IdentificativoCartaConto getIdentificativoCartaConto() {
        return identificativoCartaConto;
    }

    public String getIntestatario() {
        return intestatario;
    }

    public String getLabel() {
        return label;
    }

    public TipologiaCartaConto getTipologiaCartaConto() {
        return tipologiaCartaConto;
    }

    public boolean isDispositiva() {
        return dispositiva;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public void setDispositiva(boolean dispositiva) {
        this.dispositiva = dispositiva;
    }

    public void setIdentificativoCartaConto(IdentificativoCartaConto identificativoCartaConto) {
        this.identificativoCartaConto = identificativoCartaConto;
    }

    public void setIntestatario(String intestatario) {
        this.intestatario = intestatario;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTipologiaCartaConto(TipologiaCartaConto tipologiaCartaConto) {
        this.tipologiaCartaConto = tipologiaCartaConto;
    }
}
