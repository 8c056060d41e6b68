/*
 * Holds a ConfirmDelete confirmation in either an OTP slot or an SMS slot, picked by a flag at
 * construction.
 */
package it.bps.scrigno.entities.impostazioni;

import it.bps.scrigno.entities.rubrica.ConfirmDelete;

public class DefaultAccountTransactionRequest {

    private ConfirmDelete codiceConfermaOtp;
    private ConfirmDelete codiceConfermaSms;

    /**
     * With otp true the value goes to codiceConfermaOtp, otherwise to codiceConfermaSms; the other
     * slot is null, and both are null when confirmDelete is null.
     */
    public DefaultAccountTransactionRequest(boolean otp, ConfirmDelete confirmDelete) {
        if (otp) {
            codiceConfermaOtp = confirmDelete;
            codiceConfermaSms = null;
        } else {
            codiceConfermaOtp = null;
            codiceConfermaSms = confirmDelete;
        }
    }

    public ConfirmDelete getCodiceConfermaOtp() {
        return codiceConfermaOtp;
    }

    public ConfirmDelete getCodiceConfermaSms() {
        return codiceConfermaSms;
    }

    public void setCodiceConfermaOtp(ConfirmDelete codiceConfermaOtp) {
        this.codiceConfermaOtp = codiceConfermaOtp;
    }

    public void setCodiceConfermaSms(ConfirmDelete codiceConfermaSms) {
        this.codiceConfermaSms = codiceConfermaSms;
    }
}
