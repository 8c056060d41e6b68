package it.bps.scrigno.entities.dispositive;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Detail of a payment-notice (GarteVo) order, model 3.
 */
public class DettaglioGarteVoModello3Response implements Serializable {

    private Importo importo;
    private BigDecimal commissioni;
    private String debitore;
    private String note;
    private String codiceFiscaleEnte;
    private String enteCreditore;
    private String codiceAvviso;
    private String codiceContestoDiPagamento;
    private List<String> causale;

    public Importo getImporto() { return importo; }
    public void setImporto(Importo importo) { this.importo = importo; }
    public BigDecimal getCommissioni() { return commissioni; }
    public void setCommissioni(BigDecimal commissioni) { this.commissioni = commissioni; }
    public String getDebitore() { return debitore; }
    public void setDebitore(String debitore) { this.debitore = debitore; }
    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
    public String getCodiceFiscaleEnte() { return codiceFiscaleEnte; }
    public void setCodiceFiscaleEnte(String codiceFiscaleEnte) { this.codiceFiscaleEnte = codiceFiscaleEnte; }
    public String getEnteCreditore() { return enteCreditore; }
    public void setEnteCreditore(String enteCreditore) { this.enteCreditore = enteCreditore; }
    public String getCodiceAvviso() { return codiceAvviso; }
    public void setCodiceAvviso(String codiceAvviso) { this.codiceAvviso = codiceAvviso; }
    public String getCodiceContestoDiPagamento() { return codiceContestoDiPagamento; }
    public void setCodiceContestoDiPagamento(String codiceContestoDiPagamento) { this.codiceContestoDiPagamento = codiceContestoDiPagamento; }
    public List<String> getCausale() { return causale; }
    public void setCausale(List<String> causale) { this.causale = causale; }
}
