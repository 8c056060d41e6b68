/*
 * Pre-printed postal slip with a slip number and subtype, using the customised slip's details type
 * and a similar six-row summary but with category PERSONALIZZATO. Its typed details copy is set by
 * setDettagliPagamento and, after Java deserialization, restored by readObject from the superclass
 * field; the getter returns the copy with no fallback.
 */
package it.bps.scrigno.entities.symerix;

import android.content.res.Resources;

import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BollettinoPremarcato extends Bollettino implements Serializable {

  public String numeroBollettino;
  public String tipologiaBollettinoPersonalizzato;
  /**
   * Transient, so Java serialization skips it: on a deserialized instance it is restored from
   * the superclass field, which is the one written.
   */
  private transient DettagliPagamentoBollettinoPersonalizzato dettagliPagamento;

  public BollettinoPremarcato(String tipologiaBollettinoPersonalizzato) {
    super();
    // Set through the setter, so a later setCategoria call can replace PERSONALIZZATO.
    this.setCategoria("PERSONALIZZATO");
    this.tipologiaBollettinoPersonalizzato = tipologiaBollettinoPersonalizzato;
  }

  @Override
  public DettagliPagamentoBollettinoPersonalizzato getDettagliPagamento() {
    // Returns the typed copy only; it is null until setDettagliPagamento runs or readObject
    // restores it.
    return dettagliPagamento;
  }

  public String getNumeroBollettino() {
    return numeroBollettino;
  }

  /**
   * Java serialization reads the superclass's fields before this class's, so after
   * defaultReadObject the base dettagliPagamento is already set and can be recast; super is used
   * because the override would return the still-null copy.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    dettagliPagamento = (DettagliPagamentoBollettinoPersonalizzato) super.getDettagliPagamento();
  }

  @Override
  public List<RiepilogoKeyValues> getRiepilogoKeyValues(
      final String debitore,
      final BigDecimal importoTotale,
      final BigDecimal commissioni,
      String intestazioneBollettino,
      String causale,
      final Resources resources) {
    // Unqualified debitore here resolves to the argument, which shadows the field, so the debtor
    // row shows what the caller passes. The amount row reads the typed copy directly, so the
    // details must be set first or a NullPointerException follows.
    List<RiepilogoKeyValues> riepilogoKeyValuesList = new ArrayList<>();
    riepilogoKeyValuesList.add(
            new RiepilogoKeyValues(
                    resources.getString(R.string.symerix_riepilogo_debitore), debitore));
    riepilogoKeyValuesList.add(
            new RiepilogoKeyValues(
                    resources.getString(R.string.symerix_importo_riepilogo),
                    Utils.formatImporto(dettagliPagamento.getImporto())));
    riepilogoKeyValuesList.add(new RiepilogoKeyValues(
            resources.getString(R.string.symerix_importo_commissioni), Utils.formatImporto(commissioni)));
    riepilogoKeyValuesList.add(new RiepilogoKeyValues(
            resources.getString(R.string.symerix_riepilogo_importotot), Utils.formatImporto(importoTotale)));
    riepilogoKeyValuesList.add(new RiepilogoKeyValues(
            resources.getString(R.string.symerix_conto_postale_riepilogo),
            contoDiPagamentoBollettinoPostale));
    riepilogoKeyValuesList.add(
            new RiepilogoKeyValues(
                    resources.getString(R.string.symerix_numbollettino_riepilogo), numeroBollettino));
    return riepilogoKeyValuesList;
  }

  public String getTipologiaBollettinoPersonalizzato() {
    return tipologiaBollettinoPersonalizzato;
  }

  /**
   * Keeps the serialized superclass field and the typed copy on the same object, which readObject
   * relies on after deserialization.
   */
  public void setDettagliPagamento(DettagliPagamentoBollettinoPersonalizzato dettagliPagamento) {
    super.setDettagliPagamento(dettagliPagamento);
    this.dettagliPagamento = dettagliPagamento;
  }

  public void setNumeroBollettino(String numeroBollettino) {
    this.numeroBollettino = numeroBollettino;
  }

  public void setTipologiaBollettinoPersonalizzato(String tipologiaBollettinoPersonalizzato) {
    this.tipologiaBollettinoPersonalizzato = tipologiaBollettinoPersonalizzato;
  }
}
