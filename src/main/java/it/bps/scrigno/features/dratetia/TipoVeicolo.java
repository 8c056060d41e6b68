/*
 * A vehicle type with a code and a description, read from JSON by Gson and passable both as
 * Serializable and as Parcelable. The parcel holds codice then descrizione, and the Parcel
 * constructor reads them in the same order, so the two methods must change together. fromCausale
 * copies an instance field by field.
 */
package it.bps.scrigno.features.dratetia;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TipoVeicolo implements Serializable, Parcelable {

    @SerializedName("descrizione")
    @Expose
    private String descrizione;
    @SerializedName("codice")
    @Expose
    private String codice;

    public TipoVeicolo() { }

    /**
     * The arguments come in the order description, then code, which is the reverse of the parcel
     * order.
     */
    public TipoVeicolo(String descrizione, String codice) {
        this.codice = codice;
        this.descrizione = descrizione;
    }

    /**
     * Returns a new instance with the same code and description, or null when given null.
     */
    public static TipoVeicolo fromCausale(TipoVeicolo causale) {
        if (causale != null) {
            TipoVeicolo c = new TipoVeicolo();
            c.setCodice(causale.getCodice());
            c.setDescrizione(causale.getDescrizione());
            return c;
        }
        return null;
    }

    /**
     * The read order must match writeToParcel, or code and description are swapped when the object
     * is restored.
     */
    public TipoVeicolo(Parcel in) {
        codice = in.readString();
        descrizione = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(codice);
        dest.writeString(descrizione);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<TipoVeicolo> CREATOR = new Creator<TipoVeicolo>() {
        @Override
        public TipoVeicolo createFromParcel(Parcel in) {
            return new TipoVeicolo(in);
        }

        @Override
        public TipoVeicolo[] newArray(int size) {
            return new TipoVeicolo[size];
        }
    };

    public String getCodice() {
        return codice;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setCodice(String codice) {
        this.codice = codice;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }
}
