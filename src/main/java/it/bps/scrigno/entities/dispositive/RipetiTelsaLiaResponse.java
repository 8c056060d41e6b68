/*
 * Holds a long id with a Rapporto, a Telefono and an Importo read from JSON by Gson, and is a
 * Parcelable so it can be passed between Android components. writeToParcel writes id, rapporto,
 * telefono, importo in that order, and the Parcel constructor must read them back in the same
 * order, since Parcel values are positional.
 */
package it.bps.scrigno.entities.dispositive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RipetiTelsaLiaResponse  implements Parcelable {

    /**
     * Primitive long, so a missing JSON key leaves 0.
     */
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("rapporto")
    @Expose
    private Rapporto rapporto;
    @SerializedName("telefono")
    @Expose
    private Telefono telefono;
    @SerializedName("importo")
    @Expose
    private Importo importo;

    public RipetiTelsaLiaResponse(){
        super();
    }

    public RipetiTelsaLiaResponse(Parcel in) {
        // The Long written by writeValue is unboxed by the cast.
        id = (long) in.readValue(long.class.getClassLoader());
        // Rapporto's class loader lets Parcel find the Rapporto class named in the parcel and call
        // its CREATOR.
        rapporto = (Rapporto) in.readValue(Rapporto.class.getClassLoader());
        telefono = (Telefono) in.readValue(Telefono.class.getClassLoader());
        // Importo is Serializable, not Parcelable, so writeValue stored it through Java
        // serialization and this reads it back as a new object.
        importo = (Importo) in.readValue(Importo.class.getClassLoader());
    }

    public static final Creator<RipetiTelsaLiaResponse> CREATOR = new Creator<RipetiTelsaLiaResponse>() {
        @Override
        public RipetiTelsaLiaResponse createFromParcel(Parcel in) {
            return new RipetiTelsaLiaResponse(in);
        }

        @Override
        public RipetiTelsaLiaResponse[] newArray(int size) {
            return new RipetiTelsaLiaResponse[size];
        }
    };

    public long getId() {
        return id;
    }

    public Importo getImporto() {
        return importo;
    }

    public Rapporto getRapporto() {
        return rapporto;
    }

    public Telefono getTelefono() {
        return telefono;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImporto(Importo importo) {
        this.importo = importo;
    }

    public void setRapporto(Rapporto rapporto) {
        this.rapporto = rapporto;
    }

    public void setTelefono(Telefono telefono) {
        this.telefono = telefono;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue also accepts null for each object field, which readValue returns as null.
        dest.writeValue(id);
        dest.writeValue(rapporto);
        dest.writeValue(telefono);
        dest.writeValue(importo);
    }
}
