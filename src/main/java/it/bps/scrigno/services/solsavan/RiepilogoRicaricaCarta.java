package it.bps.scrigno.services.solsavan;

import it.bps.scrigno.entities.solsavan.DettaglioRapportoRicarica;

import java.math.BigDecimal;

/**
 * Riepilogo di una ricarica carta
 */
@SuppressWarnings("WeakerAccess")
public class RiepilogoRicaricaCarta {

    /**
     * The fields are public, so callers can read or write them without the getters. The getters
     * add no checks.
     */
    public DataRicaricaCarta data;
    public String descrizione;
    public DettaglioPagamentoRicaricaCarta dettagliPagamento;
    public String frequenza;
    public String idRicarica;
    public BigDecimal importo;
    public String numeroCarta;
    public DettaglioRapportoRicarica rapporto;
    /**
     * Primitive field: it reads false unless it is set explicitly.
     */
    public boolean operazioneVeloce;

    public DataRicaricaCarta getData() {
        return this.data;
    }

    public String getDescrizione() {
        return this.descrizione;
    }

    public DettaglioPagamentoRicaricaCarta getDettagliPagamento() {
        return this.dettagliPagamento;
    }

    public String getFrequenza() {
        return this.frequenza;
    }

    public String getIdRicarica() {
        return this.idRicarica;
    }

    public BigDecimal getImporto() {
        return this.importo;
    }

    public String getNumeroCarta() {
        return this.numeroCarta;
    }

    public DettaglioRapportoRicarica getRapporto() {
        return this.rapporto;
    }

    public boolean isOperazioneVeloce() {
        return this.operazioneVeloce;
    }
}
