package it.bps.scrigno.entities;

import java.io.Serializable;

public enum TipoStatoDocumento implements Serializable {

    /** The non aggiornabile. */
    NON_AGGIORNABILE("NON_AGGIORNABILE"),

    /** The valido. */
    VALIDO("VALIDO"),

    /** The scaduto. */
    SCADUTO("SCADUTO"),

    /** The errore generico. */
    ERRORE_GENERICO("ERRORE_GENERICO"),

    /** The in corso. */
    IN_CORSO("IN_CORSO"),

    /** The in scadenza. */
    IN_SCADENZA("IN_SCADENZA"),

    /** The dubbia. */
    DUBBIA("DUBBIA");


    private String code;

    /**
     * Instantiates a new tipo stato documento.
     *
     * @param code the code
     */
    TipoStatoDocumento(String code) {
        // Each code is the same as the constant name, so getCode() and name() return the same
        // string.
        this.code = code;
    }

    /**
     * Gets the code.
     *
     * @return the code
     */
    public String getCode() {
        return code;
    }
}
