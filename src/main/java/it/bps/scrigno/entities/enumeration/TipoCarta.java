/*
 * Maps card types to string codes and lets them travel inside Android Parcels. writeToParcel
 * writes the ordinal and then the code, and CREATOR must read them back in that same order.
 */
package it.bps.scrigno.entities.enumeration;

import android.os.Parcel;
import android.os.Parcelable;

public enum TipoCarta implements Parcelable{
    CARTA_CONTO ("CARTA_CONTO"),
    CARTA_DEBITO ("CARTA_DEBITO"),
    CARTA_PREPAGATA ("CARTA_PREPAGATA");

    private String code;

    TipoCarta(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Scans the constants with a case-sensitive equals. A null or unknown code, for example
     * "BANCOMAT", falls back to CARTA_CONTO rather than failing.
     */
    public static TipoCarta getByCode(String code) {
        for (TipoCarta tipoCarta : TipoCarta.values()) {
            if (tipoCarta.getCode().equals(code)) {
                return tipoCarta;
            }
        }
        return CARTA_CONTO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads the ordinal before the code
        dest.writeInt(this.ordinal());
        dest.writeString(this.getCode());
    }

    public static final Creator<TipoCarta> CREATOR = new Creator<TipoCarta>() {
        @Override
        public TipoCarta createFromParcel(Parcel source) {
            // The ordinal indexes values(), so an int outside 0 to 2 throws
            // ArrayIndexOutOfBoundsException. The string read next is then written into the shared
            // constant through setCode.
            TipoCarta tipoCarta = TipoCarta.values()[source.readInt()];
            tipoCarta.setCode(source.readString());
            return tipoCarta;
        }

        @Override
        public TipoCarta[] newArray(int size) {
            return new TipoCarta[size];
        }
    };
}
