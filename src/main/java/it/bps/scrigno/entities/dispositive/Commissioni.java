/*
 * Commission amount and currency, read from JSON by Gson and passed between Android components as
 * a Parcelable.
 */
package it.bps.scrigno.entities.dispositive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Commissioni implements Parcelable {

    @Expose
    @SerializedName("importo")
    private long importo;
    @Expose
    @SerializedName("divisa")
    private String divisa;

    public Commissioni() {
    }

    /**
     * Reads the values in the same order that writeToParcel writes them, importo first and then
     * divisa, so changing the order on only one side would misread the parcel.
     */
    public Commissioni(Parcel in) {
        // The cast unboxes the Long that writeValue stored for the primitive long field.
        this.importo = (long) in.readValue(Long.class.getClassLoader());
        this.divisa = (String) in.readValue(String.class.getClassLoader());
    }

    public String getDivisa() {
        return divisa;
    }

    public long getImporto() {
        return importo;
    }

    public void setDivisa(String divisa) {
        this.divisa = divisa;
    }

    public void setImporto(long importo) {
        this.importo = importo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each entry with its type, which is what lets the parcel constructor read
        // it back with readValue.
        dest.writeValue(importo);
        dest.writeValue(divisa);
    }

    /**
     * Android looks up this static field by its name to rebuild instances and arrays from a
     * parcel.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Commissioni> CREATOR = new Parcelable.Creator<Commissioni>() {
        @Override
        public Commissioni createFromParcel(Parcel in) {
            return new Commissioni(in);
        }

        @Override
        public Commissioni[] newArray(int size) {
            return new Commissioni[size];
        }
    };
}
