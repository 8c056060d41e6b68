/*
 * Plain Gson model with three strings, dataScadenza, descrizione and tipoGeoBlocco, under the same
 * JSON keys as GetGeobloccoResponse. VerificaGeobloccoRequest sends it under geoBlocco. Unlike the
 * response type it offers no enum lookup, so tipoGeoBlocco stays raw text.
 */
package it.bps.scrigno.entities.geoblocco;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeoBlocco {
    @Expose
    @SerializedName("dataScadenza")
    private String dataScadenza;

    @Expose
    @SerializedName("descrizione")
    private String descrizione;

    @Expose
    @SerializedName("tipoGeoBlocco")
    private String tipoGeoBlocco;

    public String getDataScadenza() {
        return dataScadenza;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public String getTipoGeoBlocco() {
        return tipoGeoBlocco;
    }

    public void setDataScadenza(String dataScadenza) {
        this.dataScadenza = dataScadenza;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public void setTipoGeoBlocco(String tipoGeoBlocco) {
        this.tipoGeoBlocco = tipoGeoBlocco;
    }
}
