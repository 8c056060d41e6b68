/*
 * A card chosen for blocking, passed between Android components as a Parcelable. It carries the
 * type, id, number, description and label. The parcel holds five strings: the TipoCarta is written
 * as its code and turned back into the enum through TipoCarta.getByCode. writeToParcel and
 * readFromParcel must keep the same field order, or values land in the wrong fields.
 */
package it.bps.scrigno.entities;

import android.os.Parcel;
import android.os.Parcelable;

import it.bps.scrigno.entities.enumeration.TipoCarta;

public class CartaBlocco implements Parcelable {
    private String descrizione;
    private String idCarta;
    private String label;
    private String numeroCarta;
    private TipoCarta tipoCarta;

    public CartaBlocco() {
    }

    public CartaBlocco(TipoCarta tipoCarta, String idCarta, String numeroCarta, String descrizione, String label) {
        this.tipoCarta = tipoCarta;
        this.idCarta = idCarta;
        this.numeroCarta = numeroCarta;
        this.descrizione = descrizione;
        this.label = label;
    }

    /**
     * CREATOR calls this constructor; it rebuilds the instance field by field from the parcel.
     */
    public CartaBlocco(Parcel in) {
        this();
        readFromParcel(in);
    }

    private void readFromParcel(Parcel in) {
        label = in.readString();
        descrizione = in.readString();
        idCarta = in.readString();
        numeroCarta = in.readString();
        // The enum is rebuilt from its string code, and what an unknown code yields is up to
        // TipoCarta.getByCode.
        tipoCarta = TipoCarta.getByCode(in.readString());
    }

    public int describeContents() {
        return 0;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public String getIdCarta() {
        return idCarta;
    }

    public String getLabel() {
        return label;
    }

    public String getNumeroCarta() {
        return numeroCarta;
    }

    public TipoCarta getTipoCarta() {
        return tipoCarta;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public void setIdCarta(String idCarta) {
        this.idCarta = idCarta;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNumeroCarta(String numeroCarta) {
        this.numeroCarta = numeroCarta;
    }

    public void setTipoCarta(TipoCarta tipoCarta) {
        this.tipoCarta = tipoCarta;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(descrizione);
        dest.writeString(idCarta);
        dest.writeString(numeroCarta);
        // tipoCarta must be set before parceling. getCode is called on it directly, so a null
        // value throws NullPointerException.
        dest.writeString(tipoCarta.getCode());
    }

    public static final Parcelable.Creator<CartaBlocco> CREATOR = new Parcelable.Creator<CartaBlocco>() {
        public CartaBlocco createFromParcel(Parcel in) {
            return new CartaBlocco(in);
        }

        public CartaBlocco[] newArray(int size) {
            return new CartaBlocco[size];
        }
    };
}
