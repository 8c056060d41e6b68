/*
 * Holds a page of prepaid card movimenti together with saldi, disposizioniSospesi,
 * disposizioniPreautorizzate and entrateUscite, filled from JSON through the Gson annotations and
 * carried between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * move the five JSON-backed fields in one shared order. The Retrofit headers are kept alongside
 * through setHeaders but take no part in parcelling.
 */
package it.bps.scrigno.services.carte;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.DisposizioniPreautorizzate;
import it.bps.scrigno.entities.DisposizioniSospesi;
import it.bps.scrigno.entities.MovimentoCartaPrepagata;
import it.bps.scrigno.entities.Saldi;
import it.bps.scrigno.entities.servizi.EntrateUsciteOld;

import java.util.ArrayList;
import java.util.List;

import retrofit.client.Header;

public class MovimentiCartaPrepagataResponse implements Parcelable {

    @Expose
    @SerializedName("movimenti")
    private List<MovimentoCartaPrepagata> movimenti = null;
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
     * Carries no annotations and is not parcelled. It is set only through setHeaders and is null
     * on an instance rebuilt from a Parcel.
     */
    private List<Header> headers;

    /**
     * Framework entry point that rebuilds instances through the Parcel constructor.
     */
    public static final Creator<MovimentiCartaPrepagataResponse> CREATOR = new Creator<MovimentiCartaPrepagataResponse>() {
        @Override
        public MovimentiCartaPrepagataResponse createFromParcel(Parcel in) {
            return new MovimentiCartaPrepagataResponse(in);
        }

        @Override
        public MovimentiCartaPrepagataResponse[] newArray(int size) {
            return new MovimentiCartaPrepagataResponse[size];
        }
    };

    public MovimentiCartaPrepagataResponse() {
    }

    /**
     * Reads in the same order writeToParcel writes: the list first, then the four single values.
     */
    public MovimentiCartaPrepagataResponse(Parcel in) {
        // readList appends into an existing list, so an empty one is created first. The result
        // comes back empty rather than null even when a null list was written.
        this.movimenti = new ArrayList<>();
        in.readList(this.movimenti, MovimentoCartaPrepagata.class.getClassLoader());
        this.saldi = (Saldi) in.readValue(Saldi.class.getClassLoader());
        this.disposizioniSospesi = (DisposizioniSospesi) in.readValue(DisposizioniSospesi.class.getClassLoader());
        this.disposizioniPreautorizzate = (DisposizioniPreautorizzate) in.readValue(DisposizioniPreautorizzate.class.getClassLoader());
        this.entrateUscite = (EntrateUsciteOld) in.readValue(EntrateUsciteOld.class.getClassLoader());
    }

    public DisposizioniSospesi getDisposizioniSospesi() {
        return disposizioniSospesi;
    }

    public DisposizioniPreautorizzate getDisposizioniPreautorizzate() {
        return disposizioniPreautorizzate;
    }

    public EntrateUsciteOld getEntrateUscite() {
        return entrateUscite;
    }

    public List<Header> getHeaders() {
        return headers;
    }

    public List<MovimentoCartaPrepagata> getMovimenti() {
        return movimenti;
    }

    public Saldi getSaldi() {
        return saldi;
    }

    public void setDisposizioniSospesi(DisposizioniSospesi disposizioniSospesi) {
        this.disposizioniSospesi = disposizioniSospesi;
    }
    public void setDisposizioniPreautorizzate(DisposizioniPreautorizzate disposizioniPreautorizzate) {
        this.disposizioniPreautorizzate = disposizioniPreautorizzate;
    }
    public void setEntrateUscite(EntrateUsciteOld entrateUscite) {
        this.entrateUscite = entrateUscite;
    }
    public void setHeaders(List<Header> headers) {
        this.headers = headers;
    }
    public void setMovimenti(List<MovimentoCartaPrepagata> movimenti) {
        this.movimenti = movimenti;
    }
    public void setSaldi(Saldi saldi) {
        this.saldi = saldi;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.movimenti);
        dest.writeValue(this.saldi);
        dest.writeValue(this.disposizioniSospesi);
        dest.writeValue(this.disposizioniPreautorizzate);
        dest.writeValue(this.entrateUscite);
    }
}
