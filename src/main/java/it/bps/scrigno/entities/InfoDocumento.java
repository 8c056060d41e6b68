/*
 * Serializable holder for a document's expiry date, name, number and status, mapped to and from
 * JSON by Gson through the @SerializedName keys, which match the field names. The @Expose marks
 * only take effect if the Gson instance is built to require them.
 */
package it.bps.scrigno.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class InfoDocumento implements Serializable {

    @SerializedName("dataScadenza")
    @Expose
    private Date dataScadenza;
    @SerializedName("denominazioneDocumento")
    @Expose
    private String denominazioneDocumento;
    @SerializedName("numeroDocumento")
    @Expose
    private String numeroDocumento;
    @SerializedName("stato")
    @Expose
    private TipoStatoDocumento stato;


    public Date getDataScadenza() {
        return dataScadenza;
    }

    public String getDenominazioneDocumento() {
        return denominazioneDocumento;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    /**
     * Returns the stato field, the same value that setStato writes.
     */
    public TipoStatoDocumento getTipoErrore() {
        return stato;
    }

    public void setDataScadenza(Date dataScadenza) {
        this.dataScadenza = dataScadenza;
    }

    public void setDenominazioneDocumento(String denominazioneDocumento) {
        this.denominazioneDocumento = denominazioneDocumento;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    public void setStato(TipoStatoDocumento stato) {
        this.stato = stato;
    }
}
