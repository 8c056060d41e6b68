/*
 * Holds a reply with movimenti of type MovimentoCarta, disposizioniPreautorizzate,
 * disposizioniSospesi, entrateUscite and saldi, mapped from JSON by Gson through the
 * @Expose/@SerializedName keys. It has the same shape as TotaleEntrateUsciteCartaPrepagataResponse
 * but parcels its fields in a different order: disposizioniPreautorizzate, disposizioniSospesi,
 * entrateUscite, movimenti, saldi. A parcel written by one of the two classes therefore cannot be
 * read by the other. The headers list has no @Expose mapping and is not parceled.
 */
package it.bps.scrigno.services.carte;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.DisposizioniPreautorizzate;
import it.bps.scrigno.entities.DisposizioniSospesi;
import it.bps.scrigno.entities.EntrateUscite;
import it.bps.scrigno.entities.Movimento;
import it.bps.scrigno.entities.MovimentoCarta;
import it.bps.scrigno.entities.Saldi;

import java.util.ArrayList;
import java.util.List;

import retrofit.client.Header;

public class TotaleEntrateUsciteCartaResponse{

    /**
     * Null until set or filled from the "movimenti" JSON key.
     */
    @Expose
    @SerializedName("movimenti")
    private List<MovimentoCarta> movimenti = null;
    @Expose
    @SerializedName("disposizioniPreautorizzate")
    private DisposizioniPreautorizzate disposizioniPreautorizzate;
    @Expose
    @SerializedName("disposizioniSospesi")
    private DisposizioniSospesi disposizioniSospesi;
    @Expose
    @SerializedName("entrateUscite")
    private EntrateUscite entrateUscite;
    @Expose
    @SerializedName("saldi")
    private Saldi saldi;

    public List<MovimentoCarta> getMovimenti() {
        return movimenti;
    }

    public void setMovimenti(List<MovimentoCarta> movimenti) {
        this.movimenti = movimenti;
    }

    public DisposizioniPreautorizzate getDisposizioniPreautorizzate() {
        return disposizioniPreautorizzate;
    }

    public void setDisposizioniPreautorizzate(DisposizioniPreautorizzate disposizioniPreautorizzate) {
        this.disposizioniPreautorizzate = disposizioniPreautorizzate;
    }

    public DisposizioniSospesi getDisposizioniSospesi() {
        return disposizioniSospesi;
    }

    public void setDisposizioniSospesi(DisposizioniSospesi disposizioniSospesi) {
        this.disposizioniSospesi = disposizioniSospesi;
    }

    public EntrateUscite getEntrateUscite() {
        return entrateUscite;
    }

    public void setEntrateUscite(EntrateUscite entrateUscite) {
        this.entrateUscite = entrateUscite;
    }

    public Saldi getSaldi() {
        return saldi;
    }

    public void setSaldi(Saldi saldi) {
        this.saldi = saldi;
    }

    /**
     * Kept outside the parcel, so a rebuilt instance has null headers.
     */
    private List<Header> headers;

    public List<Header> getHeaders() {
        return headers;
    }

    public void setHeaders(List<Header> headers) {
        this.headers = headers;
    }

    /**
     * Parcel entry point: createFromParcel calls the Parcel constructor, and newArray returns an
     * array of nulls of the given size.
     */
    public static final Parcelable.Creator<TotaleEntrateUsciteCartaResponse> CREATOR = new Parcelable.Creator<TotaleEntrateUsciteCartaResponse>() {
        @Override
        public TotaleEntrateUsciteCartaResponse createFromParcel(Parcel source) {
            return new TotaleEntrateUsciteCartaResponse(source);
        }

        @Override
        public TotaleEntrateUsciteCartaResponse[] newArray(int size) {
            return new TotaleEntrateUsciteCartaResponse[size];
        }
    };

    /**
     * Needed by Gson and by callers that fill fields through setters.
     */
    public TotaleEntrateUsciteCartaResponse() {
    }

    /**
     * Reads in the exact order writeToParcel writes. The list sits between entrateUscite and
     * saldi, so moving the readList call shifts every later value and breaks the casts.
     */
    public TotaleEntrateUsciteCartaResponse(Parcel source) {
        this.disposizioniPreautorizzate = (DisposizioniPreautorizzate) source.readValue(DisposizioniPreautorizzate.class.getClassLoader());
        this.disposizioniSospesi = (DisposizioniSospesi) source.readValue(DisposizioniSospesi.class.getClassLoader());
        this.entrateUscite = (EntrateUscite) source.readValue(EntrateUscite.class.getClassLoader());
        this.movimenti = new ArrayList<>();
        source.readList(this.movimenti, Movimento.class.getClassLoader());
        this.saldi = (Saldi) source.readValue(Saldi.class.getClassLoader());
    }


    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here needs a matching read at the same position in the Parcel constructor.
     * The flags argument is ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.disposizioniPreautorizzate);
        dest.writeValue(this.disposizioniSospesi);
        dest.writeValue(this.entrateUscite);
        dest.writeList(this.movimenti);
        dest.writeValue(this.saldi);
    }
}
