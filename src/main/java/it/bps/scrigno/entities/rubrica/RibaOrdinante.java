package it.bps.scrigno.entities.rubrica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Alias plus detail id read from JSON. It is Serializable, so the fixed serialVersionUID keeps
 * stored instances readable while the fields stay compatible.
 */
public class RibaOrdinante implements Serializable
{

    private static final long serialVersionUID = 4197109482057466614L;

    @SerializedName("alias")
    @Expose
    private String alias;

    @SerializedName("idDettaglio")
    @Expose
    private long idDettaglio;

    private boolean isOld;

    /**
     * @return the alias
     */
    public String getAlias()
    {
        return alias;
    }

    /**
     * @return the idDettaglio
     */
    public long getIdDettaglio()
    {
        return idDettaglio;
    }

    /**
     * @return the isOld
     */
    public boolean isOld()
    {
        return isOld;
    }

    /**
     * @param alias the alias to set
     */
    public void setAlias(String alias)
    {
        this.alias = alias;
    }

    /**
     * @param idDettaglio the idDettaglio to set
     */
    public void setIdDettaglio(long idDettaglio)
    {
        this.idDettaglio = idDettaglio;
    }

    /**
     * @param isOld the isOld to set
     */
    public void setOld(boolean isOld)
    {
        this.isOld = isOld;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }

}
