/*
 * Confirmation reply for this payment, filled by Gson from the JSON keys named in each annotation.
 * Apart from debitore, values are only read after parsing.
 */
package it.bps.scrigno.services.dratetia.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.gartevo.Debitore;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ConfermaDrateTiaResponse implements Serializable {

	/**
	 * Stays null when the reply has no causale key, so callers must null-check the list.
	 */
	@SerializedName("causale")
	@Expose
	private List<String> causale = null;
	@SerializedName("commissioni")
	@Expose
	private BigDecimal commissioni;
	/**
	 * debitore is public and also has a setter, so it can be replaced after parsing.
	 */
	@SerializedName("debitore")
	@Expose
	public Debitore debitore;
	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("idStampa")
	@Expose
	private String idStampa;
	@SerializedName("identificativoOperazione")
	@Expose
	private String identificativoOperazione;
	/**
	 * importo, importoTassa and importoTotale are read separately from the reply. The total is not
	 * computed from the other amounts here, so it is whatever the server sent.
	 */
	@SerializedName("importo")
	@Expose
	private BigDecimal importo;
	@SerializedName("importoTassa")
	@Expose
	private BigDecimal importoTassa;
	@SerializedName("importoTotale")
	@Expose
	private BigDecimal importoTotale;
	/**
	 * interessi, sanzioni and commissioni are read as BigDecimal, so decimal amounts keep their
	 * exact value instead of going through floating point.
	 */
	@SerializedName("interessi")
	@Expose
	private BigDecimal interessi;
	@SerializedName("sanzioni")
	@Expose
	private BigDecimal sanzioni;
	/**
	 * Gson converts scadenza into a Date using the format set on the Gson instance that parses it.
	 */
	@SerializedName("scadenza")
	@Expose
	private Date scadenza;
	@SerializedName("tipoCausale")
	@Expose
	private String tipoCausale;

	public List<String> getCausale() {

		return causale;
	}

	public BigDecimal getCommissioni() {

		return commissioni;
	}

	public Debitore getDebitore() {

		return debitore;
	}

	public String getId() {

		return id;
	}

	public String getIdStampa() {

		return idStampa;
	}

	public String getIdentificativoOperazione() {

		return identificativoOperazione;
	}

	public BigDecimal getImporto() {

		return importo;
	}

	public BigDecimal getImportoTassa() {

		return importoTassa;
	}

	public BigDecimal getImportoTotale() {

		return importoTotale;
	}

	public BigDecimal getInteressi() {

		return interessi;
	}

	public BigDecimal getSanzioni() {

		return sanzioni;
	}

	public Date getScadenza() {

		return scadenza;
	}

	public String getTipoCausale() {

		return tipoCausale;
	}

	/**
	 * This is the only mutator, and it writes the same public field that getDebitore reads.
	 */
	public void setDebitore(Debitore debitore) {

		this.debitore = debitore;

	}
}
