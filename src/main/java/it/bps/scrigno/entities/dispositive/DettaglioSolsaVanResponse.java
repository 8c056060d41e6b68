package it.bps.scrigno.entities.dispositive;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Detail of a card top-up order (GET /v1.0/utente/ricarichecarteconto|ricaricheprepagate/{id}).
 */
public class DettaglioSolsaVanResponse implements Serializable {

    private String idRicarica;
    private String numeroCarta;
    private String descrizione;
    private String frequenza;
    private Data data;
    private DettagliPagamento dettagliPagamento;
    private Rapporto rapporto;
    private boolean operazioneVeloce;

    public String getIdRicarica() { return idRicarica; }
    public void setIdRicarica(String idRicarica) { this.idRicarica = idRicarica; }
    public String getNumeroCarta() { return numeroCarta; }
    public void setNumeroCarta(String numeroCarta) { this.numeroCarta = numeroCarta; }
    public String getDescrizione() { return descrizione; }
    public void setDescrizione(String descrizione) { this.descrizione = descrizione; }
    public String getFrequenza() { return frequenza; }
    public void setFrequenza(String frequenza) { this.frequenza = frequenza; }
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }
    public DettagliPagamento getDettagliPagamento() { return dettagliPagamento; }
    public void setDettagliPagamento(DettagliPagamento dettagliPagamento) { this.dettagliPagamento = dettagliPagamento; }
    public Rapporto getRapporto() { return rapporto; }
    public void setRapporto(Rapporto rapporto) { this.rapporto = rapporto; }
    public boolean isOperazioneVeloce() { return operazioneVeloce; }
    public void setOperazioneVeloce(boolean operazioneVeloce) { this.operazioneVeloce = operazioneVeloce; }
}
