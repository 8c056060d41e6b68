package it.bps.scrigno.entities.bonifico;

import it.bps.scrigno.entities.mav.BodyVerificaMav;

/**
 * Oggetto rappresentativo della response del servizio verificaFattibilita per bonifico.
 *
 */
public class VerificaFattibilitaBonificoResponse
{
	/**
	 * Rappresenta l'oggetto @link{BodyVerificaMav}
	 */
    private BodyVerificaMav body;
    /**
     * Rappresenta il codice di stato della risposta
     */
    private int statusCode;
    /**
     * Rappresenta il codice di stato quale descritto dal codice intero
     */
    private int statusCodeValue;

    /**
     * Costruttore di default @link{VerificaFattibilitaBonificoResponse}
     */
    public VerificaFattibilitaBonificoResponse()
    {
    	
    }

    /**
     * Restituisce eventuali informazioni sulla risposta inerenti la verifica fattibilità.
     * @return @link{BodyVerificaMav}
     */
    public BodyVerificaMav getBody()
    {
        // The body type is BodyVerificaMav, from the mav package; it is null until setBody is
        // called.
        return body;
    }

    /**
     * Restituisce il codice di stato della risposta
     * @return int
     */
    public int getStatusCode()
    {
        // statusCode and statusCodeValue are separate ints, both 0 until set. This class never
        // keeps them equal, so reading one says nothing about the other.
        return statusCode;
    }

    /**
     * Restituisce il codice di stato della risposta espresso come codice intero
     * @return int
     */
    public int getStatusCodeValue()
    {
        return statusCodeValue;
    }

    /**
     * Permette di specificare eventuali informazioni inerenti la verifica fattibilita della risposta
     * @param body
     */
    public void setBody(BodyVerificaMav body)
    {
        this.body = body;
    }

    /**
     * Permette di specificare il codice di stato della risposta
     * @param statusCode
     */
    public void setStatusCode(int statusCode)
    {
        this.statusCode = statusCode;
    }

    /**
     * Permette di specificare il codice di stato della risposta espresso come codice intero
     * @param statusCodeValue
     */
    public void setStatusCodeValue(int statusCodeValue)
    {
        this.statusCodeValue = statusCodeValue;
    }
}
