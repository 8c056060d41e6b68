/*
 * Names a co-holder by a display string, with an optional NDG link. Instances can pass between
 * Android components as a Parcelable or be Java-serialized. Only the name string crosses a parcel,
 * so the ndg link comes back as null on the other side. The static lookup picks one co-holder out
 * of a list by its name.
 */
package it.bps.scrigno.entities;

import android.os.Parcel;
import android.os.Parcelable;

import it.bps.scrigno.helpers.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class AnagraficaCointestatari implements Parcelable, Serializable {

    private String anagrafica;
    private NDG ndg;

    public AnagraficaCointestatari() {
    }

    /**
     * CREATOR calls this constructor; it reads fields in the same order that writeToParcel wrote
     * them.
     */
    public AnagraficaCointestatari(Parcel in) {
        this();
        readFromParcel(in);
    }

    public AnagraficaCointestatari(String anagrafica) {
        this.anagrafica = anagrafica;
    }

    /**
     * Returns the first entry whose name matches ignoring case, so "abc" finds "ABC". Returns null
     * when either Utils check on the inputs passes, or when nothing matches.
     */
    public static AnagraficaCointestatari getCointestatarioByName(List<AnagraficaCointestatari> listaContiCointestati, String cointestatario) {
        if(Utils.e0(cointestatario) || Utils.f0(listaContiCointestati)) return null;
        for (AnagraficaCointestatari a : listaContiCointestati) {
            if (cointestatario.equalsIgnoreCase(a.getAnagrafica())) return a;
        }
        return null;
    }

    private void readFromParcel(Parcel in) {
        anagrafica = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAnagrafica() {
        return anagrafica;
    }

    public NDG getNdg() {
        return ndg;
    }

    public void setAnagrafica(String anagrafica) {
        this.anagrafica = anagrafica;
    }

    public void setNdg(NDG ndg) {
        this.ndg = ndg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with readFromParcel: exactly one string is written, and nothing else.
        dest.writeString(anagrafica);
    }

    public static final Creator<AnagraficaCointestatari> CREATOR = new Creator<AnagraficaCointestatari>() {
        @Override
        public AnagraficaCointestatari createFromParcel(Parcel in) {
            return new AnagraficaCointestatari(in);
        }

        @Override
        public AnagraficaCointestatari[] newArray(int size) {
            return new AnagraficaCointestatari[size];
        }
    };
}
