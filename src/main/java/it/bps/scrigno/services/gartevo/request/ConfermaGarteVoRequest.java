/*
 * Request body for confirming a GarteVo operation, carrying one confirmation code under either the
 * OTP key or the SMS key.
 */
package it.bps.scrigno.services.gartevo.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.geoblocco.ConfirmationCode;

import java.io.Serializable;

public class ConfermaGarteVoRequest implements Serializable {

    @Expose
    @SerializedName("codiceConfermaOtp")
    private ConfirmationCode codiceConfermaOtp;

    @Expose
    @SerializedName("codiceConfermaSms")
    private ConfirmationCode codiceConfermaSms;

    /**
     * isOtp picks which field receives confirmationCode and the other is set to null, so only one
     * of the two keys holds a code.
     */
    public ConfermaGarteVoRequest(boolean isOtp, ConfirmationCode confirmationCode) {
        if (isOtp) {
            codiceConfermaOtp = confirmationCode;
            codiceConfermaSms = null;
        } else {
            codiceConfermaSms = confirmationCode;
            codiceConfermaOtp = null;
        }
    }

}
