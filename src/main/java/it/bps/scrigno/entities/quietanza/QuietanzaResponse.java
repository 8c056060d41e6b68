/*
 * Holds one mutable string, null until the setter is called.
 */
package it.bps.scrigno.entities.quietanza;

public class QuietanzaResponse {

    private String quietanza;

    public String getQuietanza() {
        return quietanza;
    }

    public void setQuietanza(String quietanza) {
        this.quietanza = quietanza;
    }
}
