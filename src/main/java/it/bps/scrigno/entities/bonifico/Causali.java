/*
 * Carries the same code and description pair as Causale, but only as a Parcelable, and fromCausale
 * converts a Causale into a Causali. Its parcel layout writes descrizione before codice, the
 * reverse of Causale, so a parcel written by one class cannot be read by the other.
 */
package it.bps.scrigno.entities.bonifico;

import android.os.Parcel;
import android.os.Parcelable;

public class Causali implements Parcelable {

	private String codice;
	private String descrizione;
	
	
	public Causali() {}

	
	/**
	 * Runs the empty constructor first and then fills both fields from the parcel.
	 */
	public Causali(Parcel p) {
		this();
		readFromParcel(p);
	}

	
	/**
	 * Copies both fields into a new instance. A null input returns null rather than an empty
	 * Causali.
	 */
	public static Causali fromCausale(Causale causale) {
		if (null != causale) {
			Causali causali = new Causali();
			causali.setCodice(causale.getCodice());
			causali.setDescrizione(causale.getDescrizione());
			return causali;
		}
		return null;
	}

	/**
	 * Must mirror writeToParcel exactly: descrizione first, then codice.
	 */
	private void readFromParcel(Parcel p) {
		descrizione = p.readString();
		codice = p.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(descrizione);
		dest.writeString(codice);
	}
	
	public static final Parcelable.Creator<Causali> CREATOR = new Parcelable.Creator<Causali>() {
		@Override
		public Causali createFromParcel(Parcel source) {
			return new Causali(source);
		}

		@Override
		public Causali[] newArray(int size) {
			return new Causali[size];
		}
	};
	
	// Getters & Setters
	
	public String getCodice() {
		return codice;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

}
