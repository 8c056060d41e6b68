package it.bps.scrigno.entities.enumeration;

import java.io.Serializable;

/**
 * The enum Nazioni see.
 */
public enum NazioniSee implements Serializable {

    /**
     * The Austria.
     */
    AUSTRIA("0008"),
    /**
     * The Belgio.
     */
    BELGIO("0009"),
    /**
     * The Bulgaria.
     */
    BULGARIA("0012"),
    /**
     * The Cipro.
     */
    CIPRO("0101"),
    /**
     * The Repubblica ceca.
     */
    REPUBBLICA_CECA("0275"),
    /**
     * The Repubblica federale tedesca.
     */
    REPUBBLICA_FEDERALE_TEDESCA("0094"),
    /**
     * The Danimarca.
     */
    DANIMARCA("0021"),
    /**
     * The Estonia.
     */
    ESTONIA("0257"),
    /**
     * The Spagna.
     */
    SPAGNA("0067"),
    /**
     * The Finlandia.
     */
    FINLANDIA("0028"),
    /**
     * The Francia.
     */
    FRANCIA("0029"),
    /**
     * The Gran bretagna e irlanda del nord.
     */
    GRAN_BRETAGNA_E_IRLANDA_DEL_NORD("0031"),
    /**
     * The Grecia.
     */
    GRECIA("0032"),
    /**
     * The Croazia.
     */
    CROAZIA("0261"),
    /**
     * The Ungheria.
     */
    UNGHERIA("0077"),
    /**
     * The Irlanda repubblica.
     */
    IRLANDA_REPUBBLICA("0040"),
    /**
     * The Islanda.
     */
    ISLANDA("0041"),
    /**
     * The Italia.
     */
    ITALIA("0086"),
    /**
     * The Liechtenstein.
     */
    LIECHTENSTEIN("0090"),
    /**
     * The Lituania.
     */
    LITUANIA("0259"),
    /**
     * The Lussemburgo.
     */
    LUSSEMBURGO("0092"),
    /**
     * The Lettonia.
     */
    LETTONIA("0258"),
    /**
     * The Malta.
     */
    MALTA("0105"),
    /**
     * The Olanda.
     */
    OLANDA("0050"),
    /**
     * The Norvegia.
     */
    NORVEGIA("0048"),
    /**
     * The Polonia.
     */
    POLONIA("0054"),
    /**
     * The Portogallo.
     */
    PORTOGALLO("0055"),
    /**
     * The Romania.
     */
    ROMANIA("0061"),
    /**
     * The Svezia.
     */
    SVEZIA("0068"),
    /**
     * The Slovenia.
     */
    SLOVENIA("0260"),
    /**
     * The Repubblica slovacca.
     */
    REPUBBLICA_SLOVACCA("0276"),
    /**
     * The Repubblica di san marino.
     */
    REPUBBLICA_DI_SAN_MARINO("0037");

    /**
     * Codes are kept as strings so the four zero-padded digits survive. Parsed as a number, "0008"
     * would become 8 and no longer compare equal to the string form.
     */
    private String code;

    /**
     * No lookup by code exists here. Callers compare getCode() strings themselves, so a code must
     * match the other side exactly, leading zeros included.
     */
    NazioniSee(String code) {
        this.code = code;
    }

    /**
     * Gets code.
     *
     * @return the code
     */
    public String getCode() {
        return code;
    }

}
