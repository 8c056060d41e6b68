/*
 * Holds the detail of a prepaid card, filled from JSON through the Gson annotations and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor move the
 * four fields in one fixed order, and CREATOR relies on that order to rebuild an equal object.
 * getStatoLabel turns the stato code into a localized label through the nested Stato enum, which
 * also knows ESTINTA_ANNULLATA and BLOCCATA_AZIENDALE, and falls back to the raw code.
 */
package it.bps.scrigno.services.carte;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.popso.SCRIGNOapp.R;

import java.util.Date;

public class DettaglioCartaPrepagataResponse  implements Parcelable {

    /**
     * The Android framework uses this to recreate instances from a Parcel. newArray only allocates
     * an empty array of the requested size.
     */
    public static final Creator<DettaglioCartaPrepagataResponse> CREATOR = new Creator<DettaglioCartaPrepagataResponse>() {
        @Override
        public DettaglioCartaPrepagataResponse createFromParcel(Parcel in) {
            return new DettaglioCartaPrepagataResponse(in);
        }

        @Override
        public DettaglioCartaPrepagataResponse[] newArray(int size) {
            return new DettaglioCartaPrepagataResponse[size];
        }
    };

    @Expose
    @SerializedName("numeroCarta")
    private String numeroCarta;
    @Expose
    @SerializedName("titolare")
    private String titolare;
    @Expose
    @SerializedName("dataScadenza")
    private Date dataScadenza;
    @Expose
    @SerializedName("stato")
    private String stato;

    public DettaglioCartaPrepagataResponse() {
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. Swapping two reads
     * would put one field's value into another or fail on the cast.
     */
    public DettaglioCartaPrepagataResponse(Parcel in) {
        this.numeroCarta = (String) in.readValue(String.class.getClassLoader());
        this.titolare = (String) in.readValue(String.class.getClassLoader());
        this.dataScadenza = (Date) in.readValue(String.class.getClassLoader());
        this.stato = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public Date getDataScadenza() {
        return dataScadenza;
    }


    public String getNumeroCarta() {
        return numeroCarta;
    }

    public String getStato() {
        return stato;
    }

    /**
     * Returns the label of the Stato constant whose name equals stato, or else the raw code.
     * Matching is exact, so "ESTINTA_ANNULLATA" is not caught by the ESTINTA check and is handled
     * by its own check further down. A null stato matches nothing and returns null.
     */
    public String getStatoLabel(Context context) {
        Stato stato = Stato.ATTIVA_IN_CIRCOLAZIONE;
        if(stato.toString().equals(getStato())) {
            return context.getString(stato.getStatoLabelResId());
        }
        stato = Stato.BLOCCATA;
        if(stato.toString().equals(getStato())) {
            return context.getString(stato.getStatoLabelResId());
        }
        stato = Stato.ESTINTA;
        if(stato.toString().equals(getStato())) {
            return context.getString(stato.getStatoLabelResId());
        }
        stato = Stato.SCADUTA;
        if(stato.toString().equals(getStato())) {
            return context.getString(stato.getStatoLabelResId());
        }
        stato = Stato.PRENOTATA;
        if(stato.toString().equals(getStato())) {
            return context.getString(stato.getStatoLabelResId());
        }
        stato = Stato.ESTINTA_ANNULLATA;
        if(stato.toString().equals(getStato())) {
            return context.getString(stato.getStatoLabelResId());
        }
        stato = Stato.BLOCCATA_AZIENDALE;
        if(stato.toString().equals(getStato())) {
            return context.getString(stato.getStatoLabelResId());
        }
        // Unknown codes are shown as received.
        return getStato();
    }

    public String getTitolare() {
        return titolare;
    }

    public void setDataScadenza(Date dataScadenza) {
        this.dataScadenza = dataScadenza;
    }

    public void setNumeroCarta(String numeroCarta) {
        this.numeroCarta = numeroCarta;
    }

    public void setStato(String stato) {
        this.stato = stato;
    }

    public void setTitolare(String titolare) {
        this.titolare = titolare;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(numeroCarta);
        dest.writeValue(titolare);
        dest.writeValue(dataScadenza);
        dest.writeValue(stato);
    }

    /**
     * Maps each recognised prepaid card state code, spelled as the constant name, to the string
     * resource id of its label.
     */
    public enum Stato {
        ATTIVA_IN_CIRCOLAZIONE(R.string.attiva_in_circolazione),
        SCADUTA(R.string.scaduta),
        ESTINTA(R.string.estinta),
        ESTINTA_ANNULLATA(R.string.estinta_annullata),
        PRENOTATA(R.string.prenotata),
        BLOCCATA_AZIENDALE(R.string.bloccata_aziendale),
        BLOCCATA(R.string.bloccata);

        public int statoLabelResId;

        Stato(int statoLabelResId) {
            this.statoLabelResId = statoLabelResId;
        }

        public int getStatoLabelResId() {
            return statoLabelResId;
        }
    }
}
