/*
 * Holds an idOperatore number and a nomeOperatore string read from JSON by Gson, with plain
 * accessors.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Operatore implements Serializable {

    /**
     * Boxed Integer, so a missing key leaves null rather than 0; unboxing that null into an int
     * throws NullPointerException.
     */
    @SerializedName("idOperatore")
    @Expose
    private Integer idOperatore;
    @SerializedName("nomeOperatore")
    @Expose
    private String nomeOperatore;

    /**
     *
     * @return
     * The idOperatore
     */
    public Integer getIdOperatore() {
        return idOperatore;
    }

    /**
     *
     * @return
     * The nomeOperatore
     */
    public String getNomeOperatore() {
        return nomeOperatore;
    }

    /**
     *
     * @param idOperatore
     * The idOperatore
     */
    public void setIdOperatore(Integer idOperatore) {
        this.idOperatore = idOperatore;
    }

    /**
     *
     * @param nomeOperatore
     * The nomeOperatore
     */
    public void setNomeOperatore(String nomeOperatore) {
        this.nomeOperatore = nomeOperatore;
    }

}
