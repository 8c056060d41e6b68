/*
 * Body of the PUT that confirms a transaction. It carries one confirmation code under either the
 * OTP name or the SMS name.
 */
package it.bps.scrigno.services.zalratec;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.geoblocco.ConfirmationCode;

import java.io.Serializable;

public class ConfermaTransazioneRequest implements Serializable {

    @Expose
    @SerializedName("codiceConfermaOtp")
    private ConfirmationCode codiceConfermaOtp;

    @Expose
    @SerializedName("codiceConfermaSms")
    private ConfirmationCode codiceConfermaSms;

    /**
     * The flag picks which field gets the code and sets the other to null; a null code leaves both
     * fields null.
     */
    public ConfermaTransazioneRequest(final boolean autenticazioneOtp, ConfirmationCode codiceConferma) {

        if (autenticazioneOtp) {
            this.codiceConfermaOtp = codiceConferma;
            this.codiceConfermaSms = null;
        }
        else {
            this.codiceConfermaSms = codiceConferma;
            this.codiceConfermaOtp = null;
        }

    }

}
