/*
 * Holds the nine string fields of the account detail response and carries them between Android
 * components as a Parcelable. Gson fills the fields through their serialized names. writeToParcel
 * and the Parcel constructor move the same nine fields, and CREATOR is what the platform calls to
 * rebuild an instance. The two parcel methods must list the fields in the same order, because a
 * Parcel holds values by position, not by name.
 */
package it.bps.scrigno.services.conto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DettaglioContoResponse  implements Parcelable {

    @Expose
    @SerializedName("abi")
    private String abi;
    @Expose
    @SerializedName("cab")
    private String cab;
    @Expose
    @SerializedName("cin")
    private String cin;
    @Expose
    @SerializedName("codiceFiliale")
    private String codiceFiliale;
    @Expose
    @SerializedName("iban")
    private String iban;
    @Expose
    @SerializedName("intestazione")
    private String intestazione;
    @Expose
    @SerializedName("numeroRapporto")
    private String numeroRapporto;
    @Expose
    @SerializedName("swift")
    private String swift;
    @Expose
    @SerializedName("swiftSede")
    private String swiftSede;

    /**
     * Leaves every field null until a setter or reflective deserialization fills it.
     */
    public DettaglioContoResponse() {
    }

    /**
     * Reads the nine values in the exact order writeToParcel wrote them; swapping two lines would
     * silently put, for example, the cab value into abi. readValue gives back null wherever null
     * was written, so missing fields survive the round trip.
     */
    public DettaglioContoResponse(Parcel in) {

        abi = (String)in.readValue(String.class.getClassLoader());
        cab = (String)in.readValue(String.class.getClassLoader());
        cin = (String)in.readValue(String.class.getClassLoader());
        codiceFiliale = (String)in.readValue(String.class.getClassLoader());
        iban = (String)in.readValue(String.class.getClassLoader());
        intestazione = (String)in.readValue(String.class.getClassLoader());
        numeroRapporto = (String)in.readValue(String.class.getClassLoader());
        swift = (String)in.readValue(String.class.getClassLoader());
        swiftSede = (String)in.readValue(String.class.getClassLoader());
    }


    /**
     *
     * @return
     * The abi
     */
    public String getAbi() {
        return abi;
    }

    /**
     *
     * @param abi
     * The abi
     */
    public void setAbi(String abi) {
        this.abi = abi;
    }

    /**
     *
     * @return
     * The cab
     */
    public String getCab() {
        return cab;
    }

    /**
     *
     * @param cab
     * The cab
     */
    public void setCab(String cab) {
        this.cab = cab;
    }

    /**
     *
     * @return
     * The cin
     */
    public String getCin() {
        return cin;
    }

    /**
     *
     * @param cin
     * The cin
     */
    public void setCin(String cin) {
        this.cin = cin;
    }

    /**
     *
     * @return
     * The codiceFiliale
     */
    public String getCodiceFiliale() {
        return codiceFiliale;
    }

    /**
     *
     * @param codiceFiliale
     * The codiceFiliale
     */
    public void setCodiceFiliale(String codiceFiliale) {
        this.codiceFiliale = codiceFiliale;
    }

    /**
     *
     * @return
     * The iban
     */
    public String getIban() {
        return iban;
    }

    /**
     *
     * @param iban
     * The iban
     */
    public void setIban(String iban) {
        this.iban = iban;
    }

    /**
     *
     * @return
     * The intestazione
     */
    public String getIntestazione() {
        return intestazione;
    }

    /**
     *
     * @param intestazione
     * The intestazione
     */
    public void setIntestazione(String intestazione) {
        this.intestazione = intestazione;
    }

    /**
     *
     * @return
     * The numeroRapporto
     */
    public String getNumeroRapporto() {
        return numeroRapporto;
    }

    /**
     *
     * @param numeroRapporto
     * The numeroRapporto
     */
    public void setNumeroRapporto(String numeroRapporto) {
        this.numeroRapporto = numeroRapporto;
    }

    /**
     *
     * @return
     * The swift
     */
    public String getSwift() {
        return swift;
    }

    /**
     *
     * @param swift
     * The swift
     */
    public void setSwift(String swift) {
        this.swift = swift;
    }

    /**
     *
     * @return
     * The swiftSede
     */
    public String getSwiftSede() {
        return swiftSede;
    }

    /**
     *
     * @param swiftSede
     * The swiftSede
     */
    public void setSwiftSede(String swiftSede) {
        this.swiftSede = swiftSede;
    }

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors.
        return 0;
    }

    /**
     * @see Parcelable#writeToParcel(Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each entry with its type, so null fields can be written and read back as
        // null. A new field must be added here and in the Parcel constructor at the same position.
        dest.writeValue(abi);
        dest.writeValue(cab);
        dest.writeValue(cin);
        dest.writeValue(codiceFiliale);
        dest.writeValue(iban);
        dest.writeValue(intestazione);
        dest.writeValue(numeroRapporto);
        dest.writeValue(swift);
        dest.writeValue(swiftSede);
    }

    /**
     * Parcelable creator.
     *
     * @see Parcelable.Creator
     */
    public static final Parcelable.Creator<DettaglioContoResponse> CREATOR = new Parcelable.Creator<DettaglioContoResponse>() {

        @Override
        public DettaglioContoResponse createFromParcel(Parcel in) {
            // Rebuilds an instance from a parcel positioned at this object's first value.
            return new DettaglioContoResponse(in);
        }

        @Override
        public DettaglioContoResponse[] newArray(int size) {
            // Returns an array of nulls of the requested length, as the Parcelable contract
            // expects for typed arrays.
            return (new DettaglioContoResponse[size]);
        }
    };
}
