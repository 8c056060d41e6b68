package it.bps.scrigno.services.solsavan;

import it.bps.scrigno.entities.geoblocco.ConfirmationCode;

/**
 * Confirmation of a top-up transaction: the OTP code or the SMS code, whichever is given.
 */
public class CodiceConferma {

    private ConfirmationCode codiceConfermaOtp;
    private ConfirmationCode codiceConfermaSms;

    /**
     * A null code leaves its channel out of the body.
     */
    public CodiceConferma(String codiceOtp, String codiceSms) {
        this.codiceConfermaOtp = codiceOtp != null ? new ConfirmationCode(codiceOtp) : null;
        this.codiceConfermaSms = codiceSms != null ? new ConfirmationCode(codiceSms) : null;
    }

    public ConfirmationCode getCodiceConfermaOtp() {
        return codiceConfermaOtp;
    }

    public ConfirmationCode getCodiceConfermaSms() {
        return codiceConfermaSms;
    }
}
