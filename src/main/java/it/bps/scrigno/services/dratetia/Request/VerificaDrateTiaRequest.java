/*
 * Verification request for this payment, carrying due date, period, region, plate, vehicle type,
 * debtor and account type on top of the inherited dispositive fields.
 */
package it.bps.scrigno.services.dratetia.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.AutenticazioneSms;
import it.bps.scrigno.entities.gartevo.Debitore;
import it.bps.scrigno.features.dratetia.Regione;
import it.bps.scrigno.features.dratetia.TipoVeicolo;
import it.bps.scrigno.services.dispositive.VerificaDispositivaRequest;

import java.io.Serializable;

public class VerificaDrateTiaRequest extends VerificaDispositivaRequest implements Serializable {

	@SerializedName("annoScadenza")
	@Expose
	private String annoScadenza;
	@SerializedName("meseScadenza")
	@Expose
	private String meseScadenza;
	@SerializedName("periodo")
	@Expose
	private String periodo;
	@SerializedName("regione")
	@Expose
	private Regione regione;
	@SerializedName("targa")
	@Expose
	private String targa;
	@SerializedName("tipoVeicolo")
	@Expose
	private TipoVeicolo tipoVeicolo;
	@SerializedName("debitore")
	@Expose
	private Debitore debitore;
	@SerializedName("tipologiaRapporto")
	@Expose
	private String tipologiaRapporto;

	public VerificaDrateTiaRequest(String annoScadenza, String meseScadenza, String periodo, Regione regione, String targa,
			TipoVeicolo tipoVeicolo, Debitore debitore,String tipologiaRapporto) {

		// Fields are stored only for CONTO_CORRENTE or CONTO_CARTA. Any other account type leaves
		// every field here null, even valid plate or date values. A null tipologiaRapporto throws
		// NullPointerException from equals.
		if (tipologiaRapporto.equals("CONTO_CORRENTE") || tipologiaRapporto.equals("CONTO_CARTA")) {

			this.annoScadenza = annoScadenza;
			this.meseScadenza = meseScadenza;
			this.periodo = periodo;
			this.regione = regione;
			this.targa = targa;
			this.tipoVeicolo = tipoVeicolo;
			this.debitore = debitore;
			this.tipologiaRapporto = tipologiaRapporto;
		}

	}

	/**
	 * The setters write fields directly without the account-type check, so they can fill a request
	 * that the constructor left empty.
	 */
	public void setAnnoScadenza(String annoScadenza) {

		this.annoScadenza = annoScadenza;

	}

	public void setDebitore(Debitore debitore) {

		this.debitore = debitore;
	}

	public void setMeseScadenza(String meseScadenza) {

		this.meseScadenza = meseScadenza;

	}

	/**
	 * Switches the inherited authentication to SMS. The OTP field is cleared so only the SMS
	 * authentication built from the given number is present.
	 */
	@Override
	public void setNumeroIdentitel(String numeroIdentitel) {

		autenticazioneOtp = null;
		autenticazioneSms = new AutenticazioneSms(numeroIdentitel);

	}

	public void setPeriodo(String periodo) {

		this.periodo = periodo;
	}

	public void setRegione(Regione regione) {

		this.regione = regione;

	}

	public void setTarga(String targa) {

		this.targa = targa;
	}

	public void setTipoVeicolo(TipoVeicolo tipoVeicolo) {

		this.tipoVeicolo = tipoVeicolo;

	}

	public void setTipologiaRapporto(String tipologiaRapporto) {

		// Repeats the constructor's filter: for example "CONTO_CARTA" is kept, while any other
		// string is stored as null. A null argument throws NullPointerException.
		this.tipologiaRapporto = tipologiaRapporto.equals("CONTO_CORRENTE") || tipologiaRapporto.equals("CONTO_CARTA") ? tipologiaRapporto : null;

	}

}
