/*
 * Carries a uriVasco string given at construction. The field is public, so code can also read or
 * replace it directly without the getter.
 */
package it.bps.scrigno.entities.zenlerel;

public class AutenticazioneOtpResponse
{
    // attributes
    public String uriVasco;

    // constructors
    public AutenticazioneOtpResponse(String uriVasco)
    {
        this.uriVasco = uriVasco;
    }

    // public methods ***************************************************************************************
    public String getUriVasco()
    {
        return uriVasco;
    }
}
