/*
 * Confirmation of a card block that carries its code through one channel chosen at construction.
 * The OTP slot is used for Vasco, and the SMS slot otherwise.
 */
package it.bps.scrigno.entities;

public class ConfermaBlocco {
    private ConfermaBloccoCanale codiceConfermaOtp;
    private ConfermaBloccoCanale codiceConfermaSms;


    public ConfermaBlocco(final boolean isVasco, final ConfermaBloccoCanale canale) {
        // The constructor sets the other slot to null, so only one slot is filled. The setters do
        // not clear the opposite slot, so calling them can leave both filled.
        if (isVasco) {
            this.codiceConfermaOtp = canale;
            codiceConfermaSms = null;

        } else {
            codiceConfermaSms = canale;
            codiceConfermaOtp = null;
        }

    }

    public ConfermaBloccoCanale getCodiceConfermaOtp() {
        return codiceConfermaOtp;
    }

    public ConfermaBloccoCanale getCodiceConfermaSms() {
        return codiceConfermaSms;
    }

    public void setCodiceConfermaOtp(ConfermaBloccoCanale codiceConfermaOtp) {
        this.codiceConfermaOtp = codiceConfermaOtp;
    }

    public void setCodiceConfermaSms(ConfermaBloccoCanale codiceConfermaSms) {
        this.codiceConfermaSms = codiceConfermaSms;
    }
}
