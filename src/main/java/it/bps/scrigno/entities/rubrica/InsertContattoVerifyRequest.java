package it.bps.scrigno.entities.rubrica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.AutenticazioneSms;

import java.io.Serializable;

/**
 * Request to send to InserisciContatto API Call
 */
public class InsertContattoVerifyRequest extends BaseContattoVerifyRequest implements Serializable
{

    @Expose
    @SerializedName("contatto")
    private ContattoRequest contatto;

    /**
     * Gson writes a bare Object as {} and leaves null fields out by default, so the request
     * carries this key only when OTP was chosen.
     */
    @Expose
    @SerializedName("autenticazioneOtp")
    private Object autenticazioneOtp;

    @Expose
    @SerializedName("autenticazioneSms")
    private it.bps.scrigno.entities.AutenticazioneSms autenticazioneSms;

    /**
     * Costruttore
     *
     * @param useOtp Se true usa OTP Reale, se false usa SMS
     * @param sms    Valore sms da passare al server in caso di SMS
     */
    public InsertContattoVerifyRequest(ContattoRequest contatto, boolean useOtp, String sms)
    {

        // OTP and SMS are exclusive. With useOtp the sms argument is ignored and may be null;
        // otherwise sms must be non-null, and an empty string sends neither block.
        this.contatto = contatto;
        if (useOtp)
            this.autenticazioneOtp = new Object();
        else {
            autenticazioneOtp = null;
            // equalsIgnoreCase("") matches only the empty string; a blank value such as " " still
            // builds an AutenticazioneSms.
            if (sms.equalsIgnoreCase(""))
                autenticazioneSms = null;

            else
                autenticazioneSms = new AutenticazioneSms(sms);
        }
    }

    /**
     * Ritorna il parametro AutenticazioneOTP
     *
     * @return @link{Object}
     */
    public Object getAutenticazioneOtp()
    {
        return autenticazioneOtp;
    }

    /**
     * Imposta il valore di AutenticazioneOTP
     *
     * @param mOtp Il valore di OTP
     */
    public void setAutenticazioneOtp(Object mOtp)
    {
        this.autenticazioneOtp = mOtp;
    }

    /**
     * Ritorna il parametro AutenticazioneSMS
     *
     * @return @link{AutenticazioneSms}
     */
    public AutenticazioneSms getAutenticazioneSms()
    {
        return autenticazioneSms;
    }

    /**
     * Imposta il valore del parametro AutenticazioneSms
     *
     * @param autenticazioneSms l'oggetto @link{AutenticazioneSms}
     */
    public void setAutenticazioneSms(AutenticazioneSms autenticazioneSms)
    {
        this.autenticazioneSms = autenticazioneSms;
    }

    /**
     * Return the object {@link ContattoRequest}, the contact to insert or update
     * @see ContattoRequest
     * @return Returns the object {@link ContattoRequest}
     */
    public ContattoRequest getContatto()
    {
        return contatto;
    }

    /**
     * Set the object {@link ContattoRequest}, the contact to insert or update
     * @see ContattoRequest
     */
    public void setContatto(ContattoRequest contatto)
    {
        this.contatto = contatto;
    }

}
