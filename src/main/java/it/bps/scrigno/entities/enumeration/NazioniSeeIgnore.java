package it.bps.scrigno.entities.enumeration;

import java.io.Serializable;

/**
 * The enum Nazioni see ignore.
 */
public enum NazioniSeeIgnore implements Serializable {

    /**
     * Italia nazioni see ignore.
     */
    ITALIA("0086"),
    /**
     * Repubblica di san marino nazioni see ignore.
     */
    REPUBBLICA_DI_SAN_MARINO("0037");

    /**
     * These codes repeat the ITALIA and REPUBBLICA_DI_SAN_MARINO entries of NazioniSee. Changing
     * one enum without the other makes them disagree.
     */
    private String code;

    NazioniSeeIgnore(String code) {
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
