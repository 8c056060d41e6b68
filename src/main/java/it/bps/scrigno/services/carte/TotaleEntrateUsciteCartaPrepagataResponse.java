/*
 * Holds a reply with movimenti, saldi, disposizioniSospesi, disposizioniPreautorizzate and
 * entrateUscite, filled from JSON by Gson through the @Expose/@SerializedName keys. It can also be
 * written to an Android Parcel and rebuilt through CREATOR. The Parcel constructor must read the
 * fields in exactly the order writeToParcel writes them. The headers list is set separately: it
 * has no @Expose mapping and is not parceled.
 */
package it.bps.scrigno.services.carte;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.DisposizioniPreautorizzate;
import it.bps.scrigno.entities.DisposizioniSospesi;
import it.bps.scrigno.entities.EntrateUscite;
import it.bps.scrigno.entities.MovimentoCartaPrepagata;
import it.bps.scrigno.entities.Saldi;

import java.util.ArrayList;
import java.util.List;

import retrofit.client.Header;

public class TotaleEntrateUsciteCartaPrepagataResponse{

    /**
     * Starts null and stays null when the JSON has no "movimenti" key and no setter is called.
     */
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
    private EntrateUscite entrateUscite;

    public List<MovimentoCartaPrepagata> getMovimenti() {
        return movimenti;
    }

    public void setMovimenti(List<MovimentoCartaPrepagata> movimenti) {
        this.movimenti = movimenti;
    }

    public Saldi getSaldi() {
        return saldi;
    }

    public void setSaldi(Saldi saldi) {
        this.saldi = saldi;
    }

    public DisposizioniSospesi getDisposizioniSospesi() {
        return disposizioniSospesi;
    }

    public void setDisposizioniSospesi(DisposizioniSospesi disposizioniSospesi) {
        this.disposizioniSospesi = disposizioniSospesi;
    }

    public DisposizioniPreautorizzate getDisposizioniPreautorizzate() {
        return disposizioniPreautorizzate;
    }

    public void setDisposizioniPreautorizzate(DisposizioniPreautorizzate disposizioniPreautorizzate) {
        this.disposizioniPreautorizzate = disposizioniPreautorizzate;
    }

    public EntrateUscite getEntrateUscite() {
        return entrateUscite;
    }

    public void setEntrateUscite(EntrateUscite entrateUscite) {
        this.entrateUscite = entrateUscite;
    }

    /**
     * Not written to the parcel, so an instance rebuilt from a Parcel has null headers.
     */
    private List<Header> headers;

    public List<Header> getHeaders() {
        return headers;
    }

    public void setHeaders(List<Header> headers) {
        this.headers = headers;
    }

    /**
     * Lets a Parcel rebuild this type: createFromParcel delegates to the Parcel constructor, and
     * newArray only allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<TotaleEntrateUsciteCartaPrepagataResponse> CREATOR = new Parcelable.Creator<TotaleEntrateUsciteCartaPrepagataResponse>() {
        @Override
        public TotaleEntrateUsciteCartaPrepagataResponse createFromParcel(Parcel source) {
            return new TotaleEntrateUsciteCartaPrepagataResponse(source);
        }

        @Override
        public TotaleEntrateUsciteCartaPrepagataResponse[] newArray(int size) {
            return new TotaleEntrateUsciteCartaPrepagataResponse[size];
        }
    };

    /**
     * Used by Gson and by callers that fill fields through setters.
     */
    public TotaleEntrateUsciteCartaPrepagataResponse() {
    }

    /**
     * Reads movimenti into a new ArrayList, then the four objects through readValue, in the same
     * order writeToParcel wrote them. Swapping any two steps assigns values to the wrong fields or
     * fails the casts.
     */
    public TotaleEntrateUsciteCartaPrepagataResponse(Parcel source) {
        this.movimenti = new ArrayList<>();
        source.readList(this.movimenti, MovimentoCartaPrepagata.class.getClassLoader());
        this.saldi = (Saldi) source.readValue(Saldi.class.getClassLoader());
        this.disposizioniSospesi = (DisposizioniSospesi) source.readValue(DisposizioniSospesi.class.getClassLoader());
        this.disposizioniPreautorizzate = (DisposizioniPreautorizzate) source.readValue(DisposizioniPreautorizzate.class.getClassLoader());
        this.entrateUscite = (EntrateUscite) source.readValue(EntrateUscite.class.getClassLoader());
    }


    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract with the Parcel constructor: the list first, then saldi,
     * disposizioniSospesi, disposizioniPreautorizzate, entrateUscite. The flags argument is not
     * used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.movimenti);
        dest.writeValue(this.saldi);
        dest.writeValue(this.disposizioniSospesi);
        dest.writeValue(this.disposizioniPreautorizzate);
        dest.writeValue(this.entrateUscite);
    }
}
