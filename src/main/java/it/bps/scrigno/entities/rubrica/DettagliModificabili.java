package it.bps.scrigno.entities.rubrica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Editable contact details grouped by kind. Each list stays null, not empty, when it is never set
 * or is absent from the JSON, so callers must check for null.
 */
public class DettagliModificabili implements Serializable {
	private static final long serialVersionUID = -1792615342248011399L;

	@Expose
	@SerializedName("beneficiari")
	private List<Beneficiario> beneficiari = null;

	@Expose
	@SerializedName("carte")
	private List<Carta> carte = null;

	@Expose
    @SerializedName("telefoni")
	private List<Telefono> telefoni = null;
	
	@Expose
    @SerializedName("targhe")
	private List<Targa> targhe = null;

	private boolean isOld;

	/**
	 * @return the beneficiari
	 */
	public List<Beneficiario> getBeneficiari() {
		// The getters return the stored list itself, so changes made by the caller show up here.
		return this.beneficiari;
	}

	/**
	 * @return the carte
	 */
	public List<Carta> getCarte() {
		return this.carte;
	}

	/**
	 * @return the targhe
	 */
	public List<Targa> getTarghe() {
		return this.targhe;
	}

	/**
	 * @return the telefoni
	 */
	public List<Telefono> getTelefoni() {
		return this.telefoni;
	}

	/**
	 * @return the isOld
	 */
	public boolean isOld() {
		return this.isOld;
	}

	/**
	 * @param beneficiari the beneficiari to set
	 */
	public void setBeneficiari(final List<Beneficiario> beneficiari) {
		this.beneficiari = beneficiari;
	}

	/**
	 * @param carte the carte to set
	 */
	public void setCarte(final List<Carta> carte) {
		this.carte = carte;
	}

	/**
	 * @param isOld the isOld to set
	 */
	public void setOld(final boolean isOld) {
		this.isOld = isOld;
	}

	/**
	 * @param targhe the targhe to set
	 */
	public void setTarghe(final List<Targa> targhe) {
		this.targhe = targhe;
	}

	/**
	 * @param telefoni the telefoni to set
	 */
	public void setTelefoni(final List<Telefono> telefoni) {
		this.telefoni = telefoni;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

}
