/*
 * Holds two String codes, one naming the calling application and one naming the requested
 * operation, with plain getters and setters and no checks.
 */
package it.bps.scrigno.entities;

public class IdOperazioneRichiesta {

	private String codiceApplicazioneChiamante;

	private String codiceOperazione;

	public String getCodiceApplicazioneChiamante() {
		return codiceApplicazioneChiamante;
	}

	public String getCodiceOperazione() {
		return codiceOperazione;
	}

	public void setCodiceApplicazioneChiamante(String codiceApplicazioneChiamante) {
		this.codiceApplicazioneChiamante = codiceApplicazioneChiamante;
	}

	public void setCodiceOperazione(String codiceOperazione) {
		this.codiceOperazione = codiceOperazione;
	}
}
