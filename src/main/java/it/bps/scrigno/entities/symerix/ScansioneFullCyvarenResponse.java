/*
 * Holds four string fields of a scan result, mapped by Gson annotations to JSON keys of the same
 * names and passed between Android components as a Parcelable. isAllDataAvailable and
 * isAllDataMissing check the fields a DOC_TYPE requires: all four for BOLLETTINO, codice and
 * importo for MAV. The parcel constructor and writeToParcel must keep the same field order.
 */
package it.bps.scrigno.entities.symerix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.helpers.utils.Utils;

public class ScansioneFullCyvarenResponse implements Parcelable {
    @Expose
    @SerializedName("codice")
    private String codice;
    @Expose
    @SerializedName("importo")
    private String importo;
    @Expose
    @SerializedName("numeroContoPostale")
    private String numeroContoPostale;
    @Expose
    @SerializedName("tipo")
    private String tipo;

    public ScansioneFullCyvarenResponse() {}

    /**
     * Reads codice, importo, numeroContoPostale and tipo in exactly the order writeToParcel writes
     * them; changing the order on one side only would put values into the wrong fields.
     */
    public ScansioneFullCyvarenResponse(Parcel parcel) {
        this.codice = parcel.readString();
        this.importo = parcel.readString();
        this.numeroContoPostale = parcel.readString();
        this.tipo = parcel.readString();
    }

    /**
     * Zero declares no special objects such as file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCodice() {
        return codice;
    }

    public String getImporto() {
        return importo;
    }

    public String getNumeroContoPostale() {
        return numeroContoPostale;
    }

    public String getTipo() {
        return tipo;
    }

    /**
     * True only when every required field passes Utils.isNotEmpty; for MAV, numeroContoPostale and
     * tipo are ignored, and a null type yields false.
     */
    public boolean isAllDataAvailable(DOC_TYPE type) {
        if (type == DOC_TYPE.BOLLETTINO) {
            return Utils.isNotEmpty(getCodice())
                    && Utils.isNotEmpty(getImporto())
                    && Utils.isNotEmpty(getNumeroContoPostale())
                    && Utils.isNotEmpty(getTipo());
        } else if (type == DOC_TYPE.MAV) {
            return Utils.isNotEmpty(getCodice())
                    && Utils.isNotEmpty(getImporto());
        } else {
            return false;
        }
    }

    /**
     * Mirror check with Utils.isEmpty on the same fields per type; a null type yields true here,
     * the opposite of isAllDataAvailable.
     */
    public boolean isAllDataMissing(DOC_TYPE type) {
        if (type == DOC_TYPE.BOLLETTINO) {
            return Utils.isEmpty(getCodice())
                    && Utils.isEmpty(getImporto())
                    && Utils.isEmpty(getNumeroContoPostale())
                    && Utils.isEmpty(getTipo());
        } else if (type == DOC_TYPE.MAV) {
            return Utils.isEmpty(getCodice())
                    && Utils.isEmpty(getImporto());
        } else {
            return true;
        }
    }

    public void setCodice(String codice) {
        this.codice = codice;
    }

    public void setImporto(String importo) {
        this.importo = importo;
    }

    public void setNumeroContoPostale(String numeroContoPostale) {
        this.numeroContoPostale = numeroContoPostale;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.codice);
        dest.writeString(this.importo);
        dest.writeString(this.numeroContoPostale);
        dest.writeString(this.tipo);
    }

    /**
     * Android needs this public static final CREATOR to rebuild instances from a parcel; it
     * delegates to the parcel constructor and sizes arrays on request.
     */
    public static final Creator<ScansioneFullCyvarenResponse> CREATOR = new Creator<ScansioneFullCyvarenResponse>() {
        @Override
        public ScansioneFullCyvarenResponse createFromParcel(Parcel source) {
            return new ScansioneFullCyvarenResponse(source);
        }

        @Override
        public ScansioneFullCyvarenResponse[] newArray(int size) {
            return new ScansioneFullCyvarenResponse[size];
        }
    };

    public enum DOC_TYPE {
        MAV,
        BOLLETTINO
    }
}
