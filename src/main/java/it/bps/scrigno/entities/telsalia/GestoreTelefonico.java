/*
 * Name/id pair that can travel both as an Android Parcelable and through Java serialization.
 * Instances come from the name/id constructor, from fromOperatore copying an Operatore, or from a
 * Parcel through CREATOR. extractGestoreFromId then finds one in a list by id. The parcel layout
 * is the name string followed by the id long.
 */
package it.bps.scrigno.entities.telsalia;

import android.os.Parcel;
import android.os.Parcelable;

import it.bps.scrigno.entities.rubrica.Operatore;

import java.io.Serializable;
import java.util.List;

public class GestoreTelefonico implements Parcelable, Serializable {

    /**
     * Android calls this factory to rebuild instances from a Parcel and to allocate typed arrays
     * when unparcelling.
     */
    public static final Creator<GestoreTelefonico> CREATOR = new Creator<GestoreTelefonico>() {
        @Override
        public GestoreTelefonico createFromParcel(Parcel source) {
            return new GestoreTelefonico(source);
        }

        @Override
        public GestoreTelefonico[] newArray(int size) {
            return new GestoreTelefonico[size];
        }
    };
    private String nomeOperatore;
    private long idOperatore;

    public GestoreTelefonico() {
    }

    public GestoreTelefonico(Parcel source) {
        this();
        readFromParcel(source);
    }

    public GestoreTelefonico(String nomeOperatore, long idOperatore) {
        this.nomeOperatore = nomeOperatore;
        this.idOperatore = idOperatore;
    }

    /**
     * Linear scan that returns the first entry whose id equals the argument, so later duplicates
     * are ignored. A null list or no match yields null.
     */
    public static GestoreTelefonico extractGestoreFromId(List<GestoreTelefonico> list, long id) {
        if (list != null) {
            for (GestoreTelefonico gestore : list) {
                if (gestore.getIdOperatore() == id) {
                    return gestore;
                }
            }
        }
        return null;
    }

    /**
     * Copies id and name from the Operatore; a null argument gives null instead of an empty
     * instance.
     */
    public static GestoreTelefonico fromOperatore(Operatore operatore) {
        if (operatore != null) {
            GestoreTelefonico gestore = new GestoreTelefonico();
            gestore.setIdOperatore(operatore.getIdOperatore());
            gestore.setNomeOperatore(operatore.getNomeOperatore());
            return gestore;
        }
        return null;
    }

    /**
     * Reads in the same order writeToParcel writes, name then id. Changing one order without the
     * other would misread the parcel.
     */
    private void readFromParcel(Parcel source) {
        nomeOperatore = source.readString();
        idOperatore = source.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getIdOperatore() {
        return idOperatore;
    }

    public String getNomeOperatore() {
        return nomeOperatore;
    }

    public void setIdOperatore(long idOperatore) {
        this.idOperatore = idOperatore;
    }

    public void setNomeOperatore(String nomeOperatore) {
        this.nomeOperatore = nomeOperatore;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nomeOperatore);
        dest.writeLong(idOperatore);
    }
}
