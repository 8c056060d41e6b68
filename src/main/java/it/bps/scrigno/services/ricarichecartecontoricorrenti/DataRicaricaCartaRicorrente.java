/*
 * Holds the start, next-run and last-run dates of a recurring top-up. The fields are final and
 * have no setters; the constructor stores each reference as given, null included, without checks.
 */
package it.bps.scrigno.services.ricarichecartecontoricorrenti;

import java.util.Date;

public final class DataRicaricaCartaRicorrente {

  private final Date dataInizio;
  private final Date dataProssimaEsecuzione;
  private final Date dataUltimaEsecuzione;

  public DataRicaricaCartaRicorrente(Date dataInizio, Date dataProssimaEsecuzione,
      Date dataUltimaEsecuzione) {
    this.dataInizio = dataInizio;
    this.dataProssimaEsecuzione = dataProssimaEsecuzione;
    this.dataUltimaEsecuzione = dataUltimaEsecuzione;
  }

  public Date getDataInizio() {
    return dataInizio;
  }

  public Date getDataProssimaEsecuzione() {
    return dataProssimaEsecuzione;
  }

  public Date getDataUltimaEsecuzione() {
    return dataUltimaEsecuzione;
  }
}
