/*
 * Detail of one recurring top-up: a description, its DataRicaricaCartaRicorrente dates and a
 * Ricorrenza frequency, all set once by the constructor. getRicarica emits it, and
 * RicaricheRicorrentiManager maps it through MelsaVikDetailMapper.
 */
package it.bps.scrigno.services.ricarichecartecontoricorrenti;

import it.bps.scrigno.services.solsavan.Ricorrenza;

public final class DettaglioRicaricaCartaContoRicorrente {

  private final String descrizione;
  private final DataRicaricaCartaRicorrente data;
  private final Ricorrenza frequenza;

  public DettaglioRicaricaCartaContoRicorrente(String descrizione, DataRicaricaCartaRicorrente data,
      Ricorrenza frequenza) {
    this.descrizione = descrizione;
    this.data = data;
    this.frequenza = frequenza;
  }

  public DataRicaricaCartaRicorrente getData() {
    return data;
  }

  public String getDescrizione() {
    return descrizione;
  }

  public Ricorrenza getFrequenza() {
    return frequenza;
  }
}
