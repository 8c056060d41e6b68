/*
 * Holds a page of account-linked card movimenti with saldi, disposizioniSospesi,
 * disposizioniPreautorizzate and entrateUscite, filled from JSON through the Gson annotations. It
 * declares a CREATOR, a Parcel constructor and writeToParcel, which share one field order. The two
 * disposizioni values and entrateUscite come first, then the list, then saldi.
 */
package it.bps.scrigno.services.carte;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.DisposizioniPreautorizzate;
import it.bps.scrigno.entities.DisposizioniSospesi;
import it.bps.scrigno.entities.Movimento;
import it.bps.scrigno.entities.MovimentoCarta;
import it.bps.scrigno.entities.Saldi;
import it.bps.scrigno.entities.servizi.EntrateUsciteOld;

import java.util.ArrayList;
import java.util.List;

import retrofit.client.Header;

public class MovimentiCartaResponse {

    /**
     * Carries no annotations and is not written to the parcel. It is set through setHeaders and is
     * null on an instance built by the Parcel constructor.
     */
    private List<Header> headers;
    @Expose
    @SerializedName("movimenti")
    private List<MovimentoCarta> movimenti = null;
    @Expose
    @SerializedName("saldi")
    private Saldi saldi;
    @Expose
    @SerializedName("disposizioniSospesi")
    private DisposizioniSospesi disposizioniSospesi;
    @Expose
    @SerializedName("disposizioniPreautorizzate")
    private DisposizioniPreautorizzate disposizioniPreautorizzate;
    @Expose
    @SerializedName("entrateUscite")
    private EntrateUsciteOld entrateUscite;

    /**
     * Builds instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<MovimentiCartaResponse> CREATOR = new Parcelable.Creator<MovimentiCartaResponse>() {
        @Override
        public MovimentiCartaResponse createFromParcel(Parcel in) {
            return new MovimentiCartaResponse(in);
        }

        @Override
        public MovimentiCartaResponse[] newArray(int size) {
            return new MovimentiCartaResponse[size];
        }
    };

    public MovimentiCartaResponse() {
    }

    /**
     * Reads back in writeToParcel's order. The list is read into a fresh ArrayList, so it comes
     * back empty rather than null when a null list was written.
     */
    public MovimentiCartaResponse(Parcel in) {
        this.disposizioniPreautorizzate = (DisposizioniPreautorizzate) in.readValue(DisposizioniPreautorizzate.class.getClassLoader());
        this.disposizioniSospesi = (DisposizioniSospesi) in.readValue(DisposizioniSospesi.class.getClassLoader());
        this.entrateUscite = (EntrateUsciteOld) in.readValue(EntrateUsciteOld.class.getClassLoader());
        this.movimenti = new ArrayList<>();
        in.readList(this.movimenti, Movimento.class.getClassLoader());
        this.saldi = (Saldi) in.readValue(Saldi.class.getClassLoader());
    }

    /**
     * No file descriptors in the content.
     */
    public int describeContents() {
        return 0;
    }

    public DisposizioniPreautorizzate getDisposizioniPreautorizzate() {
        return disposizioniPreautorizzate;
    }

    public DisposizioniSospesi getDisposizioniSospesi() {
        return disposizioniSospesi;
    }

    public EntrateUsciteOld getEntrateUscite() {
        return entrateUscite;
    }

    public List<Header> getHeaders() {
        return headers;
    }

    public List<MovimentoCarta> getMovimenti() {
        return movimenti;
    }

    public Saldi getSaldi() {
        return saldi;
    }

    public void setDisposizioniPreautorizzate(DisposizioniPreautorizzate disposizioniPreautorizzate) {
        this.disposizioniPreautorizzate = disposizioniPreautorizzate;
    }
    public void setDisposizioniSospesi(DisposizioniSospesi disposizioniSospesi) {
        this.disposizioniSospesi = disposizioniSospesi;
    }

    public void setEntrateUscite(EntrateUsciteOld entrateUscite) {
        this.entrateUscite = entrateUscite;
    }

    public void setHeaders(List<Header> headers) {
        this.headers = headers;
    }

    public void setMovimenti(List<MovimentoCarta> movimenti) {
        this.movimenti = movimenti;
    }

    public void setSaldi(Saldi saldi) {
        this.saldi = saldi;
    }

    /**
     * The order here must stay in step with the Parcel constructor. Moving a line on one side
     * alone shifts every later value into the wrong field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.disposizioniPreautorizzate);
        dest.writeValue(this.disposizioniSospesi);
        dest.writeValue(this.entrateUscite);
        dest.writeList(this.movimenti);
        dest.writeValue(this.saldi);
    }
}
