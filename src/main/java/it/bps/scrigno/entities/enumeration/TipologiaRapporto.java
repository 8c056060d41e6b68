/*
 * Tells a card account from a current account by string code and carries the value through Android
 * Parcels. It writes the ordinal and then the code, and CREATOR reads them back in the same order.
 */
package it.bps.scrigno.entities.enumeration;

import android.os.Parcel;
import android.os.Parcelable;

public enum TipologiaRapporto implements Parcelable {
    CARTA_CONTO ("CARTA_CONTO"),
    CONTO_CORRENTE ("CONTO_CORRENTE");

    private String code;

    TipologiaRapporto(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Searches on code case-sensitively; a null or unknown code, for example "conto_corrente" in
     * lower case, yields CARTA_CONTO.
     */
    public static TipologiaRapporto getByCode(String code) {
        for (TipologiaRapporto tipologiaRapporto : TipologiaRapporto.values()) {
            if (tipologiaRapporto.getCode().equals(code)) {
                return tipologiaRapporto;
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
        dest.writeString(this.code);
    }

    public static final Creator<TipologiaRapporto> CREATOR = new Creator<TipologiaRapporto>() {
        @Override public TipologiaRapporto createFromParcel(Parcel source) {
            // Only ordinals 0 and 1 are valid indexes here. The string read next overwrites the
            // code of the shared constant, so it also changes what getByCode matches afterwards.
            TipologiaRapporto tipologiaRapporto = TipologiaRapporto.values()[source.readInt()];
            tipologiaRapporto.setCode(source.readString());
            return tipologiaRapporto;
        }

        @Override public TipologiaRapporto[] newArray(int size) {
            return new TipologiaRapporto[size];
        }
    };
}
