/*
 * Holds whether one service is enabled, read by Gson from the key "abilitato".
 */
package it.bps.scrigno.entities.servizi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Rubrica implements Serializable
{

    private static final long serialVersionUID = -556172790053830613L;

    /**
     * A primitive boolean: with no "abilitato" key in the body it stays false.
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
