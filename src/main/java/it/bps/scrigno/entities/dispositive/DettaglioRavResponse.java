package it.bps.scrigno.entities.dispositive;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Detail of a RAV payment order.
 */
public class DettaglioRavResponse implements Serializable {

    private Importo importo;
    private BigDecimal commissioni;
    private String codiceIdentificativo;

    public Importo getImporto() { return importo; }
    public void setImporto(Importo importo) { this.importo = importo; }
    public BigDecimal getCommissioni() { return commissioni; }
    public void setCommissioni(BigDecimal commissioni) { this.commissioni = commissioni; }
    public String getCodiceIdentificativo() { return codiceIdentificativo; }
    public void setCodiceIdentificativo(String codiceIdentificativo) { this.codiceIdentificativo = codiceIdentificativo; }
}
