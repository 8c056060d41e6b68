package it.bps.scrigno.entities.enumeration;

import java.io.Serializable;

/**
 * The enum Light strong authentication.
 */
public enum LightStrongAuthentication implements Serializable {
    /**
     * Light light strong authentication.
     */
    LIGHT("LIGHT"),
    /**
     * Strong light strong authentication.
     */
    STRONG("STRONG");

    private String code;

    LightStrongAuthentication(String value) {
        this.code = value;
    }

    /**
     * Gets by code.
     *
     * @param code the code
     * @return the by code
     */
    public static LightStrongAuthentication getByCode(String code) {
        // The match is exact and case-sensitive: "light" finds nothing. Unknown or null codes fall
        // back to LIGHT.
        for (LightStrongAuthentication value : LightStrongAuthentication.values())
            if (value.getCode().equals(code))
                return value;
        return LIGHT;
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
