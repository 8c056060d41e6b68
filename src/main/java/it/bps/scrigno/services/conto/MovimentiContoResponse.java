/*
 * Holds one movements result: an entrateUscite object, the list of movements and the saldi. Gson
 * fills the exposed fields by key, and the Parcelable methods let the result pass between Android
 * components. HTTP headers sit in a separate field set through setHeaders. That field has no
 * serialized name and is never written to the parcel. The Parcel constructor and writeToParcel
 * must keep entrateUscite, movimenti and saldi in the same order.
 */
package it.bps.scrigno.services.conto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.Movimento;
import it.bps.scrigno.entities.Saldi;
import it.bps.scrigno.entities.servizi.EntrateUsciteOld;

import java.util.ArrayList;
import java.util.List;

import retrofit.client.Header;

public class MovimentiContoResponse implements Parcelable {
    /**
     * This field is not part of the JSON or the parcel, so an instance rebuilt from a parcel
     * returns null here.
     */
    private List<Header> headers;

    @Expose
    @SerializedName("entrateUscite")
    private EntrateUsciteOld entrateUscite;
    @Expose
    @SerializedName("movimenti")
    private List<Movimento> movimenti = null;
    @Expose
    @SerializedName("saldi")
    private Saldi saldi;

    public MovimentiContoResponse() {
    }
    public MovimentiContoResponse(Parcel parcel) {
        entrateUscite = (EntrateUsciteOld) parcel.readValue(EntrateUsciteOld.class.getClassLoader());
        // The list is created before readList because readList only appends to an existing list; a
        // null list written by writeList comes back as an empty list, not as null.
        movimenti = new ArrayList<>();
        parcel.readList(movimenti, Movimento.class.getClassLoader());
        saldi = (Saldi) parcel.readValue(Saldi.class.getClassLoader());
    }


    /**
     *
     * @return
     * The entrateUscite
     */

    public EntrateUsciteOld getEntrateUscite() {
        return entrateUscite;
    }

    /**
     *
     * @param entrateUscite
     * The entrateUscite
     */
    public void setEntrateUscite(EntrateUsciteOld entrateUscite) {
        this.entrateUscite = entrateUscite;
    }

    /**
     *
     * @return
     * The headers
     */
    public List<Header> getHeaders() {
        return headers;
    }

    /**
     *
     * @param headers
     * The headers
     */
    public void setHeaders(List<Header> headers) {
        this.headers = headers;
    }

    /**
     *
     * @return
     * The movimenti
     */
    public List<Movimento> getMovimenti() {
        return movimenti;
    }

    /**
     *
     * @param movimenti
     * The movimenti
     */
    public void setMovimenti(List<Movimento> movimenti) {
        this.movimenti = movimenti;
    }

    /**
     *
     * @return
     * The saldi
     */
    public Saldi getSaldi() {
        return saldi;
    }

    /**
     *
     * @param saldi
     * The saldi
     */
    public void setSaldi(Saldi saldi) {
        this.saldi = saldi;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @see Parcelable#writeToParcel(Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(entrateUscite);
        // writeList writes each element with writeValue, so every Movimento must be a type that
        // Parcel can marshal.
        parcel.writeList(movimenti);
        parcel.writeValue(saldi);
    }

    /**
     * Parcelable creator.
     *
     * @see Parcelable.Creator
     */
    public static final Parcelable.Creator<MovimentiContoResponse> CREATOR = new Parcelable.Creator<MovimentiContoResponse>() {

        @Override
        public MovimentiContoResponse createFromParcel(Parcel in) {
            return new MovimentiContoResponse(in);
        }

        @Override
        public MovimentiContoResponse[] newArray(int size) {
            // Returns an array of nulls of the requested length.
            return (new MovimentiContoResponse[size]);
        }
    };
}
