/*
 * Holds payment details as plain strings: payment date, due date, payment identifier and a note.
 * Each has a getter and setter, and the class implements Serializable.
 */
package it.bps.scrigno.entities.mav;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization of the whole object works without custom
 * handling.
 */
public class DettaglioPagamento implements Serializable
{
    // attributes
    private String dataDiPagamento;
    /**
     * Dates stay as received. Nothing here parses them, checks their format or compares the
     * payment date with the due date.
     */
    private String dataScadenza;
    private String identificativoPagamento;
    private String note;

    // public methods ********************************************************************************
    public String getDataDiPagamento()
    {
        return dataDiPagamento;
    }

    public String getDataScadenza()
    {
        return dataScadenza;
    }

    public String getIdentificativoPagamento()
    {
        return identificativoPagamento;
    }

    public String getNote()
    {
        return note;
    }

    public void setDataDiPagamento(String dataDiPagamento)
    {
        this.dataDiPagamento = dataDiPagamento;
    }

    public void setDataScadenza(String dataScadenza)
    {
        this.dataScadenza = dataScadenza;
    }

    public void setIdentificativoPagamento(String identificativoPagamento)
    {
        this.identificativoPagamento = identificativoPagamento;
    }

    public void setNote(String note)
    {
        this.note = note;
    }
}
