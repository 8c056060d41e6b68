/*
 * Wraps a confirmation code for submission, placing it in the OTP slot for token authentication
 * and in the SMS slot otherwise.
 */
package it.bps.scrigno.entities.rubrica;

public class ConfirmationRequest {

	private ConfirmDelete codiceConfermaOtp;
	private ConfirmDelete codiceConfermaSms;

	/**
	 * Exactly one slot is set and the other is null; the setters can later change either slot
	 * independently.
	 */
	public ConfirmationRequest(boolean isTokenAuth, ConfirmDelete confirmRequest) {
		if (isTokenAuth) {
			this.codiceConfermaOtp = confirmRequest;
			this.codiceConfermaSms = null;
		} else {
			this.codiceConfermaSms = confirmRequest;
			this.codiceConfermaOtp = null;
		}

	}

	public ConfirmDelete getCodiceConfermaOtp() {
		return codiceConfermaOtp;
	}

	public void setCodiceConfermaOtp(ConfirmDelete codiceConfermaOtp) {
		this.codiceConfermaOtp = codiceConfermaOtp;
	}

	public ConfirmDelete getCodiceConfermaSms() {
		return codiceConfermaSms;
	}

	public void setCodiceConfermaSms(ConfirmDelete codiceConfermaSms) {
		this.codiceConfermaSms = codiceConfermaSms;
	}

}
