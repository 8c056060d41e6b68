/*
 * Wraps the JSON array under datiPagamento as a DatiPagamento array with a plain getter and
 * setter.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListaDatiPagamento  implements Serializable {

    /**
     * Null when the key is absent; an empty JSON array gives a zero-length array. The getter
     * returns this array itself, so writes to its slots change this object.
     */
    @SerializedName("datiPagamento")
    @Expose
    private DatiPagamento[] datiPagamento;

    public DatiPagamento[] getDatiPagamento() {
        return datiPagamento;
    }

    public void setDatiPagamento(DatiPagamento[] datiPagamento) {
        this.datiPagamento = datiPagamento;
    }

}
