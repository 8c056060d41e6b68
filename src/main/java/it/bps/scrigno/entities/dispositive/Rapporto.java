/*
 * Holds alias, codiceRapporto, idRapporto and intestazione read from JSON by Gson, and is also a
 * Parcelable so it can be passed between Android components or nested in RipetiTelsaLiaResponse.
 * writeToParcel writes the four values in the order idRapporto, codiceRapporto, intestazione,
 * alias, and the Parcel constructor reads them back in that same order.
 */
package it.bps.scrigno.entities.dispositive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rapporto  implements Parcelable {

    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives, e.g. a String for a
     * JSON string or a Double for a JSON number; that runtime type must be one Parcel.writeValue
     * can marshal.
     */
    @SerializedName("alias")
    @Expose
    private Object alias;
    @SerializedName("codiceRapporto")
    @Expose
    private String codiceRapporto;
    @SerializedName("idRapporto")
    @Expose
    private String idRapporto;
    @SerializedName("intestazione")
    @Expose
    private String intestazione;

    public Rapporto(){
        super();
    }

    /**
     * The read order here must match writeToParcel exactly; swapping two lines would put one
     * string into the wrong field.
     */
    public Rapporto(Parcel in) {
        idRapporto = (String) in.readValue(String.class.getClassLoader());
        codiceRapporto = (String) in.readValue(String.class.getClassLoader());
        intestazione = (String) in.readValue(String.class.getClassLoader());
        alias = in.readValue(Object.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<Rapporto> CREATOR = new Creator<Rapporto>() {
        @Override
        public Rapporto createFromParcel(Parcel in) {
            return new Rapporto(in);
        }

        @Override
        public Rapporto[] newArray(int size) {
            return new Rapporto[size];
        }
    };

    public Object getAlias() {
        return alias;
    }

    public String getCodiceRapporto() {
        return codiceRapporto;
    }

    public String getIdRapporto() {
        return idRapporto;
    }

    public String getIntestazione() {
        return intestazione;
    }

    public void setAlias(Object alias) {
        this.alias = alias;
    }

    public void setCodiceRapporto(String codiceRapporto) {
        this.codiceRapporto = codiceRapporto;
    }

    public void setIdRapporto(String idRapporto) {
        this.idRapporto = idRapporto;
    }

    public void setIntestazione(String intestazione) {
        this.intestazione = intestazione;
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are written, so the flag mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(idRapporto);
        dest.writeValue(codiceRapporto);
        dest.writeValue(intestazione);
        dest.writeValue(alias);
    }
}
