package it.bps.scrigno.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The Class Titolare.
 */
public class Titolare implements Parcelable {

	/** The nome. */
	@Expose
    @SerializedName("nome")
	private String nome;

	/** The cognome. */
	@Expose
    @SerializedName("cognome")
	private String cognome;

	/**
	 * Instantiates a new titolare.
	 *
	 * @param in the in
	 */
	public Titolare(Parcel in) {
	    // Reads cognome before nome, the reverse of the field order, to match writeToParcel.
	    // Swapping either side exchanges first and last name.
	    cognome = (String) in.readValue(String.class.getClassLoader());
	    nome = (String) in.readValue(String.class.getClassLoader());
	}

    /**
     * Both names stay null until set.
     */
    public Titolare() {

    }

	public static final Parcelable.Creator<Titolare> CREATOR = new Parcelable.Creator<Titolare>() {
		@Override
		public Titolare createFromParcel(Parcel in) {
			return new Titolare(in);
		}

		@Override
		public Titolare[] newArray(int size) {
			return new Titolare[size];
		}
	};

	/**
	 * Gets the nome.
	 *
	 * @return the nome
	 */
	public String getNome() {
		return nome;
	}

	/**
	 * Gets the cognome.
	 *
	 * @return the cognome
	 */
	public String getCognome() {
		return cognome;
	}

    public void setCognome(String cognome) {
        this.cognome = cognome;
    }

    public void setNome(String nome) {
        this.nome = nome;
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
	    // This order must stay the same as the Parcel constructor: cognome first, then nome.
	    dest.writeValue(cognome);
	    dest.writeValue(nome);
	}

}
