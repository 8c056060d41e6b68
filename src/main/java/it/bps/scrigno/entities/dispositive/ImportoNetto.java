/*
 * Holds an amount as a whole-number long together with a divisa string, read from JSON by Gson and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, importo then divisa, because Parcel values are read back by
 * position.
 */
package it.bps.scrigno.entities.dispositive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImportoNetto  implements Parcelable {

    /**
     * A primitive long: a missing JSON key leaves it 0 rather than null, and Gson rejects a
     * fractional value such as 12.5 instead of rounding it.
     */
    @SerializedName("importo")
    @Expose
    private long importo;
    @SerializedName("divisa")
    @Expose
    private String divisa;

    public ImportoNetto(){
        super();
    }

    public ImportoNetto(Parcel in) {
        // readValue returns the Long boxed by writeValue, and the cast unboxes it.
        importo = (long) in.readValue(long.class.getClassLoader());
        divisa = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<ImportoNetto> CREATOR = new Creator<ImportoNetto>() {
        @Override
        public ImportoNetto createFromParcel(Parcel in) {
            return new ImportoNetto(in);
        }

        @Override
        public ImportoNetto[] newArray(int size) {
            return new ImportoNetto[size];
        }
    };

    public String getDivisa() {
        return divisa;
    }

    public long getImporto() {
        return importo;
    }

    public void setDivisa(String divisa) {
        this.divisa = divisa;
    }

    public void setImporto(long importo) {
        this.importo = importo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(importo);
        dest.writeValue(divisa);
    }
}
