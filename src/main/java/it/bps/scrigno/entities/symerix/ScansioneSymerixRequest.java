/*
 * Request body of two strings, base64Scansione and tipo, each serialized under a JSON key of the
 * same name; it can be built empty and filled by setters, or filled at once by the two-argument
 * constructor.
 */
package it.bps.scrigno.entities.symerix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScansioneSymerixRequest {

    @Expose
    @SerializedName("base64Scansione")
    private String base64Scansione;
    @Expose
    @SerializedName("tipo")
    private String tipo;

    public ScansioneSymerixRequest() {}

    public ScansioneSymerixRequest(String base64Scansione, String tipo) {
        this.base64Scansione = base64Scansione;
        this.tipo = tipo;
    }

    public String getBase64Scansione() {
        return base64Scansione;
    }

    public String getTipo() {
        return tipo;
    }

    public void setBase64Scansione(String base64Scansione) {
        this.base64Scansione = base64Scansione;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
}
