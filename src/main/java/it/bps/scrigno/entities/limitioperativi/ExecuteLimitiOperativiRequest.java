/*
 * Carries one ConfirmationCode in either the OTP slot or the SMS slot, and the constructor flag
 * chooses which. The constructor sets the other slot to null.
 */
package it.bps.scrigno.entities.limitioperativi;

import it.bps.scrigno.entities.geoblocco.ConfirmationCode;

public class ExecuteLimitiOperativiRequest
{
    // attributes
    private ConfirmationCode codiceConfermaOtp;
    private ConfirmationCode codiceConfermaSms;

    // constructors
    public ExecuteLimitiOperativiRequest(boolean isOtp, ConfirmationCode confirmationCode)
    {
        // Only one slot gets the code. For example, isOtp=true stores it in codiceConfermaOtp and
        // leaves codiceConfermaSms null. The setters below do not keep this rule, so either slot
        // can later be filled on its own.
        if(isOtp)
        {
            this.codiceConfermaOtp = confirmationCode;
            this.codiceConfermaSms = null;
        }
        else
        {
            this.codiceConfermaSms = confirmationCode;
            this.codiceConfermaOtp = null;
        }
    }

    // public methods **************************************************************************************************
    public ConfirmationCode getCodiceConfermaOtp()
    {
        return this.codiceConfermaOtp;
    }

    public ConfirmationCode getCodiceConfermaSms()
    {
        return this.codiceConfermaSms;
    }

    public void setCodiceConfermaOtp(ConfirmationCode codiceConfermaOtp)
    {
        this.codiceConfermaOtp = codiceConfermaOtp;
    }

    public void setCodiceConfermaSms(ConfirmationCode codiceConfermaSms)
    {
        this.codiceConfermaSms = codiceConfermaSms;
    }
}
