/*
 * Account movement that adds a reason description, an accounting date and a description to the
 * fields from MovimentoBase. Unlike MovimentoCarta, it does not override isContabilizzato, so the
 * inherited contabilizzato flag decides.
 */
package it.bps.scrigno.entities;

import java.util.Date;

public class Movimento extends MovimentoBase {

    private String causaleDescrizione;

    private Date dataContabile;

    private String descrizioneMovimento;


    public String getCausaleDescrizione()
    { return causaleDescrizione; }

    public Date getDataContabile()
    { return dataContabile; }

    public String getDescrizioneMovimento()
    { return descrizioneMovimento; }

    public void setCausaleDescrizione(String causaleDescrizione)
    { this.causaleDescrizione = causaleDescrizione; }

    public void setDataContabile(Date dataContabile)
    { this.dataContabile = dataContabile; }

    public void setDescrizioneMovimento(String descrizioneMovimento)
    { this.descrizioneMovimento = descrizioneMovimento; }
}
