package it.bps.scrigno.entities.enumeration;

import java.io.Serializable;

/**
 * The enum Tipo autenticazione.
 */
public enum TipoAutenticazione implements Serializable {
    /**
     * Vasco tipo autenticazione.
     */
    VASCO("VASCO"),
    /**
     * Identitel tipo autenticazione.
     */
    IDENTITEL("IDENTITEL"),
    /**
     * Inesistente tipo autenticazione.
     */
    INESISTENTE("INESISTENTE");

    private String code;

    TipoAutenticazione(String value) {
        this.code = value;
    }

    /**
     * Gets by code.
     *
     * @param code the code
     * @return the by code
     */
    public static TipoAutenticazione getByCode(String code) {
        // The match is exact and case-sensitive. Unknown or null codes map to INESISTENTE, not to
        // VASCO or IDENTITEL.
        for (TipoAutenticazione value : TipoAutenticazione.values())
            if (value.getCode().equals(code))
                return value;
        return INESISTENTE;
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
