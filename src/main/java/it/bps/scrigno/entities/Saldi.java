package it.bps.scrigno.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The Class Saldi.
 */
public class Saldi implements Serializable {

	/** The saldo contabile. */
	@Expose
    @SerializedName("saldoContabile")
	private Saldo saldoContabile;

	/** The saldo disponibile. */
	@Expose
    @SerializedName("saldoDisponibile")
	private Saldo saldoDisponibile;


	/**
	 * Both balances stay null until they are set.
	 */
	public Saldi() {
		super();
	}

	/**
	 * Instantiates a new saldi.
	 *
	 * @param in the in
	 */
	public Saldi(Parcel in) {
	    // The read order must match writeToParcel: saldoContabile first, then saldoDisponibile.
	    // Either value may come back null.
	    saldoContabile = (Saldo) in.readValue(Saldo.class.getClassLoader());
	    saldoDisponibile = (Saldo) in.readValue(Saldo.class.getClassLoader());
	}

	public static final Parcelable.Creator<Saldi> CREATOR = new Parcelable.Creator<Saldi>() {
		@Override
		public Saldi createFromParcel(Parcel in) {
			return new Saldi(in);
		}

		@Override
		public Saldi[] newArray(int size) {
			return new Saldi[size];
		}
	};

	/**
	 * Gets the saldo contabile.
	 *
	 * @return the saldo contabile
	 */
	public Saldo getSaldoContabile() {
		return saldoContabile;
	}

	/**
	 * Gets the saldo disponibile.
	 *
	 * @return the saldo disponibile
	 */
	public Saldo getSaldoDisponibile() {
		return saldoDisponibile;
	}

	public void setSaldoContabile(Saldo saldoContabile) {
		this.saldoContabile = saldoContabile;
	}

	public void setSaldoDisponibile(Saldo saldoDisponibile) {
		this.saldoDisponibile = saldoDisponibile;
	}

	/**
	 * Describe contents.
	 *
	 * @return the int
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Write to parcel.
	 *
	 * @param dest the dest
	 * @param flags the flags
	 */
	public void writeToParcel(Parcel dest, int flags) {
	    // Saldo is Serializable, so writeValue stores each balance in serialized form.
	    dest.writeValue(saldoContabile);
	    dest.writeValue(saldoDisponibile);
	}

}
