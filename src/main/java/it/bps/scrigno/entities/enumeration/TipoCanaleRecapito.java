/*
 * Lists the two delivery channels, SMS and EMAIL; each carries a string code equal to its own
 * constant name.
 */
package it.bps.scrigno.entities.enumeration;

public enum TipoCanaleRecapito {
    SMS("SMS"),
    EMAIL("EMAIL");

    private String code;

    TipoCanaleRecapito(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
