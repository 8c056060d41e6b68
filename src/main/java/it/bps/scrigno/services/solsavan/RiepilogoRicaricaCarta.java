/*
 * Holds the summary of one card top-up, the type that SolsaVanManager.confirm emits for both card
 * types. Its fields are public and mutable, so they can be written directly as well as read
 * through the getters, which add no logic.
 */
package it.bps.scrigno.services.solsavan;

import it.bps.scrigno.entities.dispositive.Data;
import it.bps.scrigno.entities.dispositive.DettagliPagamento;

import it.bps.scrigno.entities.solsavan.DettaglioRapportoRicarica;

import java.math.BigDecimal;

/**
 * Riepilogo di una ricarica carta
 */
@SuppressWarnings("WeakerAccess")
public class RiepilogoRicaricaCarta {

    public Data data;
    public String descrizione;
    public DettagliPagamento dettagliPagamento;
    /**
     * A plain String, so nothing ties its value to the Ricorrenza constants.
     */
    public String frequenza;
    public String idRicarica;
    public BigDecimal importo;
    public String numeroCarta;
    public DettaglioRapportoRicarica rapporto;
    /**
     * A primitive, so it reads false when it is never set.
     */
    public boolean operazioneVeloce;

    public Data getData() {
        return this.data;
    }

    public String getDescrizione() {
        return this.descrizione;
    }

    public DettagliPagamento getDettagliPagamento() {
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
