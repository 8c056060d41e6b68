/*
 * Holds the detail of a card linked to an account, filled from JSON through the Gson annotations
 * and carried between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * move the six fields in one shared order, and CREATOR uses that constructor to rebuild instances.
 * getStatoLabel maps the stato code to a localized label through the nested Stato enum and falls
 * back to the raw code when no constant matches.
 */
package it.bps.scrigno.services.carte;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.Titolare;
import it.popso.SCRIGNOapp.R;

import java.util.Date;

public class DettaglioCartaResponse  implements Parcelable {

    /**
     * Framework entry point for rebuilding instances from a Parcel and for allocating typed
     * arrays.
     */
    public static final Creator<DettaglioCartaResponse> CREATOR = new Creator<DettaglioCartaResponse>() {
        @Override
        public DettaglioCartaResponse createFromParcel(Parcel in) {
            return new DettaglioCartaResponse(in);
        }

        @Override
        public DettaglioCartaResponse[] newArray(int size) {
            return new DettaglioCartaResponse[size];
        }
    };

    @Expose
    @SerializedName("dataAttivazione")
    private Date dataAttivazione;
    @Expose
    @SerializedName("dataScadenza")
    private Date dataScadenza;
    @Expose
    @SerializedName("iban")
    private String iban;
    @Expose
    @SerializedName("numeroCarta")
    private String numeroCarta;
    @Expose
    @SerializedName("stato")
    private String stato;
    /**
     * The holder here is a nested Titolare object, not a plain string.
     */
    @Expose
    @SerializedName("titolare")
    private Titolare titolare;

    /**
     * No-argument constructor for code that fills the object through setters or reflection.
     */
    public DettaglioCartaResponse() {

    }

    /**
     * Reads the fields in the same order writeToParcel writes them. Titolare's own class loader is
     * passed so its type can be resolved when it is read back.
     */
    public DettaglioCartaResponse(Parcel in) {
        this.dataAttivazione = (Date) in.readValue(String.class.getClassLoader());
        this.dataScadenza = (Date) in.readValue(String.class.getClassLoader());
        this.iban = (String) in.readValue(String.class.getClassLoader());
        this.numeroCarta = (String) in.readValue(String.class.getClassLoader());
        this.stato = (String) in.readValue(String.class.getClassLoader());
        this.titolare = (Titolare) in.readValue(Titolare.class.getClassLoader());
    }

    /**
     * Reports no file descriptors in the parcelled content.
     */
    public int describeContents() {
        return 0;
    }

    public Date getDataAttivazione() {
        return dataAttivazione;
    }

    public Date getDataScadenza() {
        return dataScadenza;
    }

    public String getIban() {
        return iban;
    }

    public String getNumeroCarta() {
        return numeroCarta;
    }

    public String getStato() {
        return stato;
    }

    /**
     * Tries ATTIVA, BLOCCATA, ESTINTA and SCADUTA in turn and returns the label of the first whose
     * name equals stato exactly. For example, "SCADUTA" gives the text of R.string.scaduta.
     * "ATTIVA_IN_CIRCOLAZIONE" matches none of the four and is returned unchanged, and so is null.
     */
    public String getStatoLabel(Context context) {
        // On this enum the accessor is named getStatoLabel, and it returns a resource id, not
        // text.
        Stato stato = Stato.ATTIVA;
        if(stato.toString().equals(getStato())) {
            return context.getString(stato.getStatoLabel());
        }
        stato = Stato.BLOCCATA;
        if(stato.toString().equals(getStato())) {
            return context.getString(stato.getStatoLabel());
        }
        stato = Stato.ESTINTA;
        if(stato.toString().equals(getStato())) {
            return context.getString(stato.getStatoLabel());
        }
        stato = Stato.SCADUTA;
        if (stato.toString().equals(getStato())) {
            return context.getString(stato.getStatoLabel());
        }
        return getStato();
    }

    public Titolare getTitolare() {
        return titolare;
    }

    public void setDataAttivazione(Date dataAttivazione) {
        this.dataAttivazione = dataAttivazione;
    }

    public void setDataScadenza(Date dataScadenza) {
        this.dataScadenza = dataScadenza;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setNumeroCarta(String numeroCarta) {
        this.numeroCarta = numeroCarta;
    }

    public void setStato(String stato) {
        this.stato = stato;
    }

    public void setTitolare(Titolare titolare) {
        this.titolare = titolare;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(dataAttivazione);
        dest.writeValue(dataScadenza);
        dest.writeValue(iban);
        dest.writeValue(numeroCarta);
        dest.writeValue(stato);
        dest.writeValue(titolare);
    }

    /**
     * Account-linked card states, each with the string resource id of its label. The constant
     * names are the codes that stato is compared against.
     */
    public enum Stato {
        ATTIVA(R.string.attiva),
        SCADUTA(R.string.scaduta),
        ESTINTA(R.string.estinta),
        BLOCCATA(R.string.bloccata);

        public int statoLabelresId;

        private Stato(int statoLabelResId) {
            this.statoLabelresId = statoLabelResId;
        }

        public int getStatoLabel() {
            return statoLabelresId;
        }
    }
}
