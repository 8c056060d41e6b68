/*
 * Holds a massimo and minimo amount as BigDecimal, filled from JSON by Gson and passable between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must move the two
 * values in the same order, massimo then minimo, and CREATOR is what Android calls to rebuild
 * instances from a Parcel.
 */
package it.bps.scrigno.entities.rubrica;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Contains plafond, min and max for a trusted beneficiario
 */
public class MassimaliFidatiResponse implements Serializable, Parcelable
{
    private static final long serialVersionUID = 4079377787692248943L;

    @Expose
    @SerializedName("massimo")
    private BigDecimal massimo;

    @Expose
    @SerializedName("minimo")
    private BigDecimal minimo;


    /**
     * Required by the Parcelable contract; newArray only allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<MassimaliFidatiResponse> CREATOR = new Parcelable.Creator<MassimaliFidatiResponse>()
    {
        @Override
        public MassimaliFidatiResponse createFromParcel(Parcel source)
        {
            return new MassimaliFidatiResponse(source);
        }

        @Override
        public MassimaliFidatiResponse[] newArray(int size)
        {
            return new MassimaliFidatiResponse[size];
        }
    };

    public MassimaliFidatiResponse()
    {
        // Empty Constructor
    }

    public MassimaliFidatiResponse(Parcel in)
    {
        // Reads must follow the write order in writeToParcel; a null written by writeValue comes
        // back as null and the cast accepts it.
        this.massimo = (BigDecimal) in.readValue(long.class.getClassLoader());
        this.minimo = (BigDecimal) in.readValue(long.class.getClassLoader());
    }

    @Override
    public int describeContents()
    {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Getters and Setters
     */
    public BigDecimal getMassimo()
    {
        return massimo;
    }

    public void setMassimo(BigDecimal massimo)
    {
        this.massimo = massimo;
    }

    public BigDecimal getMinimo()
    {
        return minimo;
    }

    public void setMinimo(BigDecimal minimo)
    {
        this.minimo = minimo;
    }

    /**
     * Writing Utility
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(this.massimo);
        dest.writeValue(this.minimo);
    }
}
