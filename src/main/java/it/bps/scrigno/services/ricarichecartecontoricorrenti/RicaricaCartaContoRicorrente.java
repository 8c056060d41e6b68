/*
 * Summary row of one recurring card top-up as emitted by the list call: id, recharged card number,
 * label, send date, amount and Stato. All fields are final and set once by the constructor. The id
 * is the value later sent as idRicarica.
 */
package it.bps.scrigno.services.ricarichecartecontoricorrenti;

import java.math.BigDecimal;
import java.util.Date;

public final class RicaricaCartaContoRicorrente {

  private final Date dataInvio;
  private final String idRicaricaRicorrente;
  /**
   * BigDecimal keeps the amount exact, with no floating-point rounding.
   */
  private final BigDecimal importo;
  private final String label;
  private final String numeroCartaRicaricata;
  private final Stato stato;

  public RicaricaCartaContoRicorrente(String idRicaricaRicorrente, String numeroCartaRicaricata,
      String label, Date dataInvio, BigDecimal importo, Stato stato) {
    this.idRicaricaRicorrente = idRicaricaRicorrente;
    this.numeroCartaRicaricata = numeroCartaRicaricata;
    this.label = label;
    this.dataInvio = dataInvio;
    this.importo = importo;
    this.stato = stato;
  }

  public Date getDataInvio() {
    return dataInvio;
  }

  public String getIdRicaricaRicorrente() {
    return idRicaricaRicorrente;
  }

  public BigDecimal getImporto() {
    return importo;
  }

  public String getLabel() {
    return label;
  }

  public String getNumeroCartaRicaricata() {
    return numeroCartaRicaricata;
  }

  public Stato getStato() {
    return stato;
  }
}
