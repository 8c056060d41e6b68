/*
 * Base for every movement kind, holding the reason code, booked flag, value date, id and amount,
 * plus an int type tag. The tag is separate from the Java subclass and reads as TYPE_MOVIMENTO (0)
 * until setType is called.
 */
package it.bps.scrigno.entities;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class MovimentoBase implements Serializable
{
    /**
     * Values for the type field. No code here ties them to the subclasses, so a MovimentoCarta
     * keeps type 0 unless setType(TYPE_MOVIMENTO_CARTA) is called.
     */
    public static final int TYPE_MOVIMENTO = 0;
    public static final int TYPE_MOVIMENTO_CARTA = 1;
    public static final int TYPE_MOVIMENTO_CARTA_PREPAGATA = 2;

    private int type;
    public String causale;

    public boolean contabilizzato;

    public Date dataValuta;

    public String idMovimento;

    /**
     * BigDecimal keeps the exact decimal amount, with whatever sign and scale the source supplied.
     */
    public BigDecimal importo;


    public String getCausale()
    { return causale; }

    public Date getDataValuta()
    { return dataValuta;}

    public String getIdMovimento()
    { return idMovimento; }

    public BigDecimal getImporto()
    { return importo; }

    public int getType() {
        return type;
    }

    public boolean isContabilizzato()
    { return contabilizzato; }

    public void setCausale(String causale)
    { this.causale = causale; }

    public void setContabilizzato(boolean contabilizzato)
    { this.contabilizzato = contabilizzato; }

    public void setDataValuta(Date dataValuta)
    { this.dataValuta = dataValuta; }

    public void setIdMovimento(String idMovimento)
    { this.idMovimento = idMovimento; }

    public void setImporto(BigDecimal importo)
    { this.importo = importo; }

    public void setType(int type) {
        this.type = type;
    }
}
