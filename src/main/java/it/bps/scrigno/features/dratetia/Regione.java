/*
 * Region item with a code and a description. Gson fills it from the JSON keys "codice" and
 * "descrizione". It can travel between Android components as a Parcelable or be written as
 * Serializable.
 */
package it.bps.scrigno.features.dratetia;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Regione implements Serializable, Parcelable {

    @SerializedName("codice")
    @Expose
    private String codice;
    @SerializedName("descrizione")
    @Expose
    private String descrizione;

    /**
     * The no-argument constructor lets Gson and Serializable callers create an empty instance
     * before setting its fields.
     */
    public Regione() {
    }

    public String getCodice() {
        return codice;
    }

    public void setCodice(String codice) {
        this.codice = codice;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as read in Regione(Parcel)
        dest.writeString(this.codice);
        dest.writeString(this.descrizione);
    }

    /**
     * The label comes first and the code second, so new Regione("Lombardia", "03") sets
     * descrizione to "Lombardia" and codice to "03".
     */
    public Regione(String label,String code){
        this.codice=code;
        this.descrizione=label;
    }

    /**
     * Reads in the same order writeToParcel writes. Reordering only one side would swap the code
     * and the description.
     */
    public Regione(Parcel in) {
        this.codice = in.readString();
        this.descrizione = in.readString();
    }

    public static final Parcelable.Creator<Regione> CREATOR = new Parcelable.Creator<Regione>() {
        @Override
        public Regione createFromParcel(Parcel source) {
            return new Regione(source);
        }

        @Override
        public Regione[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcelable machinery
            // fills in.
            return new Regione[size];
        }
    };
}
