/*
 * Holds an OTP authentication object, an SMS authentication value typed only as Object, and a
 * transaction id, with plain getters and setters; being abstract, it is used only through
 * subclasses.
 */
package it.bps.scrigno.entities.rubrica;

import it.bps.scrigno.entities.AutenticazioneOtp;

import java.io.Serializable;

public abstract class BaseContattoVerifyResponse implements Serializable {

	private AutenticazioneOtp autenticazioneOtp;
	private Object autenticazioneSms;
	private String idTransazione;

	public AutenticazioneOtp getAutenticazioneOtp() {
		return autenticazioneOtp;
	}

	public Object getAutenticazioneSms() {
		return autenticazioneSms;
	}

	public String getIdTransazione() {
		return idTransazione;
	}

	public void setAutenticazioneOtp(AutenticazioneOtp autenticazioneOtp) {
		this.autenticazioneOtp = autenticazioneOtp;
	}

	public void setAutenticazioneSms(Object autenticazioneSms) {
		this.autenticazioneSms = autenticazioneSms;
	}

	public void setIdTransazione(String idTransazione) {
		this.idTransazione = idTransazione;
	}
}
