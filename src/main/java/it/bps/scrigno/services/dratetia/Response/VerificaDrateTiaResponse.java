/*
 * Verification reply for this payment. It has the same amount, debtor and identifier fields as the
 * confirmation reply, plus the authentication challenge and a transaction id. Gson fills it from
 * JSON, and most fields are public, so they can be read or changed directly as well as through the
 * getters.
 */
package it.bps.scrigno.services.dratetia.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.AutenticazioneOtp;
import it.bps.scrigno.entities.gartevo.Debitore;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class VerificaDrateTiaResponse implements Serializable {

	/**
	 * Typed OTP challenge, returned as-is by its getter.
	 */
	@SerializedName("autenticazioneOtp")
	@Expose
	private AutenticazioneOtp autenticazioneOtp;
	/**
	 * autenticazioneSms is declared as Object, so Gson parses whatever JSON arrives into generic
	 * maps, lists or primitives. Callers must inspect its runtime type before using it.
	 */
	@SerializedName("autenticazioneSms")
	@Expose
	private Object autenticazioneSms;
	/**
	 * Public field initialised to null, so a reply without causale leaves it null and getCausale
	 * returns null.
	 */
	@SerializedName("causale")
	@Expose
	public List<String> causale = null;
	@SerializedName("commissioni")
	@Expose
	public BigDecimal commissioni;
	@SerializedName("debitore")
	@Expose
	public Debitore debitore;
	@SerializedName("id")
	@Expose
	public String id;
	/**
	 * idStampa is kept separate from id; the two are returned by different getters and are not
	 * derived from each other.
	 */
	@SerializedName("idStampa")
	@Expose
	public String idStampa;
	/**
	 * idTransazione exists only in this reply, not in ConfermaDrateTiaResponse.
	 */
	@SerializedName("idTransazione")
	@Expose
	public String idTransazione;
	@SerializedName("identificativoOperazione")
	@Expose
	public String identificativoOperazione;
	@SerializedName("importo")
	@Expose
	public BigDecimal importo;
	@SerializedName("importoTassa")
	@Expose
	public BigDecimal importoTassa;
	/**
	 * The total is taken as sent and is not checked against importo, importoTassa, interessi,
	 * sanzioni or commissioni.
	 */
	@SerializedName("importoTotale")
	@Expose
	public BigDecimal importoTotale;
	@SerializedName("interessi")
	@Expose
	public BigDecimal interessi;
	@SerializedName("sanzioni")
	@Expose
	public BigDecimal sanzioni;
	/**
	 * The date comes from JSON through Gson's date handling, so it depends on how the parsing Gson
	 * instance is configured.
	 */
	@SerializedName("scadenza")
	@Expose
	public Date scadenza;
	@SerializedName("tipoCausale")
	@Expose
	public String tipoCausale;

	/**
	 * Private authentication fields are reachable only through getters, unlike the public payment
	 * fields that follow.
	 */
	public AutenticazioneOtp getAutenticazioneOtp() {

		return autenticazioneOtp;
	}

	public Object getAutenticazioneSms() {

		return autenticazioneSms;
	}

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

	public String getIdTransazione() {

		return idTransazione;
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
	 * Overwrites the public debitore field, which getDebitore returns directly.
	 */
	public void setDebitore(Debitore debitore) {

		this.debitore = debitore;

	}
}
