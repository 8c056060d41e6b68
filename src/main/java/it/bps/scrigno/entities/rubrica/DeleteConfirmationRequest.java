/*
 * Holds a delete confirmation code in one of two slots, OTP or SMS, chosen at construction, with
 * the other slot left null. The setters write each slot on its own, so both can later be filled or
 * both cleared.
 */
package it.bps.scrigno.entities.rubrica;

public class DeleteConfirmationRequest {
	
	private ConfirmDelete codiceConfermaOtp;
	private ConfirmDelete codiceConfermaSms;
	
	/**
	 * For example, isOtp true stores confirmDelete in codiceConfermaOtp and sets codiceConfermaSms
	 * to null; false does the reverse.
	 */
	public DeleteConfirmationRequest(boolean isOtp, ConfirmDelete confirmDelete) {
		if (isOtp) {
			this.codiceConfermaOtp = confirmDelete;
			this.codiceConfermaSms = null;
		} else { 
			this.codiceConfermaSms = confirmDelete;
			this.codiceConfermaOtp = null;
		}
	}

	/**
	 * @return the codiceConfermaOtp
	 */
	public ConfirmDelete getCodiceConfermaOtp() {
		return this.codiceConfermaOtp;
	}

	/**
	 * @return the codiceConfermaSms
	 */
	public ConfirmDelete getCodiceConfermaSms() {
		return this.codiceConfermaSms;
	}

	/**
	 * @param codiceConfermaOtp the codiceConfermaOtp to set
	 */
	public void setCodiceConfermaOtp(final ConfirmDelete codiceConfermaOtp) {
		this.codiceConfermaOtp = codiceConfermaOtp;
	}

	/**
	 * @param codiceConfermaSms the codiceConfermaSms to set
	 */
	public void setCodiceConfermaSms(final ConfirmDelete codiceConfermaSms) {
		this.codiceConfermaSms = codiceConfermaSms;
	}
	

}
