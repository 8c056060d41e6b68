/*
 * Carries a date string and a BigDecimal total mapped by Gson from "data" and "totale", field for
 * field like DisposizioniPreautorizzate. It is Parcelable, so the write order in writeToParcel and
 * the read order in the Parcel constructor must stay the same.
 */
package it.bps.scrigno.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class DisposizioniSospesi implements Parcelable {

	@Expose
	@SerializedName("data")
	private String data;
	@Expose
	@SerializedName("totale")
	private BigDecimal totale;

	public DisposizioniSospesi() {
	}

	/**
	 * Reads data and then totale, the same order writeToParcel uses.
	 */
	public DisposizioniSospesi(Parcel in) {
		this.data = (String) in.readValue(String.class.getClassLoader());
		this.totale = (BigDecimal) in.readValue(long.class.getClassLoader());
	}

	/**
	 * Rebuilds instances from a Parcel through the constructor above, and creates arrays of the
	 * requested size.
	 */
	public static final Parcelable.Creator<DisposizioniSospesi> CREATOR = new Creator<DisposizioniSospesi>() {

		@Override
		public DisposizioniSospesi createFromParcel(Parcel source) {
			return new DisposizioniSospesi(source);
		}

		@Override
		public DisposizioniSospesi[] newArray(int size) {
			return new DisposizioniSospesi[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 *
	 * @return
	 *     The data
	 */
	public String getData() {
		return data;
	}

	/**
	 *
	 * @param data
	 *     The data
	 */
	public void setData(String data) {
		this.data = data;
	}

	/**
	 *
	 * @return
	 *     The totale
	 */
	public BigDecimal getTotale() {
		return totale;
	}

	/**
	 *
	 * @param totale
	 *     The totale
	 */
	public void setTotale(BigDecimal totale) {
		this.totale = totale;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(data);
		dest.writeValue(totale);
	}

}
