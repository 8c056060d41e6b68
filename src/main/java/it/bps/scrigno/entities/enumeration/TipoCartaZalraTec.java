/*
 * Works like TipoCarta but has BANCOMAT as its second constant: string codes, lookup by code with
 * a CARTA_CONTO fallback, and Parcel transport that writes the ordinal and then the code and reads
 * them back in that order.
 */
package it.bps.scrigno.entities.enumeration;

import android.os.Parcel;
import android.os.Parcelable;

public enum TipoCartaZalraTec implements Parcelable {
    CARTA_CONTO("CARTA_CONTO"),
    BANCOMAT("BANCOMAT"),
    CARTA_PREPAGATA("CARTA_PREPAGATA");

    private String code;

    TipoCartaZalraTec(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Matches on code case-sensitively; a null or unmatched input, for instance "CARTA_DEBITO",
     * returns CARTA_CONTO.
     */
    public static TipoCartaZalraTec getByCode(String code) {
        for (TipoCartaZalraTec tipoCartaZalraTec : TipoCartaZalraTec.values()) {
            if (tipoCartaZalraTec.getCode().equals(code)) {
                return tipoCartaZalraTec;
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

    public static final Creator<TipoCartaZalraTec> CREATOR = new Creator<TipoCartaZalraTec>() {
        @Override
        public TipoCartaZalraTec createFromParcel(Parcel source) {
            // The constant is picked by ordinal, so writer and reader need the same constant
            // order, and an ordinal of 3 or more throws. setCode then replaces the constant's code
            // for every holder of it.
            TipoCartaZalraTec tipoCartaZalraTec = TipoCartaZalraTec.values()[source.readInt()];
            tipoCartaZalraTec.setCode(source.readString());
            return tipoCartaZalraTec;
        }

        @Override
        public TipoCartaZalraTec[] newArray(int size) {
            return new TipoCartaZalraTec[size];
        }
    };
}
