/*
 * Pairs a CodiceConfermaDispositiva with a notOtp flag. The constructor sets both, and no getter
 * exposes them.
 */
package it.bps.scrigno.entities.zenlerel;

public class CodiceConfermaOperazioneVeloce
{
    // properties
    private CodiceConfermaDispositiva codiceConfermaOtp;
    private boolean notOtp;

    // constructor
    public CodiceConfermaOperazioneVeloce(CodiceConfermaDispositiva codiceConfermaOtp, boolean notOtp)
    {
        this.codiceConfermaOtp = codiceConfermaOtp;
        this.notOtp = notOtp;
    }
}
