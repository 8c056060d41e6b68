/*
 * Blank postal slip that adds a payee heading and a typed view of its payment details.
 * setDettagliPagamento writes both the superclass field and the typed copy, and
 * getDettagliPagamento falls back to the superclass field. getRiepilogoKeyValues combines those
 * details, the given commission and total, and this object's fields into the summary rows.
 */
package it.bps.scrigno.entities.symerix;

import android.content.res.Resources;

import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BollettinoBianco extends Bollettino implements Serializable {

  public String intestazioneBollettino;
  /**
   * Transient, so Java serialization skips it: on a deserialized instance it is null until
   * getDettagliPagamento restores it from the superclass field, which is the one written.
   */
  private transient DettagliPagamentoBollettinoBianco dettagliPagamento;

  public BollettinoBianco() {
    super();
    // The category is set through the setter at construction, so a later setCategoria call can
    // replace BIANCOV2.
    this.setCategoria("BIANCOV2");
  }

  @Override
  public DettagliPagamentoBollettinoBianco getDettagliPagamento() {
    // Must go through super, because calling getDettagliPagamento() here would recurse into this
    // override. The cast throws ClassCastException if the superclass field holds a different
    // DettagliPagamento type; if both fields are null, null is returned.
    if (dettagliPagamento == null) {
      dettagliPagamento = (DettagliPagamentoBollettinoBianco) super.getDettagliPagamento();
    }
    return dettagliPagamento;
  }

  public String getIntestazioneBollettino() {
    return intestazioneBollettino;
  }

  @Override
  public List<RiepilogoKeyValues> getRiepilogoKeyValues(
      final String debitore,
      final BigDecimal importoTotale,
      final BigDecimal commissioni,
      String intestazioneBollettino,
      String causale,
      final Resources resources) {
    // Seven rows in this order: debtor, slip amount, commissions, total, postal account, payee,
    // causale; debtor and payee come from this object's fields, amount and causale from the
    // payment details.
    List<RiepilogoKeyValues> riepilogoKeyValuesList = new ArrayList<>();
    riepilogoKeyValuesList.add(
            new RiepilogoKeyValues(
                    resources.getString(R.string.symerix_riepilogo_debitore), this.debitore));
    riepilogoKeyValuesList.add(
            new RiepilogoKeyValues(
                    resources.getString(R.string.symerix_importo_riepilogo),
                    Utils.formatImporto(getDettagliPagamento().getImporto())));
    riepilogoKeyValuesList.add(new RiepilogoKeyValues(
            resources.getString(R.string.symerix_importo_commissioni), Utils.formatImporto(commissioni)));
    riepilogoKeyValuesList.add(new RiepilogoKeyValues(
            resources.getString(R.string.symerix_riepilogo_importotot), Utils.formatImporto(importoTotale)));
    riepilogoKeyValuesList.add(new RiepilogoKeyValues(
            resources.getString(R.string.symerix_conto_postale_riepilogo),
            contoDiPagamentoBollettinoPostale));
    riepilogoKeyValuesList.add(
            new RiepilogoKeyValues(
                    resources.getString(R.string.symerix_beneficiario_riepilogo), this.intestazioneBollettino));
    riepilogoKeyValuesList.add(
            new RiepilogoKeyValues(
                    resources.getString(R.string.symerix_causale_riepilogo), getDettagliPagamento().getCausale()));
    return riepilogoKeyValuesList;
  }

  /**
   * Updates the serialized superclass field first and then the typed copy, so both point to the
   * same object and the getter's fallback agrees with the copy.
   */
  public void setDettagliPagamento(DettagliPagamentoBollettinoBianco dettagliPagamento) {
    super.setDettagliPagamento(dettagliPagamento);
    this.dettagliPagamento = dettagliPagamento;
  }

  public void setIntestazioneBollettino(String intestazioneBollettino) {
    this.intestazioneBollettino = intestazioneBollettino;
  }
}
