/*
 * Holds one confirmation code in one of two slots chosen by the push flag: the OTP slot when push
 * is true and the SMS slot otherwise, with the other slot set to null.
 */
package it.bps.scrigno.features.profilo;

import it.bps.scrigno.entities.geoblocco.ConfirmationCode;

public class ConfermaDocumentoRequest {

    private ConfirmationCode codiceConfermaOtp;
    private ConfirmationCode codiceConfermaSms;

    public ConfermaDocumentoRequest(boolean push, ConfirmationCode codiceConferma) {
        if (push) {
            codiceConfermaOtp = codiceConferma;
            codiceConfermaSms = null;
        }
        else {
            codiceConfermaSms = codiceConferma;
            codiceConfermaOtp = null;
        }
    }

    public ConfirmationCode getCodiceConfermaOtp() {
        return codiceConfermaOtp;
    }

    public ConfirmationCode getCodiceConfermaSms() {
        return codiceConfermaSms;
    }

    /**
     * The setters leave the other slot unchanged, so both slots can be non-null after a setter
     * call.
     */
    public void setCodiceConfermaOtp(ConfirmationCode codiceConfermaOtp) {
        this.codiceConfermaOtp = codiceConfermaOtp;
    }

    public void setCodiceConfermaSms(ConfirmationCode codiceConfermaSms) {
        this.codiceConfermaSms = codiceConfermaSms;
    }
}
