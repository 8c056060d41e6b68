package it.bps.scrigno.entities.servizi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the fronte and retro strings and is not Serializable. With no no-arg constructor, code
 * that builds one must supply both values.
 */
public class Image
{

    @SerializedName("fronte")
    @Expose
    private String fronte;

    @SerializedName("retro")
    @Expose
    private String retro;

    /**
     * @param fronte the fronte to set
     * @param retro the retro to set
     */
    public Image(String fronte, String retro)
    {
        this.fronte = fronte;
        this.retro = retro;
    }

    /**
     * @return the fronte
     */
    public String getFronte()
    {
        return fronte;
    }

    /**
     * @return the retro
     */
    public String getRetro()
    {
        return retro;
    }

    /**
     * @param fronte
     *            the fronte to set
     */
    public void setFronte(String fronte)
    {
        this.fronte = fronte;
    }

    /**
     * @param retro
     *            the retro to set
     */
    public void setRetro(String retro)
    {
        this.retro = retro;
    }

}
