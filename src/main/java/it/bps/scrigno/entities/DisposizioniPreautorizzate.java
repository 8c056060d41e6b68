/*
 * Carries a date string and a BigDecimal total that Gson fills from the JSON keys "data" and
 * "totale". The class can also travel between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, because Parcel values come
 * back in the order they were written.
 */
package it.bps.scrigno.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class DisposizioniPreautorizzate implements Parcelable {

	@Expose
	@SerializedName("data")
	private String data;
	@Expose
	@SerializedName("totale")
	private BigDecimal totale;

	public DisposizioniPreautorizzate() {
	}

	/**
	 * Reads data and then totale, matching writeToParcel; changing one order without the other
	 * would put values into the wrong fields.
	 */
	public DisposizioniPreautorizzate(Parcel in) {
		this.data = (String) in.readValue(String.class.getClassLoader());
		this.totale = (BigDecimal) in.readValue(long.class.getClassLoader());
	}

	/**
	 * Android calls createFromParcel to rebuild an instance through the Parcel constructor, and
	 * newArray to size typed arrays.
	 */
	public static final Parcelable.Creator<DisposizioniPreautorizzate> CREATOR = new Creator<DisposizioniPreautorizzate>() {

		@Override
		public DisposizioniPreautorizzate createFromParcel(Parcel source) {
			return new DisposizioniPreautorizzate(source);
		}

		@Override
		public DisposizioniPreautorizzate[] newArray(int size) {
			return new DisposizioniPreautorizzate[size];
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
