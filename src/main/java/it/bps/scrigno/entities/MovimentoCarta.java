/*
 * Card movement whose booked and suspended states come from the statoCodice string, not from the
 * inherited contabilizzato field. isContabilizzato and isSospeso compare statoCodice
 * case-insensitively against the two constants. Both return false when the code is null or any
 * other value, and at most one of them can be true.
 */
package it.bps.scrigno.entities;

import java.util.Date;

public class MovimentoCarta extends MovimentoBase
{
    public static final String CONTABILIZZATO_STATO = "CONTABILIZZATO";

    public static final String SOSPESO_STATO = "SOSPESO";

    private Date dataContabile;

    private Date dataOperazione;

    private String descrizione;

    private String statoCodice;

    private String statoDescrizione;


    public Date getDataContabile()
    { return dataContabile; }

    public Date getDataOperazione()
    { return dataOperazione; }

    public String getDescrizione()
    { return descrizione; }

    public String getStatoCodice()
    { return statoCodice; }

    public String getStatoDescrizione()
    { return statoDescrizione; }

    /**
     * Because this overrides the parent, setContabilizzato has no effect on the result; for
     * example, statoCodice "contabilizzato" gives true and "SOSPESO" gives false.
     */
    @Override
    public boolean isContabilizzato()
    {
        // Lo stato dei movimenti carta si ricava da statoCodice, non dal campo della classe padre
        if (this.statoCodice != null && CONTABILIZZATO_STATO.equalsIgnoreCase(this.statoCodice))
        {
            return true;
        }

        return false;
    }

    public boolean isSospeso()
    {
        if (this.statoCodice != null && SOSPESO_STATO.equalsIgnoreCase(this.statoCodice))
        {
            return true;
        }

        return false;
    }

    public void setDataContabile(Date dataContabile)
    { this.dataContabile = dataContabile; }

    public void setDataOperazione(Date dataOperazione)
    { this.dataOperazione = dataOperazione; }

    public void setDescrizione(String descrizione)
    { this.descrizione = descrizione; }

    public void setStatoCodice(String statoCodice)
    { this.statoCodice = statoCodice; }

    public void setStatoDescrizione(String statoDescrizione)
    { this.statoDescrizione = statoDescrizione; }
}
