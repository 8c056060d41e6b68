/*
 * Pairs a reason code with its description, bound to the JSON keys codice and descrizione through
 * Gson. It can pass between Android components either as a Parcelable or as a Serializable. The
 * Parcel constructor and writeToParcel must handle the two strings in the same order, codice
 * first, or the values come back swapped.
 */
package it.bps.scrigno.entities.bonifico;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Causale implements Parcelable, Serializable{
	
	private static final long serialVersionUID = -7467076065893158376L;
	
	/**
	 * Public string constant shared with other classes; nothing in this class reads it.
	 */
	public final static String CODICE_EMOLUMENTI = "SALA";

	@Expose
	@SerializedName("codice")
	private String codice;

	@Expose
	@SerializedName("descrizione")
	private String descrizione;


	public Causale() {
	}

	/**
	 * Reads codice, then descrizione, mirroring the order writeToParcel writes them; CREATOR calls
	 * this constructor.
	 */
	public Causale(Parcel in) {
		codice = in.readString();
		descrizione = in.readString();

	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * @return the codice
	 */
	public String getCodice() {
		return codice;
	}

	/**
	 * @return the descrizione
	 */
	public String getDescrizione() {
		return descrizione;
	}

	/**
	 * @param codice
	 *            the codice to set
	 */
	public void setCodice(String codice) {
		this.codice = codice;
	}

	/**
	 * @param descrizione
	 *            the descrizione to set
	 */
	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(codice);
		dest.writeString(descrizione);

	}

	/**
	 * Lets Android rebuild Causale instances and arrays from a Parcel; createFromParcel delegates
	 * to the Parcel constructor.
	 */
	public static final Parcelable.Creator<Causale> CREATOR = new Creator<Causale>() {
		@Override
		public Causale[] newArray(int size) {
			return new Causale[size];
		}

		@Override
		public Causale createFromParcel(Parcel source) {
			return new Causale(source);
		}
	};

}
