package it.bps.scrigno.entities.bonifico;

/**
 * Oggetto rappresentativo dei dati di risposta associati alla chiamata ai servizi di calcolo commissioni per bonifici eseguiti o eseguibili istantaneamente e per bonifici
 * eseguibili in giornata.
 *
 */
public class VerificaBonificoIstantaneoEUnicoResponse
{
    /**
     * Holds the instant and same-day verification results side by side; either one may be null.
     * This holder has no Gson annotations and is not Serializable, unlike the two classes it
     * holds.
     */
    private VerificaBonificoIstantaneoResponse verificaBonificoIstantaneoResponse;
    private VerificaBonificoResponse verificaBonificoResponse;

    public VerificaBonificoIstantaneoEUnicoResponse()
    {
    }

    /**
     * Stores both references as given, with no null checks; passing null leaves that side empty.
     */
    public VerificaBonificoIstantaneoEUnicoResponse(VerificaBonificoIstantaneoResponse verificaBonificoIstantaneoResponse, VerificaBonificoResponse verificaBonificoResponse)
    {
        this.verificaBonificoIstantaneoResponse = verificaBonificoIstantaneoResponse;
        this.verificaBonificoResponse = verificaBonificoResponse;
    }

    /**
     * Restituisce l'oggetto rappresentativo della risposta con esito del servizio di calcolo delle commissioni per i bonifici istantanei.
     * @return @link{VerificaBonificoIstantaneoResponse}
     */
    public VerificaBonificoIstantaneoResponse getVerificaBonificoIstantaneoResponse()
    {
        return verificaBonificoIstantaneoResponse;
    }

    /**
     * Restituisce l'oggetto rappresentativo della risposta con esito del servizio di calcolo delle commissioni per i bonifici eseguibili in giornata.
     * @return @link{VerificaBonificoResponse}
     */
    public VerificaBonificoResponse getVerificaBonificoResponse()
    {
        return verificaBonificoResponse;
    }

    /**
     * Permette di specificare l'oggetto rappresentativo della risposta con esito del servizio di calcolo delle commissioni per i bonifici istantanei.
     * @param verificaBonificoIstantaneoResponse
     */
    public void setVerificaBonificoIstantaneoResponse(VerificaBonificoIstantaneoResponse verificaBonificoIstantaneoResponse)
    {
        this.verificaBonificoIstantaneoResponse = verificaBonificoIstantaneoResponse;
    }

    /**
     * Permette di specificare l'oggetto rappresentativo della risposta con esito del servizio di calcolo delle commissioni per i bonifici eseguibili in giornata.
     * @param verificaBonificoResponse
     */
    public void setVerificaBonificoResponse(VerificaBonificoResponse verificaBonificoResponse)
    {
        this.verificaBonificoResponse = verificaBonificoResponse;
    }
}
