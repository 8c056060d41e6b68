package it.bps.scrigno.entities.enumeration;

import java.io.Serializable;

/**
 * The enum Sesso.
 */
public enum Sesso implements Serializable {
    /**
     * The M.
     */
    M("M"),
    /**
     * The F.
     */
    F("F");

    private String code;

    Sesso(String value) {
        this.code = value;
    }

    /**
     * Gets by code.
     *
     * @param code the code
     * @return the by code
     */
    public static Sesso getByCode(String code) {
        // The match is exact and case-sensitive: "f" matches nothing and so returns M, the
        // fallback for any unknown or null code.
        for (Sesso value : Sesso.values())
            if (value.getCode().equals(code))
                return value;
        return M;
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
