package it.bps.scrigno.entities.enumeration;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The enum Servizio numeri utili.
 */
public enum ServizioNumeriUtili implements Parcelable {
    /**
     * Ib servizio numeri utili.
     */
    IB("Internet Banking"),
    /**
     * Tol servizio numeri utili.
     */
    TOL("Trading On Line");

    private String code;

    ServizioNumeriUtili(String value) {
        this.code = value;
    }

    /**
     * Gets by code.
     *
     * @param value the value
     * @return the by code
     */
    public static ServizioNumeriUtili getByCode(String value) {
        // Matches the display code case-insensitively; "internet banking" gives IB. A null or
        // unknown value falls back to IB.
        for (ServizioNumeriUtili b : ServizioNumeriUtili.values())
            if (b.getCode().equalsIgnoreCase(value))
                return b;
        return IB;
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
        // Parcel layout is the ordinal, then the code string. createFromParcel must read them in
        // the same order.
        dest.writeInt(this.ordinal());
        dest.writeString(getCode());
    }

    /**
     * The constant CREATOR.
     */
    public static final Creator<ServizioNumeriUtili> CREATOR = new Creator<ServizioNumeriUtili>() {
        @Override
        public ServizioNumeriUtili createFromParcel(Parcel in) {
            // The constant is chosen by ordinal, so reordering the constants breaks existing
            // parcels. The decoded code is then written onto that shared constant.
            ServizioNumeriUtili code = ServizioNumeriUtili.values()[in.readInt()];
            code.setCode(in.readString());
            return code;
        }

        @Override
        public ServizioNumeriUtili[] newArray(int size) {
            return new ServizioNumeriUtili[size];
        }

    };
}
