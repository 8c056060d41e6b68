/*
 * Debit account choice that can move between Android components as a Parcelable and can also use
 * Java serialization. The no-argument constructor and the setters build it field by field, while
 * the eight-argument constructor fills the main strings at once. The Parcel constructor delegates
 * to readFromParcel. writeToParcel and readFromParcel must list the same fields in the same order,
 * because a Parcel carries values by position, not by name.
 */
package it.bps.scrigno.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class RapportoAddebito implements Parcelable , Serializable {

    public String label,id,tipologiaRapporto,codiceFiliale,iban,intestatario,numeroRapporto,contoAddebito;
    private String iscarco;

    /**
     * Only Java serialization carries this list and preferito. writeToParcel does not write them,
     * so an instance rebuilt from a Parcel has both null.
     */
    private List<AnagraficaCointestatari> anagraficaCointestatari;
    /**
     * Boxed Boolean, so getPreferito can return null as well as true or false.
     */
    public Boolean preferito;

    public RapportoAddebito() {
    }

    public RapportoAddebito(Parcel in) {

        // this() runs the empty constructor first, which sets nothing; readFromParcel then fills
        // the nine strings.
        this();

        readFromParcel(in);
    }

    /**
     * Leaves iscarco, preferito and anagraficaCointestatari null. The argument order differs from
     * both the field order and the parcel order.
     */
    public RapportoAddebito(String codiceFiliale, String label, String iban, String id, String intestatario, String numeroRapporto, String tipologiaRapporto, String contoAddebito) {
        this.codiceFiliale = codiceFiliale;
        this.label = label;
        this.iban = iban;
        this.id = id;
        this.intestatario = intestatario;
        this.numeroRapporto = numeroRapporto;
        this.tipologiaRapporto = tipologiaRapporto;
        this.contoAddebito = contoAddebito;
    }

    /**
     * Reads the strings in the exact order writeToParcel writes them: label, id,
     * tipologiaRapporto, codiceFiliale, iban, intestatario, numeroRapporto, iscarco,
     * contoAddebito. Adding or moving a field on only one side shifts every later value into the
     * wrong field.
     */
    private void readFromParcel(Parcel in) {

        label = in.readString();
        id = in.readString();
        tipologiaRapporto = in.readString();
        codiceFiliale = in.readString();
        iban = in.readString();
        intestatario = in.readString();
        numeroRapporto = in.readString();
        iscarco = in.readString();
        contoAddebito = in.readString();
    }

    public String getCodiceFiliale() {
        return codiceFiliale;
    }

    public String getContoAddebito() {
        return contoAddebito;
    }

    public String getIban() {
        return iban;
    }

    public String getId() {
        return id;
    }

    public String getIntestatario() {
        return intestatario;
    }

    public String getIscarco() {
        return iscarco;
    }

    public String getLabel() {
        return label;
    }

    public String getNumeroRapporto() {
        return numeroRapporto;
    }

    public String getTipologiaRapporto() {
        return tipologiaRapporto;
    }

    public List<AnagraficaCointestatari> getAnagraficaCointestatari() {
        return anagraficaCointestatari;
    }

    public void setAnagraficaCointestatari(List<AnagraficaCointestatari> anagraficaCointestatari) {
        this.anagraficaCointestatari = anagraficaCointestatari;
    }

    public void setCodiceFiliale(String codiceFiliale) {
        this.codiceFiliale = codiceFiliale;
    }

    public void setContoAddebito(String contoAddebito) {
        this.contoAddebito = contoAddebito;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntestatario(String intestatario) {
        this.intestatario = intestatario;
    }

    public void setIscarco(String iscarco) {
        this.iscarco = iscarco;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNumeroRapporto(String numeroRapporto) {
        this.numeroRapporto = numeroRapporto;
    }

    public void setTipologiaRapporto(String tipologiaRapporto) {
        this.tipologiaRapporto = tipologiaRapporto;
    }

    public Boolean getPreferito() {
        return preferito;
    }

    public void setPreferito(Boolean preferito) {
        this.preferito = preferito;
    }

    /**
     * Required by the Parcelable contract; Android uses this static CREATOR to rebuild single
     * instances and arrays when unparcelling.
     */
    public static final Parcelable.Creator<RapportoAddebito> CREATOR =
            new Parcelable.Creator<RapportoAddebito>() {

                @Override
                public RapportoAddebito createFromParcel(Parcel in) {
                    return new RapportoAddebito(in);
                }

                @Override
                public RapportoAddebito[] newArray(int size) {
                    return new RapportoAddebito[size];
                }
            };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {


        // Order must match readFromParcel; a null string is written as null and read back as null.
        dest.writeString(label);
        dest.writeString(id);
        dest.writeString(tipologiaRapporto);
        dest.writeString(codiceFiliale);
        dest.writeString(iban);
        dest.writeString(intestatario);
        dest.writeString(numeroRapporto);
        dest.writeString(iscarco);
        dest.writeString(contoAddebito);

    }
}
