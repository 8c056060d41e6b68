/*
 * Holds the data of a postal slip, either passed in full or copied from a
 * BollettinoPostaleResponse. All fields are private and only causale has a setter, so the rest
 * stay as constructed. hasCommissioni reports whether any of the bank and postal commission
 * amounts passes Utils.isPositive, and toString gives a one-line text dump.
 */
package it.bps.scrigno.entities.symerix;

import it.bps.scrigno.helpers.utils.Utils;

import java.math.BigDecimal;

/** Contiene tutte le info di un bollettino postale */
public class BollettinoPostaleDetail {

  private BigDecimal commissioniPoste;
  private BigDecimal commissioniPosteAggiuntive;
  private String intestazioneContoPostale;
  private BigDecimal commissioniBanca;
  private String numeroBollettino;
  private BigDecimal importo;
  private BigDecimal importoTotale;
  private String numeroContoPostale;
  /**
   * Typed slip kind, unlike the String tipoBollettino in BollettinoPagato.
   */
  private TipoBollettino tipoBollettino;
  private String numeroRapportoAddebito;
  private String dataEsecuzione;
  private String causale;
  private String debitore;

  /**
   * Stores each argument as given, with no null checks or validation. Several parameters share the
   * type String or BigDecimal, so the compiler cannot catch swapped arguments; callers must follow
   * this exact parameter order.
   */
  public BollettinoPostaleDetail(
      BigDecimal commissioniPoste,
      BigDecimal commissioniPosteAggiuntive,
      String intestazioneContoPostale,
      BigDecimal commissioniBanca,
      String numeroBollettino,
      BigDecimal importo,
      BigDecimal importoTotale,
      String numeroContoPostale,
      TipoBollettino tipoBollettino,
      String numeroRapportoAddebito,
      String dataEsecuzione,
      String causale,
      String debitore) {
    this.commissioniPoste = commissioniPoste;
    this.commissioniPosteAggiuntive = commissioniPosteAggiuntive;
    this.intestazioneContoPostale = intestazioneContoPostale;
    this.commissioniBanca = commissioniBanca;
    this.numeroBollettino = numeroBollettino;
    this.importo = importo;
    this.importoTotale = importoTotale;
    this.numeroContoPostale = numeroContoPostale;
    this.tipoBollettino = tipoBollettino;
    this.numeroRapportoAddebito = numeroRapportoAddebito;
    this.dataEsecuzione = dataEsecuzione;
    this.causale = causale;
    this.debitore = debitore;
  }

  /**
   * Copies every field from the response by reference through its getters; a null response throws
   * NullPointerException at the first getter call. Later calls to the response's setCausale do not
   * reach this object, since the value was read once here.
   */
  public BollettinoPostaleDetail(BollettinoPostaleResponse bollettinoPostaleResponse) {
    this.commissioniPoste = bollettinoPostaleResponse.getCommissioniPoste();
    this.commissioniPosteAggiuntive = bollettinoPostaleResponse.getCommissioniPosteAggiuntive();
    this.intestazioneContoPostale = bollettinoPostaleResponse.getIntestazioneContoPostale();
    this.commissioniBanca = bollettinoPostaleResponse.getCommissioniBanca();
    this.numeroBollettino = bollettinoPostaleResponse.getNumeroBollettino();
    this.importo = bollettinoPostaleResponse.getImporto();
    this.importoTotale = bollettinoPostaleResponse.getImportoTotale();
    this.numeroContoPostale = bollettinoPostaleResponse.getNumeroContoPostale();
    this.tipoBollettino = bollettinoPostaleResponse.getTipoBollettino();
    this.numeroRapportoAddebito = bollettinoPostaleResponse.getNumeroRapportoAddebito();
    this.dataEsecuzione = bollettinoPostaleResponse.getDataEsecuzione();
    this.causale = bollettinoPostaleResponse.getCausale();
    this.debitore = bollettinoPostaleResponse.getDebitore();
  }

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
   * Short-circuit OR over the three commissions, checked bank, postal, then additional postal,
   * stopping at the first that passes Utils.isPositive; it is false only when none of the three
   * passes.
   */
  public boolean hasCommissioni() {
    return Utils.isPositive(getCommissioniBanca())
            || Utils.isPositive(getCommissioniPoste())
            || Utils.isPositive(getCommissioniPosteAggiuntive());
  }

  /**
   * Only mutator in the class, so causale is the single field that can differ from what was
   * constructed.
   */
  public void setCausale(String causale) {
    this.causale = causale;
  }

  @Override
  public String toString() {
    // Puts each value between single quotes; string concatenation prints a null field as null, so
    // building the text does not throw on missing values.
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
        + ",causale = '"
        + causale
        + '\''
        + "}";
  }
}
