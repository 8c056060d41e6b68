/*
 * Record of a paid postal slip as mapped from JSON by Gson: each @SerializedName pins the JSON
 * key, so renaming a Java field leaves the wire format unchanged. @Expose matters only to a Gson
 * built with excludeFieldsWithoutExposeAnnotation, which then maps exactly these annotated fields.
 * Accessors are plain getters and setters with no validation or conversion.
 */
package it.bps.scrigno.entities.symerix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class BollettinoPagato {

  /**
   * Primitive int, so a missing or null JSON value leaves it at 0 rather than null.
   */
  @SerializedName(value = "idBollettino")
  @Expose
  private int idBollettino;

  @SerializedName(value = "numeroBollettino")
  @Expose
  private String numeroBollettino;

  /**
   * Plain text here, whereas BollettinoPostaleResponse and BollettinoPostaleDetail hold the slip
   * kind as TipoBollettino.
   */
  @SerializedName(value = "tipoBollettino")
  @Expose
  private String tipoBollettino;

  @SerializedName(value = "numeroContoPostale")
  @Expose
  private String numeroContoPostale;

  @SerializedName(value = "numeroRapportoAddebito")
  @Expose
  private String numeroRapportoAddebito;

  /**
   * Gson reads JSON numbers into BigDecimal without passing through double, so decimal amounts
   * keep their exact digits; a missing key leaves null.
   */
  @SerializedName(value = "importo")
  @Expose
  private BigDecimal importo;

  /**
   * Status as free text; no set of allowed values is enforced in this class.
   */
  @SerializedName(value = "stato")
  @Expose
  private String stato;

  @SerializedName(value = "intestazioneContoPostale")
  @Expose
  private String intestazioneContoPostale;

  @SerializedName(value = "importoTotale")
  @Expose
  private BigDecimal importoTotale;

  /**
   * Bank and postal commissions are held as three separate nullable amounts, never summed or
   * compared here.
   */
  @SerializedName(value = "commissioniPoste")
  @Expose
  private BigDecimal commissioniPoste;

  @SerializedName(value = "commissioniPosteAggiuntive")
  @Expose
  private BigDecimal commissioniPosteAggiuntive;

  @SerializedName(value = "commissioniBanca")
  @Expose
  private BigDecimal commissioniBanca;

  /**
   * Kept as the raw JSON string; no date parsing or format check happens here, so the format is
   * whatever the service sends.
   */
  @SerializedName(value = "dataEsecuzione")
  @Expose
  private String dataEsecuzione;

  @SerializedName(value = "causale")
  @Expose
  private String causale;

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

  public int getIdBollettino() {
    return idBollettino;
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

  public String getStato() {
    return stato;
  }

  public String getTipoBollettino() {
    return tipoBollettino;
  }

  public void setCausale(String causale) {
    this.causale = causale;
  }

  public void setCommissioniBanca(BigDecimal commissioniBanca) {
    this.commissioniBanca = commissioniBanca;
  }

  public void setCommissioniPoste(BigDecimal commissioniPoste) {
    this.commissioniPoste = commissioniPoste;
  }

  public void setCommissioniPosteAggiuntive(BigDecimal commissioniPosteAggiuntive) {
    this.commissioniPosteAggiuntive = commissioniPosteAggiuntive;
  }

  public void setDataEsecuzione(String dataEsecuzione) {
    this.dataEsecuzione = dataEsecuzione;
  }

  public void setIdBollettino(int idBollettino) {
    this.idBollettino = idBollettino;
  }

  public void setImporto(BigDecimal importo) {
    this.importo = importo;
  }

  public void setImportoTotale(BigDecimal importoTotale) {
    this.importoTotale = importoTotale;
  }

  public void setIntestazioneContoPostale(String intestazioneContoPostale) {
    this.intestazioneContoPostale = intestazioneContoPostale;
  }

  public void setNumeroBollettino(String numeroBollettino) {
    this.numeroBollettino = numeroBollettino;
  }

  public void setNumeroContoPostale(String numeroContoPostale) {
    this.numeroContoPostale = numeroContoPostale;
  }

  public void setNumeroRapportoAddebito(String numeroRapportoAddebito) {
    this.numeroRapportoAddebito = numeroRapportoAddebito;
  }

  public void setStato(String stato) {
    this.stato = stato;
  }

  public void setTipoBollettino(String tipoBollettino) {
    this.tipoBollettino = tipoBollettino;
  }
}
