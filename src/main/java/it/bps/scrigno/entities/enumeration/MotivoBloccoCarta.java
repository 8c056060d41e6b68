package it.bps.scrigno.entities.enumeration;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The enum Motivo blocco carta.
 */
public enum MotivoBloccoCarta implements Parcelable {

    /**
     * Furto motivo blocco carta.
     */
    FURTO(R.string.furto),

    /**
     * Smarrimento motivo blocco carta.
     */
    SMARRIMENTO(R.string.smarrimento);


    /**
     * Holds a string resource id, not display text. getCode(Resources) turns it into text.
     */
    private int code;

    MotivoBloccoCarta(int value) {
        this.code = value;
    }

    /**
     * Gets by code.
     *
     * @param value the value
     * @return the by code
     */
    public static MotivoBloccoCarta getByCode(String value) {
        // Compares constant names, ignoring case; "furto" gives FURTO. value must be non-null,
        // because value.toLowerCase() is called on it. Anything unmatched falls back to FURTO.
        for (MotivoBloccoCarta b : MotivoBloccoCarta.values())
            if (b.toString().toLowerCase().equalsIgnoreCase(value.toLowerCase()))
                return b;
        return FURTO;
    }


    /**
     * Gets motivi blocco carta.
     *
     * @return the motivi blocco carta
     */
    public static List<MotivoBloccoCarta> getMotiviBloccoCarta() {
        // Returns a new list each call, with SMARRIMENTO first, unlike declaration order.
        List<MotivoBloccoCarta> lista = new ArrayList<>();
        lista.add(SMARRIMENTO);
        lista.add(FURTO);
        return lista;
    }

    /**
     * Gets code.
     *
     * @param res the res
     * @return the code
     */
    public String getCode(Resources res) {
        return res.getString(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets code.
     *
     * @param value the value
     */
    public void setCode(int value) {
        code = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout is the ordinal, then the resource id. createFromParcel reads them back in
        // that order.
        dest.writeInt(this.ordinal());
        dest.writeInt(code);
    }

    public static final Parcelable.Creator<MotivoBloccoCarta> CREATOR = new Parcelable.Creator<MotivoBloccoCarta>() {
        @Override
        public MotivoBloccoCarta createFromParcel(Parcel in) {
            // Uses values()[ordinal], so reordering the constants changes what an existing parcel
            // decodes to.
            MotivoBloccoCarta code = MotivoBloccoCarta.values()[in.readInt()];
            code.setCode(in.readInt());
            return code;
        }

        @Override
        public MotivoBloccoCarta[] newArray(int size) {
            return new MotivoBloccoCarta[size];
        }

    };
}
