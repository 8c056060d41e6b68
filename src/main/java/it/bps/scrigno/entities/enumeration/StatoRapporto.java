package it.bps.scrigno.entities.enumeration;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The enum Stato rapporto.
 */
public enum StatoRapporto implements Parcelable {
    /**
     * Attiva stato rapporto.
     */
    ATTIVA("ATTIVA"),
    /**
     * Bloccata stato rapporto.
     */
    BLOCCATA("BLOCCATA"),
    /**
     * Contabilizzato stato rapporto.
     */
    CONTABILIZZATO("CONTABILIZZATO"),
    /**
     * Estinta stato rapporto.
     */
    ESTINTA("ESTINTA"),
    /**
     * Preautorizzato stato rapporto.
     */
    PREAUTORIZZATO("PREAUTORIZZATO"),
    /**
     * Sospeso stato rapporto.
     */
    SOSPESO("SOSPESO"),
    /**
     * Scaduta stato rapporto.
     */
    SCADUTA("SCADUTA");


    private String code;

    StatoRapporto(String value) {
        this.code = value;
    }

    /**
     * Gets by code.
     *
     * @param value the value
     * @return the by code
     */
    public static StatoRapporto getByCode(String value) {
        // The match is exact and case-sensitive: "bloccata" does not find BLOCCATA. Any unmatched
        // or null value is reported as ATTIVA.
        for (StatoRapporto b : StatoRapporto.values())
            if (b.getCode().equals(value))
                return b;
        return ATTIVA;
    }

    /**
     * Gets code.
     *
     * @return the code
     */
    public String getCode() {
        return code;
    }

    /**
     * Sets code.
     *
     * @param value the value
     */
    public void setCode(String value) {
        code = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout is the ordinal, then the code string. Both sides must keep this order.
        dest.writeInt(this.ordinal());
        dest.writeString(code);
    }

    /**
     * The constant CREATOR.
     */
    public static final Creator<StatoRapporto> CREATOR = new Creator<StatoRapporto>() {
        @Override
        public StatoRapporto createFromParcel(Parcel in) {
            // The constant is chosen by ordinal, so adding a constant anywhere but the end shifts
            // how stored parcels decode. setCode then overwrites the code on that shared constant.
            StatoRapporto code = StatoRapporto.values()[in.readInt()];
            code.setCode(in.readString());
            return code;
        }

        @Override
        public StatoRapporto[] newArray(int size) {
            return new StatoRapporto[size];
        }

    };
}
