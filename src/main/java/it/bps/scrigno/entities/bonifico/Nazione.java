/*
 * Describes a country with an internal code, a description and an ISO code. Gson maps the three
 * fields to JSON, and the object can pass between Android components as a Parcelable or a
 * Serializable. Identity rests only on the two codes: equals and hashCode ignore descrizione, so
 * two instances with different descriptions but matching codes count as one in sets and maps. The
 * Parcel constructor and writeToParcel share the order codice, descrizione, codNazioneIso.
 */
package it.bps.scrigno.entities.bonifico;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Nazione implements Serializable, Parcelable {

	private static final long serialVersionUID = 5980278755877725936L;

	@Expose
	@SerializedName("codice")
	private String codice;

	@Expose
	@SerializedName("descrizione")
	private String descrizione;

	@Expose
	@SerializedName("codNazioneIso")
	private String codNazioneIso;

	
	/**
	 * Reads the fields in the exact order writeToParcel writes them, so a change to one method
	 * must be copied to the other.
	 */
	public Nazione(Parcel in){
		codice = in.readString();
		descrizione = in.readString();
		codNazioneIso = in.readString(); 
			
		
	}

	/**
	 * The parameter order is descrizione, codice, codNazioneIso, which differs from the field and
	 * parcel order of codice first.
	 */
	public Nazione(String descrizione, String codice, String codNazioneIso) {
		this.descrizione = descrizione;
		this.codice = codice;
		this.codNazioneIso = codNazioneIso;

	}

	@Override
	public int describeContents()  {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		boolean res = false;
		if (o instanceof Nazione) {
			Nazione n = (Nazione) o;
			// TextUtils.equals treats two nulls as equal, so two instances whose codes are both
			// null compare equal.
			if (TextUtils.equals(n.getcodNazioneIso(), this.codNazioneIso) && TextUtils.equals(n.getCodice(), this.codice)) {
				res = true;
			}
		}

		return res;
	}

	@Override
	public int hashCode() {
		// A null code counts as 0, so an instance with both codes null hashes to 0. With the ISO
		// code null and codice "A", the result is 31*0+65=65.
		int h = codNazioneIso == null ? 0 : codNazioneIso.hashCode();
		return 31 * h + (codice == null ? 0 : codice.hashCode());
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
	 * @return the codNazioneIso
	 */
	public String getcodNazioneIso() {
		return codNazioneIso;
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

	/**
	 * @param code2
	 *            the codNazioneIso to set
	 */
	public void setcodNazioneIso(String code2) {
		this.codNazioneIso = code2;

	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(codice);
		dest.writeString(descrizione);
		dest.writeString(codNazioneIso);

	}

	public static final Parcelable.Creator<Nazione> CREATOR = new Creator<Nazione>() {
		@Override
		public Nazione[] newArray(int size) {
			return new Nazione[size];
		}

		@Override
		public Nazione createFromParcel(Parcel source) {
			return new Nazione(source);
		}
	};
}
