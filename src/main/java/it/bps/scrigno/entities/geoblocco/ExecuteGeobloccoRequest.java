/*
 * Request body that carries one confirmation code. The constructor puts the given code in the OTP
 * slot or the SMS slot according to isOtp and leaves the other one null. The setters write each
 * slot on their own, so calling both fills both fields.
 */
package it.bps.scrigno.entities.geoblocco;

public class ExecuteGeobloccoRequest {
    private ConfirmationCode codiceConfermaOtp;
    private ConfirmationCode codiceConfermaSms;

    /**
     * @param isOtp       true -> otp, false -> sms
     * @param confirmCode codice ricevuto
     */
    public ExecuteGeobloccoRequest(boolean isOtp, ConfirmationCode confirmCode) {
        if (isOtp) {
            codiceConfermaOtp = confirmCode;
            codiceConfermaSms = null;
        } else {
            codiceConfermaSms = confirmCode;
            codiceConfermaOtp = null;
        }
    }

    public ConfirmationCode getCodiceConfermaOtp() {
        return codiceConfermaOtp;
    }

    public ConfirmationCode getCodiceConfermaSms() {
        return codiceConfermaSms;
    }

    public void setCodiceConfermaOtp(ConfirmationCode codiceConfermaOtp) {
        this.codiceConfermaOtp = codiceConfermaOtp;
    }

    public void setCodiceConfermaSms(ConfirmationCode codiceConfermaSms) {
        this.codiceConfermaSms = codiceConfermaSms;
    }
}
