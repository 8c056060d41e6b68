/*
 * Base record for one detail of a contact, such as a beneficiary or a card, carrying an alias, a
 * detail id, an operational amount limit and an operation type, serialized to JSON through Gson.
 * isOld and description are transient, so neither Java serialization nor Gson's default settings
 * write them; they hold client-side state only. toString lists every field by reflection.
 */
package it.bps.scrigno.entities.rubrica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class BaseDetailData implements Serializable {

	/**
	 * Values for tipoOperazione.
	 */
	public static final String INSERT = "INSERT",
			DELETE = "DELETE",
			UPDATE = "UPDATE";

	private static final long serialVersionUID = -6812999049237869718L;
	@SerializedName("alias")
	@Expose
	private String alias;
	private transient boolean isOld;
	@SerializedName("idDettaglioContatto")
	@Expose
	private Long idDettaglioContatto;
	@SerializedName("importoLimiteOperativo")
	@Expose
	private BigDecimal importoLimiteOperativo;
	@SerializedName("tipoOperazione")
	@Expose
	private String tipoOperazione;

	private transient String description;

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	/**
	 * @return alias
	 */
	public String getAlias() {
		return alias;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return idDettaglioContatto
	 */
	public Long getIdDettaglioContatto() {
		return idDettaglioContatto;
	}

	/**
	 * @return the importoLimiteOperativo
	 */
	public BigDecimal getImportoLimiteOperativo() {
		return importoLimiteOperativo;
	}

	/**
	 * @return tipoOperazione
	 */
	public String getTipoOperazione() {
		return tipoOperazione;
	}

	/**
	 * @return isOld
	 */
	public boolean isOld() {
		return isOld;
	}

	/**
	 * Always false at this level; subclasses can override it.
	 */
	public boolean isTrusted() {
		return false;
	}

	/**
	 * @param alias
	 */
	public void setAlias(String alias) {
		this.alias = alias;
	}
	/**
	 * @param description
	 * 		the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * @param idDettaglioContatto
	 *            idDettaglioContatto
	 */
	public void setIdDettaglioContatto(Long idDettaglioContatto) {
		this.idDettaglioContatto = idDettaglioContatto;
	}
	/**
	 * @param importoLimiteOperativo
	 *            the importoLimiteOperativo to set
	 */
	public void setImportoLimiteOperativo(BigDecimal importoLimiteOperativo) {
		this.importoLimiteOperativo = importoLimiteOperativo;
	}
	/**
	 * @param isOld
	 *            isOld
	 */
	public void setOld(boolean isOld) {
		this.isOld = isOld;
	}

	/**
	 * @param tipoOperazione
	 *            tipoOperazione
	 */
	public void setTipoOperazione(String tipoOperazione) {
		this.tipoOperazione = tipoOperazione;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

}
