/*
 * Plain data holder for a debtor's name, tax code and address parts, filled through its setters
 * and read back or written out by Gson. Each field is marked with @Expose and given a JSON name
 * equal to the field name, so it is kept even when Gson is built to skip fields without @Expose.
 * Only the debtor name has a getter, so from Java the remaining fields are write-only and reach
 * the outside only through serialization.
 */
package it.bps.scrigno.entities.gartevo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Debitore implements Serializable
{
    @Expose
    @SerializedName("debitore")
    private String debitore;

    @Expose
    @SerializedName("codiceFiscale")
    private String codiceFiscale;

    @Expose
    @SerializedName("indirizzo")
    private String indirizzo;

    @Expose
    @SerializedName("numeroCivico")
    private String numeroCivico;

    @Expose
    @SerializedName("cap")
    private String cap;

    @Expose
    @SerializedName("localita")
    private String localita;

    @Expose
    @SerializedName("provincia")
    private String provincia;

    @Expose
    @SerializedName("nazione")
    private String nazione;

    @Expose
    @SerializedName("comune")
    private String comune;

    /**
     * No-argument constructor so Gson or other callers can create an empty instance; every field
     * starts as null until set.
     */
    public Debitore()
    {
    }

    public String getDebitore()
    {
        return debitore;
    }

    public void setCap(String cap)
    {
        this.cap = cap;
    }

    public void setCodiceFiscale(String codiceFiscale)
    {
        this.codiceFiscale = codiceFiscale;
    }

    public void setComune(String comune)
    {
        this.comune = comune;
    }

    public void setDebitore(String debitore)
    {
        this.debitore = debitore;
    }

    public void setIndirizzo(String indirizzo)
    {
        this.indirizzo = indirizzo;
    }

    public void setLocalita(String localita)
    {
        this.localita = localita;
    }

    public void setNazione(String nazione)
    {
        this.nazione = nazione;
    }

    public void setNumeroCivico(String numeroCivico)
    {
        this.numeroCivico = numeroCivico;
    }

    public void setProvincia(String provincia)
    {
        this.provincia = provincia;
    }
}
