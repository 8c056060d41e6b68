/*
 * Holds a transaction id plus an OTP block and an SMS block, each bound by Gson to its JSON key.
 * Both blocks use the geoblocco package types rather than the classes with the same names in this
 * package, so their fully qualified names appear on every field and accessor.
 */
package it.bps.scrigno.entities.limitioperativi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerificaLimitiOperativiResponse
{
    // attributes
    @Expose
    @SerializedName("autenticazioneOtp")
    private it.bps.scrigno.entities.geoblocco.AutenticazioneOtp autenticazioneOtp;

    /**
     * Either block is null when the JSON leaves it out. Nothing here requires exactly one of them
     * to be present, so callers should check both.
     */
    @Expose
    @SerializedName("autenticazioneSms")
    private it.bps.scrigno.entities.geoblocco.AutenticazioneSms autenticazioneSms;

    /**
     * Kept as an opaque string with no parsing or checks, and null if the key is missing.
     */
    @Expose
    @SerializedName("idTransazione")
    private String idTransazione;

    // public methods **************************************************************************************************
    public it.bps.scrigno.entities.geoblocco.AutenticazioneOtp getAutenticazioneOtp()
    {
        return this.autenticazioneOtp;
    }

    public it.bps.scrigno.entities.geoblocco.AutenticazioneSms getAutenticazioneSms()
    {
        return this.autenticazioneSms;
    }

    public String getIdTransazione()
    {
        return this.idTransazione;
    }

    public void setAutenticazioneOtp(it.bps.scrigno.entities.geoblocco.AutenticazioneOtp autenticazioneOtp)
    {
        this.autenticazioneOtp = autenticazioneOtp;
    }

    public void setAutenticazioneSms(it.bps.scrigno.entities.geoblocco.AutenticazioneSms autenticazioneSms)
    {
        this.autenticazioneSms = autenticazioneSms;
    }

    public void setIdTransazione(String idTransazione)
    {
        this.idTransazione = idTransazione;
    }
}
