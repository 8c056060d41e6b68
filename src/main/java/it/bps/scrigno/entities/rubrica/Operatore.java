/*
 * Gson-mapped operator record holding an id and a name, plus a factory that builds one from a
 * GestoreTelefonico.
 */
package it.bps.scrigno.entities.rubrica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.telsalia.GestoreTelefonico;

import java.io.Serializable;

/**
 * Object model of Operatore returned from REST Call
 */
public class Operatore implements Serializable
{

    /**
     * Primitive long, so an absent JSON key leaves 0 rather than null.
     */
    @Expose
    @SerializedName("idOperatore")
    private long idOperatore;

    @Expose
    @SerializedName("nomeOperatore")
    private String nomeOperatore;

    /**
     * Copies only id and name; gestoreTelefonico must not be null since its getters are called
     * without a check.
     */
    public static Operatore fromGestoreTelefonico(GestoreTelefonico gestoreTelefonico)
    {
        Operatore mOperatore = new Operatore();
        mOperatore.setIdOperatore(gestoreTelefonico.getIdOperatore());
        mOperatore.setNomeOperatore(gestoreTelefonico.getNomeOperatore());
        return mOperatore;
    }

    public long getIdOperatore()
    {
        return idOperatore;
    }

    public void setIdOperatore(long idOperatore)
    {
        this.idOperatore = idOperatore;
    }

    public String getNomeOperatore()
    {
        return nomeOperatore;
    }

    public void setNomeOperatore(String nomeOperatore)
    {
        this.nomeOperatore = nomeOperatore;
    }

}
