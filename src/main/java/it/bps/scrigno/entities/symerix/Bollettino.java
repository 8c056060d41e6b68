/*
 * Base state for the payment-slip types: debtor, category, postal account, identifier and payment
 * details, plus an abstract summary builder. Fields are public, so subclasses and callers may read
 * them directly as well as through the accessors. Subclasses keep a transient, narrower-typed copy
 * of dettagliPagamento that mirrors this field.
 */
package it.bps.scrigno.entities.symerix;

import android.content.res.Resources;

import it.bps.scrigno.entities.RiepilogoKeyValues;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public abstract class Bollettino implements Serializable {

  public String contoDiPagamentoBollettinoPostale;

  public String debitore;
  public String categoria;
  public String numeroIdentitel;
  public DettagliPagamento dettagliPagamento; // common data over all the types of Bollettino

  public String getCategoria() {
    return categoria;
  }

  public String getContoDiPagamentoBollettinoPostale() {
    return contoDiPagamentoBollettinoPostale;
  }

  public String getDebitore() {
    return debitore;
  }

  public DettagliPagamento getDettagliPagamento() {
    return dettagliPagamento;
  }

  public String getNumeroIdentitel() {
    return numeroIdentitel;
  }

  /**
   * Implementations return label/value rows in display order, resolving each label from Android
   * string resources; which rows appear depends on the concrete slip type.
   */
  public abstract List<RiepilogoKeyValues> getRiepilogoKeyValues(
      final String debitore,
      final BigDecimal importoTotale,
      final BigDecimal commissioni,
      final String intestazioneBollettino,
      final String causale,
      final Resources resources);

  public void setCategoria(String categoria) {
    this.categoria = categoria;
  }

  public void setContoDiPagamentoBollettinoPostale(String contoDiPagamentoBollettinoPostale) {
    this.contoDiPagamentoBollettinoPostale = contoDiPagamentoBollettinoPostale;
  }

  public void setDebitore(String debitore) {
    this.debitore = debitore;
  }

  public void setDettagliPagamento(DettagliPagamento dettagliPagamento) {
    this.dettagliPagamento = dettagliPagamento;
  }

  public void setNumeroIdentitel(String numeroIdentitel) {
    this.numeroIdentitel = numeroIdentitel;
  }
}
