package it.bps.scrigno.entities.dispositive;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Detail of a pay-TV top-up order.
 */
public class DettaglioRicaricaPayTvResponse implements Serializable {

    private Importo importo;
    private BigDecimal commissioni;
    private String nomeCognome;
    private String alias;
    private String ragioneSociale;
    private String numeroTessera;

    public Importo getImporto() { return importo; }
    public void setImporto(Importo importo) { this.importo = importo; }
    public BigDecimal getCommissioni() { return commissioni; }
    public void setCommissioni(BigDecimal commissioni) { this.commissioni = commissioni; }
    public String getNomeCognome() { return nomeCognome; }
    public void setNomeCognome(String nomeCognome) { this.nomeCognome = nomeCognome; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getRagioneSociale() { return ragioneSociale; }
    public void setRagioneSociale(String ragioneSociale) { this.ragioneSociale = ragioneSociale; }
    public String getNumeroTessera() { return numeroTessera; }
    public void setNumeroTessera(String numeroTessera) { this.numeroTessera = numeroTessera; }
}
