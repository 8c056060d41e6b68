/*
 * Holds debit payment coordinates: a numeric idRapporto, the holder name, the payment mode and a
 * numeroRapporto string. Each has a plain getter and setter. The class implements Serializable,
 * and since its fields are a long and Strings, Java serialization needs no extra handling.
 */
package it.bps.scrigno.entities.mav;

import java.io.Serializable;

public class CoordinatePagamentoDiAddebito implements Serializable
{
    // attributes
    private long idRapporto;
    private String intestatario;
    private String modalitaDiPagamento;
    private String numeroRapporto;

    // public methods ********************************************************************************
    public long getIdRapporto()
    {
        // Returns 0 when never set, because the field is a primitive long. The String getters
        // below return null in that case.
        return idRapporto;
    }

    public String getIntestatario()
    {
        return intestatario;
    }

    public String getModalitaDiPagamento()
    {
        return modalitaDiPagamento;
    }

    public String getNumeroRapporto()
    {
        return numeroRapporto;
    }

    public void setIdRapporto(long idRapporto)
    {
        this.idRapporto = idRapporto;
    }

    public void setIntestatario(String intestatario)
    {
        this.intestatario = intestatario;
    }

    public void setModalitaDiPagamento(String modalitaDiPagamento)
    {
        this.modalitaDiPagamento = modalitaDiPagamento;
    }

    public void setNumeroRapporto(String numeroRapporto)
    {
        this.numeroRapporto = numeroRapporto;
    }
}
