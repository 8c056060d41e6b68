/*
 * Describes one rapporto record, mapped from JSON by Gson through the serialized names and passed
 * between Android components as a Parcelable. Gson fills the annotated fields, while the Parcel
 * path writes and reads a fixed set of fields in writeToParcel and the Parcel constructor, and
 * CREATOR rebuilds instances through that constructor. The two parcel methods must keep the same
 * field order, because a Parcel is read back sequentially, not by name.
 */
package it.bps.scrigno.entities.impostazioni;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.AnagraficaCointestatari;
import it.bps.scrigno.entities.enumeration.StatoRapporto;
import it.bps.scrigno.entities.enumeration.TipologiaRapporto;

import java.util.List;

public class Rapporto implements Parcelable {

    @SerializedName("idRapporto")
    @Expose
    private String idRapporto;
    @SerializedName("codiceFiliale")
    @Expose
    private String codiceFiliale;
    @SerializedName("numeroRapporto")
    @Expose
    private String numeroRapporto;
    @SerializedName("intestazione")
    @Expose
    private String intestazione;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("labelMascherata")
    @Expose
    private String labelMascherata;
    /**
     * Explicitly null; it stays null unless a setter or the JSON supplies a list, so callers must
     * handle a missing value.
     */
    @SerializedName("cointestatari")
    @Expose
    private List<AnagraficaCointestatari> cointestatari = null;
    @SerializedName("tipologiaRapporto")
    @Expose
    private TipologiaRapporto tipologiaRapporto;
    @SerializedName("stato")
    @Expose
    private StatoRapporto stato;
    /**
     * Typed as Object and parceled with writeValue and readValue, so it may be null but otherwise
     * must be a type Parcel can marshal.
     */
    @SerializedName("iban")
    @Expose
    private Object iban;
    @SerializedName("preferito")
    @Expose
    private boolean preferito;

    /**
     * Reads in exactly the order writeToParcel writes: five strings, then the iban value, then one
     * byte turned back into the boolean, where any non-zero byte means true.
     */
    public Rapporto(Parcel in){
        idRapporto = in.readString();
        codiceFiliale = in.readString();
        numeroRapporto = in.readString();
        intestazione = in.readString();
        label = in.readString();
        iban = in.readValue(Object.class.getClassLoader());
        preferito = in.readByte() != 0;
    }

    public String getCodiceFiliale() {
        return codiceFiliale;
    }

    public List<AnagraficaCointestatari> getCointestatari() {
        return cointestatari;
    }

    public Object getIban() {
        return iban;
    }

    public String getIdRapporto() {
        return idRapporto;
    }

    public String getIntestazione() {
        return intestazione;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelMascherata() {
        return labelMascherata;
    }

    public String getNumeroRapporto() {
        return numeroRapporto;
    }

    public StatoRapporto getStato() {
        return stato;
    }

    public TipologiaRapporto getTipologiaRapporto() {
        return tipologiaRapporto;
    }

    public boolean isPreferito() {
        return preferito;
    }

    public void setCodiceFiliale(String codiceFiliale) {
        this.codiceFiliale = codiceFiliale;
    }

    public void setCointestatari(List<AnagraficaCointestatari> cointestatari) {
        this.cointestatari = cointestatari;
    }

    public void setIban(Object iban) {
        this.iban = iban;
    }

    public void setIdRapporto(String idRapporto) {
        this.idRapporto = idRapporto;
    }

    public void setIntestazione(String intestazione) {
        this.intestazione = intestazione;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelMascherata(String labelMascherata) {
        this.labelMascherata = labelMascherata;
    }

    public void setNumeroRapporto(String numeroRapporto) {
        this.numeroRapporto = numeroRapporto;
    }

    public void setPreferito(boolean preferito) {
        this.preferito = preferito;
    }

    public void setStato(StatoRapporto stato) {
        this.stato = stato;
    }

    public void setTipologiaRapporto(TipologiaRapporto tipologiaRapporto) {
        this.tipologiaRapporto = tipologiaRapporto;
    }

    /**
     * Writes idRapporto, codiceFiliale, numeroRapporto, intestazione, label, iban and preferito in
     * that order; a new parceled field must go at the same position here and in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idRapporto);
        dest.writeString(codiceFiliale);
        dest.writeString(numeroRapporto);
        dest.writeString(intestazione);
        dest.writeString(label);
        dest.writeValue(iban);
        dest.writeByte((byte) (preferito ? 1 : 0));
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the Parcel constructor
     * and newArray allocates an array of nulls of the requested size.
     */
    public static final Creator<Rapporto> CREATOR = new Creator<Rapporto>() {
        @Override
        public Rapporto createFromParcel(Parcel in) {
            return new Rapporto(in);
        }

        @Override
        public Rapporto[] newArray(int size) {
            return new Rapporto[size];
        }
    };
}
