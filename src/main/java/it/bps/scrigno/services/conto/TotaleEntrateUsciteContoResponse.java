/*
 * Holds the result of ContoAPIService.getMovimentiFirstPage: an EntrateUscite object, the
 * movements list and the saldi. Gson fills the exposed fields by their keys, and the Parcelable
 * methods let the object cross Android component boundaries. It matches MovimentiContoResponse
 * field for field, except that entrateUscite is an EntrateUscite instead of an EntrateUsciteOld,
 * which is why the Parcel constructor casts to that type. Writes and reads must keep
 * entrateUscite, movimenti and saldi in the same order.
 */
package it.bps.scrigno.services.conto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.EntrateUscite;
import it.bps.scrigno.entities.Movimento;
import it.bps.scrigno.entities.Saldi;

import java.util.ArrayList;
import java.util.List;

import retrofit.client.Header;

public class TotaleEntrateUsciteContoResponse implements Parcelable {
    /**
     * Set only through setHeaders; it is neither serialized nor parcelled, so a copy rebuilt from
     * a parcel returns null here.
     */
    private List<Header> headers;

    @Expose
    @SerializedName("entrateUscite")
    private EntrateUscite entrateUscite;
    @Expose
    @SerializedName("movimenti")
    private List<Movimento> movimenti = null;
    @Expose
    @SerializedName("saldi")
    private Saldi saldi;

    public TotaleEntrateUsciteContoResponse() {
    }
    public TotaleEntrateUsciteContoResponse(Parcel parcel) {
        entrateUscite = (EntrateUscite) parcel.readValue(EntrateUscite.class.getClassLoader());
        // readList fills an existing list instead of creating one, hence the new ArrayList; a null
        // movimenti on the writing side arrives as an empty list.
        movimenti = new ArrayList<>();
        parcel.readList(movimenti, Movimento.class.getClassLoader());
        saldi = (Saldi) parcel.readValue(Saldi.class.getClassLoader());
    }


    /**
     *
     * @return
     * The entrateUscite
     */

    public EntrateUscite getEntrateUscite() {
        return entrateUscite;
    }

    /**
     *
     * @param entrateUscite
     * The entrateUscite
     */
    public void setEntrateUscite(EntrateUscite entrateUscite) {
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
        // Each element goes through writeValue, so a Movimento that Parcel cannot marshal fails
        // here, at write time.
        parcel.writeList(movimenti);
        parcel.writeValue(saldi);
    }

    /**
     * Parcelable creator.
     *
     * @see Parcelable.Creator
     */
    public static final Creator<TotaleEntrateUsciteContoResponse> CREATOR = new Creator<TotaleEntrateUsciteContoResponse>() {

        @Override
        public TotaleEntrateUsciteContoResponse createFromParcel(Parcel in) {
            return new TotaleEntrateUsciteContoResponse(in);
        }

        @Override
        public TotaleEntrateUsciteContoResponse[] newArray(int size) {
            // Returns an array of nulls of the requested length, as Parcelable.Creator expects.
            return (new TotaleEntrateUsciteContoResponse[size]);
        }
    };
}
