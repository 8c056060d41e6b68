/*
 * Stores one service's enablement flag, taken from the JSON key "abilitato".
 */
package it.bps.scrigno.entities.servizi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TelsaLia implements Serializable
{

    private static final long serialVersionUID = 3086935082390435116L;

    /**
     * Left at false when the key is missing, so the service is treated as disabled.
     */
    @SerializedName("abilitato")
    @Expose
    private boolean abilitato;

    /**
     * @return the abilitato
     */
    public boolean isAbilitato()
    {
        return abilitato;
    }

    /**
     * @param abilitato
     *            the abilitato to set
     */
    public void setAbilitato(boolean abilitato)
    {
        this.abilitato = abilitato;
    }

}
