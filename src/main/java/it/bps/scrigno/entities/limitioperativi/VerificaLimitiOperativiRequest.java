/*
 * Extends VerificaDispositivaRequest with a LimitiOperativi payload under the JSON key
 * limitiOperativi. The two-argument constructor fills one of the inherited authentication fields,
 * depending on the channel flag.
 */
package it.bps.scrigno.entities.limitioperativi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.AutenticazioneOtpRequest;
import it.bps.scrigno.services.dispositive.VerificaDispositivaRequest;

public class VerificaLimitiOperativiRequest extends VerificaDispositivaRequest
{
    /**
     * Neither constructor sets it, so it stays null until setLimitiOperativi is called.
     */
    @Expose
    @SerializedName("limitiOperativi")
    private LimitiOperativi limitiOperativi;

    // constructors
    public VerificaLimitiOperativiRequest()
    {
    }

    public VerificaLimitiOperativiRequest(final boolean isOtp, final String identitelNumber)
    {
        // Only one block is set. With isOtp true, an empty AutenticazioneOtpRequest is created and
        // identitelNumber is ignored. Otherwise the SMS block wraps identitelNumber.
        if(isOtp)
        {
            this.autenticazioneOtp = new AutenticazioneOtpRequest();
            this.autenticazioneSms = null;
        }
        else
        {
            this.autenticazioneOtp = null;
            // Names the AutenticazioneSms from the parent entities package in full, because this
            // package has its own class with the same name.
            this.autenticazioneSms = new it.bps.scrigno.entities.AutenticazioneSms(identitelNumber);
        }
    }

    // public methods **************************************************************************************************
    public LimitiOperativi getLimitiOperativi()
    {
        return this.limitiOperativi;
    }

    public void setLimitiOperativi(LimitiOperativi limitiOperativi)
    {
        this.limitiOperativi = limitiOperativi;
    }
}
