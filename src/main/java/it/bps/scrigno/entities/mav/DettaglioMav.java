/*
 * Holds MAV payment details: two identifiers, commissions, execution date, amount, note and debit
 * account number. It offers getters only and has no setters or constructor that takes values. Its
 * private fields can therefore be filled only by reflection, and toString renders a subset of
 * them.
 */
package it.bps.scrigno.entities.mav;

import java.math.BigDecimal;

public class DettaglioMav
{
    // attributes
    private String codiceIdentificativoMav;
    private String codiceIdentificativoPagamento;
    private BigDecimal commissioni;
    /**
     * Kept as a raw string; no date format is parsed or checked here.
     */
    private String dataEsecuzione;
    private BigDecimal importo;
    private String note;
    private String numeroRapportoAddebito;

    // public methods ********************************************************************************
    public String getCodiceIdentificativoMav()
    {
        return codiceIdentificativoMav;
    }

    public String getCodiceIdentificativoPagamento()
    {
        return codiceIdentificativoPagamento;
    }

    public BigDecimal getCommissioni()
    {
        return commissioni;
    }

    public String getDataEsecuzione()
    {
        return dataEsecuzione;
    }

    public BigDecimal getImporto()
    {
        return importo;
    }

    public String getNote()
    {
        return note;
    }

    public String getNumeroRapportoAddebito()
    {
        return numeroRapportoAddebito;
    }

    @Override
    public String toString()
    {
        // Lists note, importo, codiceIdentificativoMav, numeroRapportoAddebito and dataEsecuzione,
        // leaving out codiceIdentificativoPagamento and commissioni. A null field prints inside
        // the quotes, e.g. note = 'null'.
        return "DettaglioMav{" +
                "note = '" + note + '\'' +
                ",importo = '" + importo + '\'' +
                ",codiceIdentificativoMav = '" + codiceIdentificativoMav + '\'' +
                ",numeroRapportoAddebito = '" + numeroRapportoAddebito + '\'' +
                ",dataEsecuzione = '" + dataEsecuzione + '\'' +
                "}";
    }
}
