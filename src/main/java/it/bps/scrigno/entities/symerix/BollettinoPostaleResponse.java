/*
 * Postal slip data as mapped from a response. No constructor or setter besides setCausale assigns
 * the other fields, so they keep their null defaults unless a field-based mapper fills them.
 * BollettinoPostaleDetail copies every field from here through the getters.
 */
package it.bps.scrigno.entities.symerix;

import java.math.BigDecimal;

/** Dati di un bollettino postale restituiti dal servizio */
public class BollettinoPostaleResponse {

  /**
   * Amount and commission fields are BigDecimal, held as received with no rounding or scale
   * applied here.
   */
  private BigDecimal commissioniPoste;
  private BigDecimal commissioniPosteAggiuntive;
  private String intestazioneContoPostale;
  private BigDecimal commissioniBanca;
  private String numeroBollettino;
  private BigDecimal importo;
  private BigDecimal importoTotale;
  private String numeroContoPostale;
  /**
   * Kept as TipoBollettino rather than text, and copied unchanged into BollettinoPostaleDetail.
   */
  private TipoBollettino tipoBollettino;
  private String numeroRapportoAddebito;
  private String dataEsecuzione;
  private String causale;
  private String debitore;

  public String getCausale() {
    return causale;
  }

  public BigDecimal getCommissioniBanca() {
    return commissioniBanca;
  }

  public BigDecimal getCommissioniPoste() {
    return commissioniPoste;
  }

  public BigDecimal getCommissioniPosteAggiuntive() {
    return commissioniPosteAggiuntive;
  }

  public String getDataEsecuzione() {
    return dataEsecuzione;
  }

  public String getDebitore() {
    return debitore;
  }

  public BigDecimal getImporto() {
    return importo;
  }

  public BigDecimal getImportoTotale() {
    return importoTotale;
  }

  public String getIntestazioneContoPostale() {
    return intestazioneContoPostale;
  }

  public String getNumeroBollettino() {
    return numeroBollettino;
  }

  public String getNumeroContoPostale() {
    return numeroContoPostale;
  }

  public String getNumeroRapportoAddebito() {
    return numeroRapportoAddebito;
  }

  public TipoBollettino getTipoBollettino() {
    return tipoBollettino;
  }

  /**
   * Only setter, so causale can be overwritten after mapping and before BollettinoPostaleDetail
   * copies it.
   */
  public void setCausale(String causale) {
    this.causale = causale;
  }

  @Override
  public String toString() {
    // Each value sits between single quotes; concatenation prints null fields as null instead of
    // throwing.
    return "BollettinoPostaleResponse{"
        + "commissioniPoste = '"
        + commissioniPoste
        + '\''
        + ",commissioniPosteAggiuntive = '"
        + commissioniPosteAggiuntive
        + '\''
        + ",intestazioneContoPostale = '"
        + intestazioneContoPostale
        + '\''
        + ",commissioniBanca = '"
        + commissioniBanca
        + '\''
        + ",numeroBollettino = '"
        + numeroBollettino
        + '\''
        + ",importo = '"
        + importo
        + '\''
        + ",importoTotale = '"
        + importoTotale
        + '\''
        + ",numeroContoPostale = '"
        + numeroContoPostale
        + '\''
        + ",tipoBollettino = '"
        + tipoBollettino
        + '\''
        + ",numeroRapportoAddebito = '"
        + numeroRapportoAddebito
        + '\''
        + ",dataEsecuzione = '"
        + dataEsecuzione
        + '\''
        + "}";
  }
}
