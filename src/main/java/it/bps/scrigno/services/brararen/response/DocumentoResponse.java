/*
 * Serializable holder for a single document payload, which is read from the JSON key documento and
 * stored as a string exactly as received.
 */
package it.bps.scrigno.services.brararen.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DocumentoResponse implements Serializable {

    @SerializedName("documento")
    public String documento;

    public DocumentoResponse(String documento) {
        this.documento = documento;
    }

    public String getDocumento() {
        return documento;
    }
}
