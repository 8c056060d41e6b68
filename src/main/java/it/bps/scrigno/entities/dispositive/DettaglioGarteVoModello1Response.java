package it.bps.scrigno.entities.dispositive;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Detail of a payment-notice (GarteVo) order, model 1.
 */
public class DettaglioGarteVoModello1Response implements Serializable {

    private Importo importo;
    private BigDecimal commissioni;
    private String debitore;
    private String note;
    private ListaDatiPagamento listaDatiPagamento;

    public Importo getImporto() { return importo; }
    public void setImporto(Importo importo) { this.importo = importo; }
    public BigDecimal getCommissioni() { return commissioni; }
    public void setCommissioni(BigDecimal commissioni) { this.commissioni = commissioni; }
    public String getDebitore() { return debitore; }
    public void setDebitore(String debitore) { this.debitore = debitore; }
    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
    public ListaDatiPagamento getListaDatiPagamento() { return listaDatiPagamento; }
    public void setListaDatiPagamento(ListaDatiPagamento listaDatiPagamento) { this.listaDatiPagamento = listaDatiPagamento; }
}
