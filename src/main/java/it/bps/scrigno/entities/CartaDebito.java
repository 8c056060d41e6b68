/*
 * Debit card tied to an account number and a branch code, with its own identifier type. It
 * implements TypedCarta by returning its raw type string rather than a typology description.
 */
package it.bps.scrigno.entities;

import java.io.Serializable;

public class CartaDebito implements Serializable, TypedCarta {
    private String codiceFiliale;
    private IdentificativoCartaDebito identificativoCartaDebito;
    private String intestazione;
    private String label;
    private String numeroRapporto;
    /**
     * Free-text type name, not an enum; getCardTypeDescription reads it directly.
     */
    private String tipoCarta;

    /**
     * Returns tipoCarta unchanged, or the literal "CARTA DEBITO" when it is null; an empty string
     * is returned as it is, not replaced. Unlike Carta and CartaPrepagata, the fallback here is a
     * fixed label rather than an empty string.
     */
    @Override
    public String getCardTypeDescription() {
        return getTipoCarta() != null
                ? getTipoCarta()
                : "CARTA DEBITO";
    }

    public String getCodiceFiliale() {
        return codiceFiliale;
    }

    public IdentificativoCartaDebito getIdentificativoCartaDebito() {
        return identificativoCartaDebito;
    }

    public String getIntestazione() {
        return intestazione;
    }

    public String getLabel() {
        return label;
    }

    public String getNumeroRapporto() {
        return numeroRapporto;
    }

    public String getTipoCarta() {
        return tipoCarta;
    }

    public void setCodiceFiliale(String codiceFiliale) {
        this.codiceFiliale = codiceFiliale;
    }

    public void setIdentificativoCartaDebito(IdentificativoCartaDebito identificativoCartaDebito) {
        this.identificativoCartaDebito = identificativoCartaDebito;
    }

    public void setIntestazione(String intestazione) {
        this.intestazione = intestazione;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNumeroRapporto(String numeroRapporto) {
        this.numeroRapporto = numeroRapporto;
    }

    public void setTipoCarta(String tipoCarta) {
        this.tipoCarta = tipoCarta;
    }
}
