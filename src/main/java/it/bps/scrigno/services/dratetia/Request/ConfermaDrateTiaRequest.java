/*
 * Request body that sends one confirmation code, under either the OTP key or the SMS key, as
 * chosen by the constructor flag.
 */
package it.bps.scrigno.services.dratetia.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.geoblocco.ConfirmationCode;

import java.io.Serializable;

public class ConfermaDrateTiaRequest implements Serializable {

	@SerializedName("codiceConfermaOtp")
	@Expose
	private ConfirmationCode codiceConfermaOtp;
	@SerializedName("codiceConfermaSms")
	@Expose
	private ConfirmationCode codiceConfermaSms;

	public ConfermaDrateTiaRequest(boolean configured, ConfirmationCode codice) {

		// With configured true the code goes to codiceConfermaOtp; otherwise it goes to
		// codiceConfermaSms. The other field is always null.
		if (configured) {
			codiceConfermaOtp = codice;
			codiceConfermaSms = null;
		} else {
			codiceConfermaSms = codice;
			codiceConfermaOtp = null;
		}

	}

}
