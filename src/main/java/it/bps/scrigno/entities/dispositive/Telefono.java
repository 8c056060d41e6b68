package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The type Telefono.
 */
public class Telefono implements Serializable {
    @Expose
    @SerializedName("numero")
    private String numero;
    @Expose
    @SerializedName("operatore")
    private Operatore operatore;
    @Expose
    @SerializedName("prefisso")
    private String prefisso;

    /**
     * Gets numero.
     *
     * @return the numero
     */
    public String getNumero() {
        return numero;
    }

    /**
     * Gets operatore.
     *
     * @return the operatore
     */
    public Operatore getOperatore() {
        return operatore;
    }

    /**
     * Gets prefisso.
     *
     * @return the prefisso
     */
    public String getPrefisso() {
        return prefisso;
    }

    /**
     * Sets numero.
     *
     * @param newNumero the new numero
     */
    public void setNumero(String newNumero) {
        this.numero = newNumero;
    }

    /**
     * Sets operatore.
     *
     * @param newOperatore the new operatore
     */
    public void setOperatore(Operatore newOperatore) {
        this.operatore = newOperatore;
    }

    /**
     * Sets prefisso.
     *
     * @param newPrefisso the new prefisso
     */
    public void setPrefisso(String newPrefisso) {
        this.prefisso = newPrefisso;
    }
}
