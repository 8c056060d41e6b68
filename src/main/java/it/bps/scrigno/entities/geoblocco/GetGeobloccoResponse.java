/*
 * Gson model of the geoblock read result: three strings under their JSON keys, plus a nested
 * Geoblocco enum. getGeobloccoEnum matches the raw tipoGeoBlocco against that enum to give a typed
 * value and an index.
 */
package it.bps.scrigno.entities.geoblocco;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetGeobloccoResponse {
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

    /**
     * Compares tipoGeoBlocco case-sensitively with each label in declaration order. "AC" returns
     * AC with index 2, while null, "ac" or an unlisted code returns UNKNOWN.
     */
    public Geoblocco getGeobloccoEnum() {
        for (Geoblocco geoblocco : Geoblocco.values()) {
            if ((tipoGeoBlocco != null) && tipoGeoBlocco.equals(geoblocco.getLabel())) {
                return geoblocco;
            }
        }
        return Geoblocco.UNKNOWN;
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

    /**
     * Labels equal the constant names. Indexes run 0 to 7 from AA to XX, with YY at -1 and UNKNOWN
     * at -2, so only the first eight entries have non-negative indexes.
     */
    public enum Geoblocco {
        AA("AA", 0),
        AB("AB", 1),
        AC("AC", 2),
        AD("AD", 3),
        AE("AE", 4),
        AF("AF", 5),
        AG("AG", 6),
        XX("XX", 7),
        YY("YY", -1),
        UNKNOWN("UNKNOWN", -2);

        private String label;
        private int index;

        Geoblocco(String label, int index) {
            this.label = label;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getLabel() {
            return label;
        }
    }
}
