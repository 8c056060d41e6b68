/*
 * Gson-mapped address made of seven text fields, each tied to the JSON key given in its
 * @SerializedName. It offers only plain getters and setters with no validation or defaults, so any
 * field may be null.
 */
package it.bps.scrigno.entities.rubrica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Object model of Indirizzo returned from REST Call
 */

public class Indirizzo implements Serializable
{

    @Expose
    @SerializedName("cap")
    private String cap;

    @Expose
    @SerializedName("comune")
    private String comune;

    @Expose
    @SerializedName("localita")
    private String localita;

    @Expose
    @SerializedName("nazione")
    private String nazione;

    @Expose
    @SerializedName("numero")
    private String numero;

    @Expose
    @SerializedName("provincia")
    private String provincia;

    @Expose
    @SerializedName("via")
    private String via;

    /**
     * Getters and setters pass values through unchanged, with no trimming or checks.
     */
    public String getCap()
    {
        return cap;
    }

    public void setCap(String cap)
    {
        this.cap = cap;
    }

    public String getComune()
    {
        return comune;
    }

    public void setComune(String comune)
    {
        this.comune = comune;
    }

    public String getLocalita()
    {
        return localita;
    }

    public void setLocalita(String localita)
    {
        this.localita = localita;
    }

    public String getNazione()
    {
        return nazione;
    }

    public void setNazione(String nazione)
    {
        this.nazione = nazione;
    }

    public String getNumero()
    {
        return numero;
    }

    public void setNumero(String numero)
    {
        this.numero = numero;
    }

    public String getProvincia()
    {
        return provincia;
    }

    public void setProvincia(String provincia)
    {
        this.provincia = provincia;
    }

    public String getVia()
    {
        return via;
    }

    public void setVia(String via)
    {
        this.via = via;
    }

}
